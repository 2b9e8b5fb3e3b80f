/*
 * Builds one list row as a FrameLayout holding the content view, with the menu view laid out just
 * past its right edge. handleSwipe takes touch events and turns the leftward drag distance into an
 * offset. swipe shifts both children by that offset, clamped between zero and the menu width. When
 * the finger lifts, the row animates fully open or fully closed. Two Scrollers drive these
 * animations, and computeScroll advances whichever one the current state selects. isFling is
 * cleared on each down and read on up, so a fling flagged during the gesture opens the menu
 * regardless of distance.
 */
package com.valnorel.app.swipemenulistview;

import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row: the content view, with the menu view laid out beyond its right edge. A leftward
 * swipe slides the content out and the menu in.
 */
public class SwipeMenuLayout extends FrameLayout {
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    private View contentView;
    private SwipeMenuView menuView;
    /**
     * The x where the current gesture began, in this view's coordinates.
     */
    private int downX;
    private int state = STATE_CLOSE;
    private GestureDetector gestureDetector;
    boolean isFling;
    int minFlingDistance;
    // Leftward velocities are negative, so a fling must be below this
    int flingVelocityThreshold;
    private Scroller openScroller;
    private Scroller closeScroller;
    /**
     * The offset at which the close animation started; it animates from this value down to 0.
     */
    private int baseX;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator,
            Interpolator openInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        minFlingDistance = dpToPx(15);
        // Converted from dp, so the threshold scales with screen density; at density 2.0 it is
        // -1000 px per second.
        flingVelocityThreshold = -dpToPx(500);
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
        closeScroller = new Scroller(getContext(), closeInterpolator);
        openScroller = new Scroller(getContext(), openInterpolator);
        // A list row needs AbsListView.LayoutParams.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenuView getMenuView() {
        return menuView;
    }

    public boolean handleSwipe(MotionEvent event) {
        // The detector sees each event first, so a fling can be flagged before the UP branch reads
        // isFling.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = (int) event.getX();
            isFling = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // Leftward drags give a positive distance. When the menu is already open, the menu
            // width is added so the drag continues from the open position; with a 200 px menu,
            // dragging 50 px right gives 150 and partly closes it.
            int dis = (int) (downX - event.getX());
            if (state == STATE_OPEN) {
                dis += menuView.getWidth();
            }
            swipe(dis);
            break;
        case MotionEvent.ACTION_UP:
            // Swiped left past half the menu (or flung left) opens; anything else closes
            if (isFling || (downX - event.getX()) > (menuView.getWidth() / 2)) {
                smoothOpenMenu();
            } else {
                smoothCloseMenu();
                // Returns false after closing and true in every other case.
                return false;
            }
            break;
        }
        return true;
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    private void swipe(int dis) {
        // Clamped to the range 0 to the menu width; with a 200 px menu, 260 becomes 200 and -30
        // becomes 0.
        if (dis > menuView.getWidth()) {
            dis = menuView.getWidth();
        }
        if (dis < 0) {
            dis = 0;
        }
        // The content moves left by dis, and the menu moves with it so that it stays against the
        // content's right edge.
        contentView.layout(-dis, contentView.getTop(), contentView.getWidth() - dis, getMeasuredHeight());
        menuView.layout(contentView.getWidth() - dis, menuView.getTop(),
                contentView.getWidth() + menuView.getWidth() - dis, menuView.getBottom());
    }

    @Override
    public void computeScroll() {
        // state is switched before each animation starts, so it picks the scroller that is
        // running.
        if (state == STATE_OPEN) {
            if (openScroller.computeScrollOffset()) {
                swipe(openScroller.getCurrX());
                postInvalidate();
            }
        } else {
            if (closeScroller.computeScrollOffset()) {
                // The close scroller counts up from 0 to baseX, so subtracting gives an offset
                // that falls from baseX to 0; with baseX 120 and currX 60, the offset is 60.
                swipe(baseX - closeScroller.getCurrX());
                postInvalidate();
            }
        }
    }

    void smoothCloseMenu() {
        state = STATE_CLOSE;
        // getLeft is zero or negative while the content is shifted, so negating it gives the
        // current offset.
        baseX = -contentView.getLeft();
        closeScroller.startScroll(0, 0, baseX, 0, 350);
        postInvalidate();
    }

    void smoothOpenMenu() {
        state = STATE_OPEN;
        // Starts at the current offset and ends at the menu width; with width 200 and left -80, it
        // starts at 80 and moves 120.
        openScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth() + contentView.getLeft(), 0, 350);
        postInvalidate();
    }

    /**
     * Snaps closed without animation; the adapter calls this when it recycles a row.
     */
    public void closeMenu() {
        if (closeScroller.computeScrollOffset()) {
            closeScroller.abortAnimation();
        }
        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
            swipe(0);
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unspecified width lets the menu take its natural width, while its height is forced to
        // the row's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content fills the row at offset 0, and the menu sits just beyond the right edge,
        // hidden until a swipe.
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
    }
}
