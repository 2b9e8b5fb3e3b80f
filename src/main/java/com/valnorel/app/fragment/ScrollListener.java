/*
 * Callback type through which an implementer receives a scroll distance as an int via
 * setScrollDis.
 */
package com.valnorel.app.fragment;

public interface ScrollListener {
    void setScrollDis(int distance);
}
