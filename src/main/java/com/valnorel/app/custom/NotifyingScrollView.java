/*
 * A ScrollView that listens to its own touches and, on every move event, tells the
 * ScrollEndListener whether the finger is above or below the point where it went down. Returning
 * false leaves normal scrolling to ScrollView.
 */
package com.valnorel.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView implements View.OnTouchListener {
    private ScrollEndListener listener;
    private int defaultColor = 0xff67a8ef;
    private float totalDy = 0;
    private float touchStartY = 0;

    public NotifyingScrollView(Context context) {
        super(context);
        this.setOnTouchListener(this);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(this);
    }

    /**
     * 滑动事件处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is not masked, so a second finger's pointer actions match no case; cancel is
        // not handled either, so touchStartY keeps its value until the next down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                totalDy = 0;
                touchStartY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not from the last move: down at 400 and now at 350
                // gives -50 and onScroll(false). Zero counts as down.
                float dy = event.getY() - touchStartY;
                if (listener != null) {
                    if (dy < 0)
                        listener.onScroll(false);
                    else
                        listener.onScroll(true);
                }
                break;
        }
        return false;
    }

    public void setScrollEndListener(ScrollEndListener listener) {
        this.listener = listener;
    }
}
