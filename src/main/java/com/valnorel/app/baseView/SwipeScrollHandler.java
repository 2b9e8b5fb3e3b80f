/*
 * Animates a view's horizontal scroll from a start message's arg1 to its arg2, moving by a fixed
 * step every 10 ms and invalidating the list on each frame. Follow-up frames are empty what-0
 * messages that reuse the stored fields.
 */
package com.valnorel.app.baseView;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class SwipeScrollHandler extends Handler {
    final SwipeListView listView;

    SwipeScrollHandler(SwipeListView listView) {
        this.listView = listView;
    }

    int step = 0;
    int currentX;
    int targetX;
    private boolean running = false;
    View swipeView;

    private void reset() {
        running = false;
        step = 0;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        boolean reachTarget;
        // While step is nonzero, any message, even a new start message, only advances the current
        // animation.
        if (step == 0) {
            if (running) return;
            running = true;
            swipeView = (View) message.obj;
            currentX = message.arg1;
            targetX = message.arg2;
            // move a tenth of the remaining distance per frame
            step = (int) ((targetX - currentX) * 10 * 1.0 / 100.0);
            if (step < 0 && step > -1)
                step = -1;
            else if (step > 0 && step < 1)
                step = 1;
            if (Math.abs(targetX - currentX) < 10) {
                swipeView.scrollTo(targetX, 0);
                reset();
                return;
            }
        }
        currentX += step;
        reachTarget = ((step > 0 && currentX > targetX) || (step < 0 && currentX < targetX));
        if (reachTarget)
            currentX = targetX;
        swipeView.scrollTo(currentX, 0);
        listView.invalidate();
        if (!reachTarget)
            sendEmptyMessageDelayed(0, 10);
        else
            reset();
    }

}
