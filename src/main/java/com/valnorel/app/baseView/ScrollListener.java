/*
 * Callback receiving a vertical scroll offset each time scrolling is reported.
 */
package com.valnorel.app.baseView;

public interface ScrollListener {
    public void onScrolled(int scrollY);
}
