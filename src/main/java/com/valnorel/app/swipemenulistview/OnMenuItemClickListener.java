package com.valnorel.app.swipemenulistview;

/**
 * Told which list row's menu item was clicked.
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
