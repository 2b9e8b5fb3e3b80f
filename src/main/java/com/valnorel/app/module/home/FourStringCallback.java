/*
 * Callback that delivers a result as four strings: name, code, type and sum.
 */
package com.valnorel.app.module.home;

public interface FourStringCallback{
	public void onResult(String name, String code, String type, String sum);
}
