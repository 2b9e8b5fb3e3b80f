package com.valnorel.app.module.contact;

/**
 * Callback that passes a selected item, of any type, to its owner.
 */
public interface ItemSelectedListener {
	/**
	 * @desc item选择监听接口 
	 */
	public void onItemSelected(Object item);
}
