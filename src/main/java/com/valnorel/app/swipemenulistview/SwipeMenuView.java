/*
 * Row of clickable buttons built from a SwipeMenu's items. The constructor adds one vertical
 * LinearLayout per item, whose view id is the item's index and which holds an optional icon and
 * title. A button click reports that index to the registered listener, but only while the
 * SwipeMenuLayout given through setLayout says it is open, so setLayout must come before any click
 * with a listener set.
 */
package com.valnorel.app.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private SwipeMenuListView listView;
    private SwipeMenu menu;
    private OnMenuCreateListener onItemClickListener;
    /**
     * Row position stored for the listener to read through getPosition.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        // Ids run 0, 1, 2 in menu order, so for three items the last button has id 2, and a
        // click's view id is its item index.
        int id = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addMenuItem(item, id);
            id++;
        }
    }

    private void addMenuItem(SwipeMenuItem item, int id) {
        // Each button takes the item's width and the menu's full height.
        LinearLayout.LayoutParams params = new LayoutParams(item.getWidth(),
                LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        // A null background leaves the button without one.
        parent.setBackgroundDrawable(item.getBackground());
        parent.setOnClickListener(this);
        addView(parent);

        // The icon goes above the title because the button is vertical, and an item with neither
        // one gives an empty button.
        if (item.getIcon() != null) {
            parent.addView(createIcon(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitle(item));
        }

    }

    private ImageView createIcon(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    private TextView createTitle(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        // The size is taken as scaled pixels, and a color of 0 is fully transparent.
        tv.setTextSize(item.getTextSize());
        tv.setTextColor(item.getTextColor());
        return tv;
    }

    @Override
    public void onClick(View v) {
        // The listener is told only while the layout reports its menu open, so taps on a partly
        // opened menu do nothing.
        if (onItemClickListener != null && layout.isOpen()) {
            onItemClickListener.onMenuCreate(this, menu, v.getId());
        }
    }

    public OnMenuCreateListener getOnSwipeItemClickListener() {
        return onItemClickListener;
    }

    public void setOnSwipeItemClickListener(
            OnMenuCreateListener onSwipeItemClickListener) {
        this.onItemClickListener = onSwipeItemClickListener;
    }
    /**
     * Swipe layout whose open state decides whether clicks are reported.
     */
    private SwipeMenuLayout layout;
    public void setLayout(SwipeMenuLayout saylayout) {
        this.layout = saylayout;
    }

}
