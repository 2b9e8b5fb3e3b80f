/*
 * Declares two callbacks for implementers: one run at initialisation and one that refreshes the
 * view.
 */
package com.valnorel.app.activity;

public interface ActivityLifecycleListener {

    void onInit();

    void refreshView();
}
