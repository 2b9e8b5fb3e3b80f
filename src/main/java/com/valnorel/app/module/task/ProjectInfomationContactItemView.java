/*
 * A single contact row showing a name and the first phone number. setData stores the contact, a
 * label and a ContactSelectListener, and registers the row for clicks only when clickable is true.
 * A click on the row then reports the contact and the label to the listener.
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
import com.valnorel.app.business.module.ContactInfo.Contact;

public class ProjectInfomationContactItemView extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private View rootView;

	private ImageButton callButton;
	private TextView nameView;
	private TextView phoneView;

	// 保存数据
	private Contact contact;
	private String label;

	// 联系人点击回调
	private ContactSelectListener contactListener;

	public ProjectInfomationContactItemView(Context context) {
		super(context);
		this.initView(context);
	}

	public ProjectInfomationContactItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ProjectInfomationContactItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.project_infomation_contact_item_view, this);
		this.nameView = (TextView) this.rootView.findViewById(R.id.text_contact_name);
		this.phoneView = (TextView) this.rootView.findViewById(R.id.text_phone);
		this.callButton = (ImageButton) this.rootView
				.findViewById(R.id.btn_call);
	}

	public void setData(String responsibleLabel, Contact contact,
			ContactSelectListener listener, boolean clickable) {
		this.contact = contact;
		this.label = responsibleLabel;
		this.contactListener = listener;

		// contact must be non-null, because its fields are read at once.
		this.nameView.setText(contact.name);
		this.phoneView.setText(contact.phone_number_1);
		// When clickable is false no listener is set, so a reused row keeps any listener from an
		// earlier clickable call.
		if (clickable) {
			this.rootView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		// Only clicks on the row itself count, and they are dropped when no listener is set.
		if ((view == this.rootView) && (this.contactListener != null)) {
			this.contactListener.onContactSelected(this.contact, this.label);
		}
	}
}
