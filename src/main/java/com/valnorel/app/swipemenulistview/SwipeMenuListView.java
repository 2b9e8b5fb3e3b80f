/*
 * ListView that lets a row's swipe menu be dragged open and closed sideways. setAdapter wraps any
 * adapter in a SwipeMenuAdapter. onTouchEvent decides per gesture whether the touch is a
 * horizontal swipe, handed to the row's SwipeMenuLayout, or a vertical scroll, left to ListView.
 * openMenuLayout holds the row that is being swiped or was left open, and touchPosition holds
 * where it was found; a down on another row closes an open menu.
 */
package com.valnorel.app.swipemenulistview;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    /**
     * Gesture states: undecided, horizontal swipe, or vertical scroll; a move leaves the undecided
     * state once it passes a slop.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;
    // Horizontal/vertical slop thresholds
    private int mHorizontalSlop = 3;
    /**
     * Both values start in dp and init converts them to pixels once, so 3 dp on a screen with
     * density 2.0 becomes 6 px.
     */
    private int mVerticalSlop = 5;
    // Menu creator for building swipe menus
    SwipeMenuCreator menuCreator;
    // Listener for menu item clicks
    OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    // Touch tracking state
    private float downY;
    private float downX;
    // Menu layout under the current touch
    SwipeMenuLayout openMenuLayout;
    /**
     * One of the TOUCH_STATE values for the gesture in progress.
     */
    private int touchState;
    /**
     * Adapter position found at the last down, or -1 after a swipe ends with the menu closed.
     */
    private int touchPosition;

    /**
     * Kept for other classes to read through the getters; this class does not apply them.
     */
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // init runs once per constructor, so the in-place conversion happens only once.
        mHorizontalSlop = dpToPx(mHorizontalSlop);
        mVerticalSlop = dpToPx(mVerticalSlop);
        touchState = TOUCH_STATE_NONE;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // ListView holds the wrapper rather than the adapter that was passed in.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no menu layout in play, every non-down event goes straight to ListView, so a plain
        // scroll skips the swipe logic.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && openMenuLayout == null) {
            return super.onTouchEvent(ev);
        }
        MotionEventCompat.getActionMasked(ev);
        // The switch reads the raw action, so an action that carries a pointer index matches no
        // case and goes to ListView.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The previous row is remembered so that a down on the same open row can be
            // recognised.
            int oldPos = touchPosition;
            downX = ev.getX();
            downY = ev.getY();
            touchState = TOUCH_STATE_NONE;

            // pointToPosition returns -1 when the touch is not on any row.
            touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());

            // A down on the row whose menu is open counts as a horizontal swipe at once, and the
            // layout tracks it without ListView seeing the down.
            if (touchPosition == oldPos && openMenuLayout != null
                    && openMenuLayout.isOpen()) {
                touchState = TOUCH_STATE_X;
                openMenuLayout.handleSwipe(ev);
                return true;
            }

            // The adapter position becomes a child index; a touch off any row gives a negative
            // index, and getChildAt returns null for it.
            View view = getChildAt(touchPosition - getFirstVisiblePosition());

            // A down on any other row closes the open menu, and with openMenuLayout null, the rest
            // of this gesture goes to ListView.
            if (openMenuLayout != null && openMenuLayout.isOpen()) {
                openMenuLayout.closeMenu();
                openMenuLayout = null;
                return super.onTouchEvent(ev);
            }
            // Rows that are not a SwipeMenuLayout leave openMenuLayout as it was, which at this
            // point is null or a layout whose menu is closed.
            if (view instanceof SwipeMenuLayout) {
                openMenuLayout = (SwipeMenuLayout) view;
            }
            if (openMenuLayout != null) {
                openMenuLayout.handleSwipe(ev);
            }

            break;
        case MotionEvent.ACTION_MOVE:
            // Distances are measured from the down point, not from the previous move.
            float dy = Math.abs((ev.getY() - downY));
            float dx = Math.abs((ev.getX() - downX));
            if (touchState == TOUCH_STATE_X) {
                if (openMenuLayout != null) {
                    openMenuLayout.handleSwipe(ev);
                }
                // During a horizontal swipe the selector is cleared and ListView gets a cancel
                // instead of the move, so the row is not pressed and the list does not scroll.
                getSelector().setState(new int[] { 0 });
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                return true;
            } else if (touchState == TOUCH_STATE_NONE) {
                // Vertical is tested first, so a move past both slops counts as a scroll. For
                // example, with 6 px and 10 px slops, dx 8 with dy 4 becomes a swipe, and dx 8
                // with dy 12 becomes a scroll that stays so until the next down.
                if (Math.abs(dy) > mVerticalSlop) {
                    touchState = TOUCH_STATE_Y;
                } else if (dx > mHorizontalSlop) {
                    touchState = TOUCH_STATE_X;
                    if (swipeListener != null) {
                        // onSwipeStart fires once per gesture, on the move that decides the
                        // gesture is horizontal.
                        swipeListener.onSwipeStart(touchPosition);
                    }
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            // Only the up of a horizontal swipe is handled here; other ups reach ListView as
            // normal taps or ends of scrolls.
            if (touchState == TOUCH_STATE_X) {
                if (openMenuLayout != null) {
                    openMenuLayout.handleSwipe(ev);
                    // If the layout settled closed, the row is dropped, so onSwipeEnd then
                    // receives -1.
                    if (!openMenuLayout.isOpen()) {
                        touchPosition = -1;
                        openMenuLayout = null;
                    }
                }
                if (swipeListener != null) {
                    swipeListener.onSwipeEnd(touchPosition);
                }
                // ListView gets a cancel instead of the up, so ending a swipe never fires an item
                // click.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    private int dpToPx(int dp) {
        // The int cast truncates, so 3 dp at density 1.5 gives 4.5, which becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        // Stored in a package-visible field; this class does not read it.
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(
            OnMenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        // Receives onSwipeStart and onSwipeEnd with the row position; a null listener skips both.
        this.swipeListener = onSwipeListener;
    }
}
