package com.valnorel.app.module.contact;

/**
 * Callback that ContactPhoneClickListener uses to pass a contact's phone number.
 */
public interface PhoneCallListener {
	/**
	 * @desc 拨打电话事件监听接口
	 */
	public void onPhoneCall(String phone_number);
}
