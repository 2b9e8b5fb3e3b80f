/*
 * Receives the index of each page TagAndViewPagerView selects.
 */
package com.valnorel.app.module.tag;

public interface PagerPageSelectListener {
    void onPageChanged(int index);
}
