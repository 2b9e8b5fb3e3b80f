/*
 * Receives a scroll direction flag; NotifyingScrollView passes true unless the finger moved up.
 */
package com.valnorel.app.custom;

public interface ScrollEndListener {
    public void onScroll(boolean isDown);
}
