/*
 * Holds the ordered items of one swipe menu, the context used to build their views, and a view
 * type.
 */
package com.valnorel.app.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * SwipeMenu
 */
public class SwipeMenu {

    private Context context;
    /**
     * Items keep insertion order, and SwipeMenuView numbers them from 0 in this order to use as
     * click ids.
     */
    private List<SwipeMenuItem> menuItems;
    /**
     * Set through setViewType and never read in this class.
     */
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
        menuItems = new ArrayList<SwipeMenuItem>();
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
