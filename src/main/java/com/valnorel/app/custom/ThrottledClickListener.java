/*
 * Drops clicks that fall inside ClickThrottle's window, which all instances share, and passes the
 * rest to onSafeClick.
 */
package com.valnorel.app.custom;

import android.view.View;

//重写防止快速点击
public abstract class ThrottledClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick())
            return;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
