/*
 * Starts a search when the keyboard's search action is pressed.
 */
package com.valnorel.app.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * editor_action_listener
 */
class SearchHomeEditorActionListener implements TextView.OnEditorActionListener
{
    final SearchHomeActivity activity;

    SearchHomeEditorActionListener(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
            activity.doSearch();
        // Returning false leaves the event unconsumed, so the framework still applies its default
        // handling for any action id.
        return false;
    }
}
