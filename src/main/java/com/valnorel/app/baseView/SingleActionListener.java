/*
 * Callback with a single action hook and no arguments.
 */
package com.valnorel.app.baseView;

public interface SingleActionListener {

    void onAction();

}
