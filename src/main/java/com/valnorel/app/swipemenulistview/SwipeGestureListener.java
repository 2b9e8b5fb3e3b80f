/*
 * Gesture listener that drives a swipe menu layout's fling flag. The flag is cleared on every down
 * and set when a leftward fling passes the layout's distance and velocity limits.
 */
package com.valnorel.app.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeMenuLayout layout;

    SwipeGestureListener(SwipeMenuLayout saylayout) {
        layout = saylayout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.isFling = false;
        // Returning true here lets the detector go on and report a fling for this gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Leftward fling far enough and below the velocity threshold counts as a fling
        if (e1.getX() - e2.getX() > layout.minFlingDistance
                && velocityX < layout.flingVelocityThreshold) {
            // A leftward fling has a negative velocityX, and e1.getX() - e2.getX() is positive,
            // for example 200 for a 200 px drag to the left.
            layout.isFling = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
