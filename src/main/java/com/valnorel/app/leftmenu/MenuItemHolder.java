/*
 * Caches one group row's four views so getGroupView looks them up only when a row is first
 * inflated.
 */
package com.valnorel.app.leftmenu;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuItemHolder {
    public ImageView icon;
    public TextView countText;
    public TextView title;
    ImageView arrow;
}
