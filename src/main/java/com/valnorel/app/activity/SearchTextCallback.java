/*
 * Receives the keyword text entered on a page as a string.
 */
package com.valnorel.app.activity;

public interface SearchTextCallback {

    void onTextEntered(String keyword);
}
