/*
 * Callback pair for the first and second action of a popup.
 */
package com.valnorel.app.baseView;

public interface ThreeRowListener {
    public void onFirstAction();

    public void onSecondAction();
}
