/*
 * A WebView that answers whether its content can scroll further up or down, working from its
 * scroll offset, extent and range.
 */
package com.valnorel.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Negative direction checks upward scrolling, otherwise downward
    public boolean canScrollInDirection(int direction) {
        boolean result = false;

        int offset = computeVerticalScrollOffset();
        int extent = computeVerticalScrollExtent();
        // This is the largest offset: range 2000 with extent 800 gives 1200, and downward
        // scrolling is allowed only while the offset is below 1199. A zero result means nothing
        // scrolls.
        int range = computeVerticalScrollRange() - extent;
        if (range != 0) {
            if (direction < 0) {
                result = offset > 0;
            } else {
                result = offset < range - 1;
            }
        }
        return result;
    }
}
