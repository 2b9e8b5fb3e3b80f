/*
 * Receives an integer index chosen in a view, such as an enterprise kind forwarded on click.
 */
package com.valnorel.app.module.projectdetail;

public interface IndexSelectListener {
	public void onIndexSelected(int index);
}
