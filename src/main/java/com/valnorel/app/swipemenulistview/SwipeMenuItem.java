/*
 * Value holder for one swipe menu button: title, icon, background, width, and text style.
 * SwipeMenuView reads these when it builds the button.
 */
package com.valnorel.app.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * SwipeMenuItem
 */
public class SwipeMenuItem {
    private Context context;
    /**
     * Text size, text color, and icon have only getters in this class, so they stay at 0 or null.
     */
    private int textSize;
    private int textColor;
    private String title;
    private Drawable icon;
    private Drawable background;
    /**
     * Button width in pixels, used as the button's layout width; at the default of 0 the button
     * takes no space.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
