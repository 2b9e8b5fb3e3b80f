/*
 * A SwipeRefreshLayout, tinted with the primary color, whose pull-to-refresh is switched on or off
 * by Mode.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.valnorel.app.R;

public class RefreshLayout extends SwipeRefreshLayout {

    private Mode mode;

    public RefreshLayout(Context context) {
        super(context);
        initView(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.setColorSchemeColors(getResources().getColor(R.color.primary));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // NONE and BOTTOM turn pull-to-refresh off, while TOP or a null mode turns it on.
        if (Mode.NONE == mode || Mode.BOTTOM == mode) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

    public Mode getmMode() {
        return this.mode;
    }
}
