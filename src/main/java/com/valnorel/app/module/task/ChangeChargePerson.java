/*
 * A single row showing a person's name and id next to a check button. setData fills the texts and
 * only then wires the check button to this view. A tap on the button is forwarded to the
 * DismissListener set through setCheckClick. setCheckButtonSrc swaps the button's background so
 * the owner can draw it as checked or unchecked; checked is a public flag that the owner keeps,
 * and this class never changes it.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.RoundImageView;

public class ChangeChargePerson extends LinearLayout implements View.OnClickListener {

	// 执业图标
	private RoundImageView avatarView;
	// 执业者名字
	private TextView nameView;
	// 执业者id
	private TextView idView;
	// 执业者选定按钮
	private ImageButton checkButton;
	private View rootView;
	private Context context;

	private DismissListener checkListener;

	// 是否被选
	public boolean checked = false;

	public ChangeChargePerson(Context context) {
		super(context);
		this.initView(context);
	}

	public ChangeChargePerson(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ChangeChargePerson(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.add_charge_person_item, this);
		this.avatarView = (RoundImageView) this.rootView
				.findViewById(R.id.image_avatar);
		this.nameView = (TextView) this.rootView.findViewById(R.id.text_name);
		this.idView = (TextView) this.rootView.findViewById(R.id.text_id);
		this.checkButton = (ImageButton) rootView.findViewById(R.id.btn_check);
	}

	public void setData(ChargePerson data) {
		// A null person leaves the previous texts and button listener in place.
		if (data != null) {
			this.nameView.setText(data.fullname);
			this.idView.setText(data.id);
			// The button handler is attached only once data is set, so a row that never got data
			// ignores taps on the button.
			this.checkButton.setOnClickListener(this);
		}
	}

	public void setCheckButtonSrc(int resID) {
		// The resource goes to the background, not the image source, so it replaces the button's
		// whole drawn face.
		this.checkButton.setBackgroundResource(resID);
	}

	public void setCheckClick(DismissListener listener) {
		this.checkListener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the tap is dropped silently.
		if (checkListener != null) {
			checkListener.onDismiss();
		}
	}
}
