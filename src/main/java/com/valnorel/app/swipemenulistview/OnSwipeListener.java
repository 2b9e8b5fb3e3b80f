/*
 * Callback interface with start and end hooks, each given a list position.
 */
package com.valnorel.app.swipemenulistview;

public interface OnSwipeListener {
    void onSwipeStart(int position);

    void onSwipeEnd(int position);
}
