/*
 * Single no-argument callback, declared as onDismiss.
 */
package com.valnorel.app.module.task;

public interface DismissListener {
	void onDismiss();
}
