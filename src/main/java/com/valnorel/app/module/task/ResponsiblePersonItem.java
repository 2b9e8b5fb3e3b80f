/*
 * Row view that shows one charge person with a role label, a name and a round avatar. setData and
 * setPerson both write the name and ask the user module for the avatar by the person's id. They
 * hand it callbacks that write into avatarView, which is package-private so those callbacks can
 * reach it.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.RoundImageView;

public class ResponsiblePersonItem extends LinearLayout {

	private View rootView;
	private TextView roleView;
	private TextView nameView;
	RoundImageView avatarView;
	private ImageView badgeView;

	public ResponsiblePersonItem(Context context) {
		super(context);
		initView(context);
	}

	public ResponsiblePersonItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ResponsiblePersonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * The role text is always set. For a null charger, the name and avatar keep their previous
	 * content.
	 */
	public void setData(ChargePerson charger, String title) {
		this.roleView.setText(title);
		if (charger != null) {
			this.nameView.setText(charger.fullname);
			BusinessManager.getInstance()
					.userModule()
					.noticeAvatar(charger.id,
							new ResponsiblePersonAvatarCallback(this),
							new ResponsiblePersonAvatarErrorCallback(this));
		}
	}

	/**
	 * Unlike setData, this leaves the role label alone and uses a different pair of avatar
	 * callbacks; a null charger changes nothing.
	 */
	public void setPerson(ChargePerson charger) {
		if (charger != null) {
			this.nameView.setText(charger.fullname);
			BusinessManager
					.getInstance()
					.userModule()
					.noticeAvatar(charger.id,
							new ResponsiblePersonNoticeCallback(this),
							new ResponsiblePersonItemErrorCallback(this));
		}
	}

	/**
	 * Each constructor calls this, so the child views are resolved before setData or setPerson can
	 * run.
	 */
	private void initView(Context context) {
		this.rootView = LayoutInflater.from(context).inflate(
				R.layout.change_responsible_person_item, this);
		this.roleView = (TextView) rootView
				.findViewById(R.id.change_responsible_person_role);
		this.nameView = (TextView) rootView
				.findViewById(R.id.change_responsible_person_name);
		this.avatarView = (RoundImageView) rootView
				.findViewById(R.id.change_responsible_person_avatar);
		this.badgeView = (ImageView) rootView
				.findViewById(R.id.change_responsible_person_badge_icon);
	}
}
