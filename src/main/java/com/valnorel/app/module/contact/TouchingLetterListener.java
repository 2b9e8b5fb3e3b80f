package com.valnorel.app.module.contact;

/**
 * Callback that SideBar invokes with the letter a touch has just entered.
 */
public interface TouchingLetterListener {

	/**
	 * @desc 联系人侧栏监听接口
	 */
	public void onTouchingLetterChanged(String s);

}
