/*
 * A ListView whose rows slide left on a horizontal swipe to show a panel on their right, one row
 * at a time. touchedView holds the row under the finger, openedView the last row and
 * rightViewShown whether a panel is open. swipeDirection stays null until a move is judged
 * horizontal (true) or vertical (false). Horizontal moves scroll the row itself with scrollTo, and
 * on release the row is sent open or closed through a message to a scroll handler.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeListView extends ListView {

    final private int slideDuration = 100;
    final private int minSwipeDistance = 10;

    private View openedView;
    /**
     * Null until a gesture is judged; true for horizontal and false for vertical.
     */
    private Boolean swipeDirection;
    private View touchedView;
    private float downX;
    private float downY;
    private boolean rightViewShown;
    /**
     * Panel width in pixels, matching the scrollTo offsets. It is the open target and, halved, the
     * release threshold.
     */
    private int rightViewWidth = 200;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts undecided.
                swipeDirection = null;
                downX = currentX;
                downY = currentY;
                int position = pointToPosition((int) downX, (int) downY);
                if (position >= 0) {
                    View touchedView = getChildAt(position - getFirstVisiblePosition());
                    // The row touched by the previous gesture becomes openedView, so later checks
                    // can tell whether the user moved to another row.
                    openedView = this.touchedView;
                    this.touchedView = touchedView;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rightViewShown) {
                    // Closes the open panel when the new touch is on another row or is released
                    // left of the panel's edge.
                    if (openedView != touchedView || isPastThreshold(currentX)) {
                        System.out.println("1---> hiddenRight");
                        closeRightView(openedView);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = currentX - downX;
                float deltaY = currentY - downY;
                // Takes over the gesture once both axes have moved at least 5 pixels, so a move of
                // dx 20 and dy 2 is not taken here.
                if (Math.abs(deltaX) >= 5 && Math.abs(deltaY) >= 5) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * True left of the panel's left edge; a width of 1080 with a panel of 200 gives x < 880.
     */
    private boolean isPastThreshold(float x) {
        return x < getWidth() - rightViewWidth;
    }

    /**
     * A horizontal call needs more than 30 pixels and more than twice the vertical move, and a
     * vertical call the reverse. dx -40 with dy 10 is horizontal, while dx 40 with dy 25 stays
     * undecided because 40 is not above 50.
     */
    private boolean resolveSwipeDirection(float deltaX, float deltaY) {
        if (Math.abs(deltaX) > 30 && Math.abs(deltaX) > Math.abs(deltaY) * 2) {
            swipeDirection = true;
            return true;
        }
        if (Math.abs(deltaY) > 30 && Math.abs(deltaY) > Math.abs(deltaX) * 2) {
            swipeDirection = false;
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height with a huge limit makes ListView measure every row and report their
        // total height rather than a bounded one.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = true;
        float currentX = ev.getX();
        float currentY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetPressedState();
                // Any release that does not end a horizontal swipe closes the open panel.
                if(rightViewShown && !Boolean.TRUE.equals(swipeDirection)){
                    closeRightView(openedView);
                }
                if (swipeDirection != null && swipeDirection == true) {
                    // Opens when dragged left by more than half the panel. With a panel of 200,
                    // down at 900 and up at 780 give 120 > 100.
                    if (touchedView != null && downX - currentX > rightViewWidth / 2) {
                        openRightView(touchedView);
                    } else {
                        closeRightView(touchedView);
                    }
                    // Sending a cancel copy to ListView ends its own handling, so the swipe is not
                    // also taken as a row click.
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    SwipeListView.super.onTouchEvent(cancelEvent);
                    swipeDirection = null;
                    return handled;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = currentX - downX;
                float deltaY = currentY - downY;
                if (swipeDirection == null) {
                    if (!resolveSwipeDirection(deltaX, deltaY)) {
                        break;
                    }
                }
                if (swipeDirection) {
                    //horizontal
                    if (rightViewShown && openedView != touchedView) {
                        //only allow one rightview opened at a time
                        closeRightView(openedView);
                    }
                    // When dragging a row whose panel is already open, the drag starts from the
                    // open offset. With a panel of 200, a drag of +50 becomes -150 and scrolls the
                    // row to 150.
                    if (rightViewShown && openedView == touchedView) {
                        deltaX -= rightViewWidth;
                    }
                    // Only offsets strictly between closed and fully open are applied; past either
                    // end the row keeps its last offset.
                    if (touchedView != null && deltaX < 0 && deltaX > -rightViewWidth) {
                        touchedView.scrollTo((int)-deltaX,0);
                    }
                    // Returning without calling super keeps the list from scrolling during a
                    // horizontal drag.
                    return handled;
                } else {
                    // A vertical move closes any open panel and then falls through to normal list
                    // scrolling.
                    if (rightViewShown) {
                        closeRightView(openedView);
                    }
                }
                break;
        }
        handled = super.onTouchEvent(ev);
        return handled;
    }


    /**
     * Clears the pressed look on the row and the list, and closes the touched row unless the
     * gesture was a horizontal swipe.
     */
    public void resetPressedState() {
        if (touchedView != null) {
            touchedView.setPressed(false);
        }
        this.setPressed(false);
        this.refreshDrawableState();
        if(touchedView!=null && !Boolean.TRUE.equals(swipeDirection)){
            closeRightView(touchedView);
        }
    }

    private void openRightView(View view){
        // A new handler is made per call. The message carries the row, its current x scroll in
        // arg1 and the panel width as the target in arg2.
        SwipeScrollHandler scroller = new SwipeScrollHandler(this);
        Message message = scroller.obtainMessage();
        message.obj = view;
        message.arg1 = view.getScrollX();
        message.arg2 = rightViewWidth;
        message.sendToTarget();
        rightViewShown = true;
        openedView = view;
    }

    private void closeRightView(View view){
        // Acts only once some row has been touched, and then sends the row toward 0 and marks no
        // panel open.
        if(touchedView!=null) {
            SwipeScrollHandler scroller = new SwipeScrollHandler(this);
            Message message = scroller.obtainMessage();
            message.obj = view;
            message.arg1 = view.getScrollX();
            message.arg2 = 0;
            message.sendToTarget();
            rightViewShown = false;
        }
    }
    public int getRightViewWidth() {
        return rightViewWidth;
    }

     /**
      * Should equal the panel's pixel width, since both the drag limit and the open position use
      * it.
      */
     public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
    }
}
