package com.valnorel.app.module.contact;

/**
 * Callback that reports a chosen string value to its registered receiver.
 */
public interface ValueSelectedListener {
	/**
	 * @desc 值选择监听接口
	 */
	public void onValueSelected(String value);
}
