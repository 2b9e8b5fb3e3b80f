/*
 * A timer task that toggles the soft keyboard for the search activity when it runs.
 */
package com.valnorel.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchShowKeyboardTask extends TimerTask {
    final SearchActivity activity;

    SearchShowKeyboardTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // run is called on the Timer's own thread, and toggleSoftInput flips the keyboard, so it
        // hides the keyboard if it is already showing.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
