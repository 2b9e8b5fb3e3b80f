/*
 * A RelativeLayout subtype with no added behavior; each constructor only forwards its arguments to
 * the matching RelativeLayout constructor, so layouts can name it as its own type.
 */
package com.valnorel.app.module.exhibition;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LeftMenuParentItem extends RelativeLayout {

    public LeftMenuParentItem(Context context) {
        super(context);
    }

    public LeftMenuParentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftMenuParentItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
