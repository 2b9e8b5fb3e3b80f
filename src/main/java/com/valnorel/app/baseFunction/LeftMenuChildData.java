package com.valnorel.app.baseFunction;

/**
 * A child row of the left menu.
 */
public class LeftMenuChildData {
	public String text;
}
