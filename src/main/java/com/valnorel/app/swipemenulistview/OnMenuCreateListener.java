package com.valnorel.app.swipemenulistview;

/**
 * Told by SwipeMenuView when one of its buttons is clicked; index is the button's place in the menu.
 */
public interface OnMenuCreateListener {
    void onMenuCreate(SwipeMenuView view, SwipeMenu menu, int index);
}
