/*
 * Inline form that collects a contact name and phone number and hands them to a
 * ContactSubmitListener. Cancel clears both fields and hides the form. Submit checks that neither
 * field is blank and only then calls the listener, which must be set through
 * setReadAddContactListener first.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ClearEditText;

public class ReadAddContactView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private View rootView;
	private ClearEditText nameEdit;
	private ClearEditText phoneEdit;

	private Button cancelButton;
	private Button submitButton;

	private ContactSubmitListener listener;


	public ReadAddContactView(Context context) {
		super(context);
		initView(context);
	}
	
	public ReadAddContactView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ReadAddContactView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		
		this.context = context;
		
		rootView = LayoutInflater.from(this.context).inflate(R.layout.view_read_add_contact, this);
		
		nameEdit = (ClearEditText) rootView.findViewById(R.id.et_view_read_add_contact_name);
		phoneEdit = (ClearEditText) rootView.findViewById(R.id.et_view_read_add_contact_phone);
		
		cancelButton = (Button) rootView.findViewById(R.id.bt_view_read_add_contact_cancel);
		submitButton = (Button) rootView.findViewById(R.id.bt_view_read_add_contact_submit);
		
		// Both buttons share this view's onClick, which tells them apart by view id.
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}
	
	/**
	 * Only hides the view; the field contents stay unless cancel cleared them.
	 */
	public void hide(){	
		setVisibility(View.GONE);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_view_read_add_contact_cancel:
			nameEdit.setText("");
			phoneEdit.setText("");
			
			//hide the whole view
			hide();
			break;
		case R.id.bt_view_read_add_contact_submit:
			String nameString = nameEdit.getText().toString().trim();
			String phoneNumString = phoneEdit.getText().toString().trim();
			
			// Blank checks use trimmed text, so a value of only spaces counts as empty and shows a
			// warning toast. The name is checked first, so with both fields blank only the name
			// warning appears.
			if(nameString.equalsIgnoreCase("")){
				GlobalStore.getMessageHelper().showToast(getResources().getString(R.string.read_add_contact_name_empty_warning));
				return;
			}
			
			if(phoneNumString.equalsIgnoreCase("")){
				GlobalStore.getMessageHelper().showToast(getResources().getString(R.string.read_add_contact_phone_empty_warning));
				return;
			}
			
			// The listener receives the untrimmed text: for example "  Ann " passes the check as
			// "Ann" but is delivered with its spaces.
			String nameStringNoTrim = nameEdit.getText().toString();
			String phoneNumStringNoTrim = phoneEdit.getText().toString();
			
			// Submitting neither clears nor hides the form.
			listener.onContactSubmitted(nameStringNoTrim, phoneNumStringNoTrim);
			
			break;
		default:
			break;
		}
	}
	
	public void setReadAddContactListener(ContactSubmitListener listener){
		this.listener = listener;
	}

}
