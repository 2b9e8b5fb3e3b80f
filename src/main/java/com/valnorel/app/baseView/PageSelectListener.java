/*
 * Callback receiving the index of the page that became selected.
 */
package com.valnorel.app.baseView;

public interface PageSelectListener {
    void onPageSelected(int pageIndex);
}
