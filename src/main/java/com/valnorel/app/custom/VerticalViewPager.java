/*
 * Pages a PagerAdapter2 vertically: each page sits at a top offset equal to the sum of the earlier
 * pages' height factors times the client height, and the scroll Y moves between them. populate
 * keeps only the current page and one neighbour on each side instantiated. A mostly vertical move
 * starts a drag; on release a target page is chosen and setCurrentItemInternal settles on it
 * through the Scroller, stepped by computeScroll. Decor children stay pinned in view, and restored
 * state waits for an adapter if none is set.
 */
package com.valnorel.app.custom;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * ViewPager whose pages are stacked top to bottom and turned by dragging up or down.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * Pages kept on each side of the current one; with 1, at most three pages are instantiated at
     * once.
     */
    private static final int OFFSCREEN_PAGES = 1;
    /**
     * Upper bound in milliseconds on any settle animation started by smoothScrollTo.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Minimum travel for a fling, in dp; init converts it to pixels.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25;
    /**
     * Values of adapter.getItemPosition read by dataSetChanged: unchanged keeps the page as is,
     * none destroys it.
     */
    private static final int POSITION_UNCHANGED = -1;
    private static final int POSITION_NONE = -2;

    /**
     * Instantiated pages, kept sorted by position after populate and dataSetChanged; populate's
     * offset pass relies on that order.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    private final ItemPositionComparator itemComparator = new ItemPositionComparator();
    private final Runnable endScrollRunnable = new ScrollEndRunnable(this);
    PagerAdapter2 adapter;
    int currentItem;
    /**
     * Position from a restored state that arrived before any adapter; -1 means none is pending,
     * and setAdapter consumes it together with the two fields below.
     */
    private int restoredCurItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;
    private Scroller scroller;
    private AdapterDataObserver observer;
    /**
     * True while onMeasure runs populate, so addView adds children with addViewInLayout instead of
     * requesting another layout.
     */
    private boolean inLayout;
    /**
     * True until the first onLayout and again after setAdapter; while set, setCurrentItemInternal
     * only records the item, and the next onLayout scrolls to it.
     */
    private boolean firstLayout = true;
    private boolean isBeingDragged;
    /**
     * Set when a gesture moves sideways past the slop first; the rest of that gesture is then not
     * intercepted.
     */
    private boolean isUnableToDrag;
    private int touchSlop;
    private int minimumVelocity;
    private int maximumVelocity;
    private int flingDistance;
    private float lastMotionX;
    private float lastMotionY;
    private float initialMotionY;
    private VelocityTracker velocityTracker;
    /**
     * 0 when idle, 1 while dragging (startDrag), 2 while a settle animation runs (smoothScrollTo).
     */
    private int scrollState = 0;
    private OnPageChangeListener onPageChangeListener;

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setFocusable(true);
        scroller = new Scroller(getContext(), new ScrollInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // For example, at density 2 a fling must travel more than 50 px.
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * getContext().getResources().getDisplayMetrics().density);
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
    }

    /**
     * Destroys every page of the old adapter, removes its non-decor children and returns to item 0
     * at the top. For the new adapter a pending restored position is applied first; otherwise
     * pages are populated at once if a layout already happened, or left to the first layout.
     */
    public void setAdapter(PagerAdapter2 adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            this.adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (!((LayoutParams) getChildAt(i).getLayoutParams()).isDecor) {
                    removeViewAt(i);
                }
            }
            currentItem = 0;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new AdapterDataObserver(this);
            }
            adapter.registerDataSetObserver(observer);
            boolean wasFirstLayout = firstLayout;
            firstLayout = true;
            if (restoredCurItem >= 0) {
                adapter.restoreState(restoredAdapterState, restoredClassLoader);
                // always is true so the restored position is applied even when it equals
                // currentItem.
                setCurrentItemInternal(restoredCurItem, false, true, 0);
                restoredCurItem = -1;
                restoredAdapterState = null;
                restoredClassLoader = null;
            } else if (!wasFirstLayout) {
                updatePages();
            } else {
                requestLayout();
            }
        }
    }

    public PagerAdapter2 getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Animates only after the first layout, when page heights are known.
     */
    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false, 0);
    }

    /**
     * Nothing happens without pages, or for the current item when pages already exist unless
     * always is set. The item is clamped to the adapter range, e.g. with 5 pages 9 becomes 4 and
     * -2 becomes 0, and onPageSelected fires only if it differs from the old current item.
     */
    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        if (!always && currentItem == item && items.size() != 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean dispatchSelected = currentItem != item;
        if (firstLayout) {
            currentItem = item;
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            requestLayout();
        } else {
            populate(item);
            scrollToItem(item, smoothScroll, velocity, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
        int destY = destYFor(item);
        if (smoothScroll) {
            smoothScrollTo(destY, velocity);
        } else {
            completeScroll(false);
            scrollTo(0, destY);
            // Reports the new offset and repositions decor views, as a jump moves the pages
            // without computeScroll.
            pageScrolled(destY);
        }
        if (dispatchSelected && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(item);
        }
    }

    private int getClientHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Top of the page in page heights: the sum of the height factors of all pages before it, e.g.
     * 3.0 for position 3 when every factor is 1.
     */
    private float offsetOf(int position) {
        float offset = 0;
        for (int i = 0; i < position; i++) {
            offset += adapter.getPageWidth(i);
        }
        return offset;
    }

    /**
     * Scroll Y that shows the item, limited so the view never scrolls past the end of the last
     * page. With height 800 and five pages of factor 0.5, the total is 2.5 and the limit 1.5, so
     * item 4 (offset 2.0) gives 1200, not 1600.
     */
    private int destYFor(int item) {
        int height = getClientHeight();
        float maxOffset = Math.max(0, offsetOf(adapter.getCount()) - 1);
        return (int) (height * Math.min(offsetOf(item), maxOffset));
    }

    /**
     * A zero distance settles immediately and goes idle. Otherwise the duration is four times the
     * time needed at the release velocity, e.g. 400 px at 2000 px/s gives 800 ms, capped to 600;
     * with no velocity it is (distance/height + 1) x 100 ms, e.g. 200 ms for one full page.
     */
    private void smoothScrollTo(int y, int velocity) {
        int sy = getScrollY();
        int dy = y - sy;
        if (dy == 0) {
            completeScroll(false);
            updatePages();
            setScrollState(0);
            return;
        }
        setScrollState(2);
        int height = getClientHeight();
        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs((float) dy / velocity));
        } else {
            duration = (int) (((float) Math.abs(dy) / Math.max(1, height) + 1) * 100);
        }
        scroller.startScroll(getScrollX(), sy, 0, dy, Math.min(duration, MAX_SETTLE_DURATION));
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Listeners hear only real changes of state.
     */
    void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    /**
     * Re-reads the positions of the kept pages after the adapter's data changed. Population is
     * needed if fewer than three pages are kept and the adapter has more than that, or if any page
     * moved or was removed. When the current page is removed, the current index is clamped to the
     * new count, e.g. 4 becomes 3 when four pages remain.
     */
    void dataSetChanged() {
        int count = adapter.getCount();
        boolean needPopulate = items.size() < OFFSCREEN_PAGES * 2 + 1 && items.size() < count;
        int newCurrItem = currentItem;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == POSITION_NONE) {
                items.remove(i);
                // Steps back so the element shifted into slot i is not skipped.
                i--;
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (currentItem == ii.position) {
                    newCurrItem = Math.max(0, Math.min(currentItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == currentItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        // Moved pages may be out of order, and populate's offset pass needs them sorted.
        Collections.sort(items, itemComparator);
        if (needPopulate) {
            setCurrentItemInternal(newCurrItem, false, true, 0);
            requestLayout();
        }
    }

    void updatePages() {
        populate(currentItem);
    }

    @SuppressWarnings("unchecked")
    private void populate(int newCurrentItem) {
        currentItem = newCurrentItem;
        if (adapter == null) {
            return;
        }
        adapter.startUpdate(this);
        int count = adapter.getCount();
        int start = Math.max(0, currentItem - OFFSCREEN_PAGES);
        int end = Math.min(count - 1, currentItem + OFFSCREEN_PAGES);
        // Walks backwards so removing by index doesn't skip entries.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < start || ii.position > end) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                // The adapter's page width is used as the page's height fraction.
                ii.heightFactor = adapter.getPageWidth(pos);
                items.add(ii);
            }
        }
        Collections.sort(items, itemComparator);
        float offset = count > 0 ? offsetOf(start) : 0;
        for (ItemInfo ii : items) {
            ii.offset = offset;
            offset += ii.heightFactor;
        }
        ItemInfo curInfo = infoForPosition(currentItem);
        adapter.setPrimaryItem(this, currentItem, curInfo != null ? curInfo.object : null);
        adapter.finishUpdate(this);

        // Records each page child's adapter position in its layout params.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            ItemInfo ii = infoForChild(child);
            if (!lp.isDecor && ii != null) {
                lp.childIndex = ii.position;
            }
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /**
     * The last page whose offset does not exceed the scroll fraction, with a small tolerance for
     * float rounding; e.g. scroll 1000 at height 800 is 1.25, which picks the page at offset 1.
     * Needs at least one item.
     */
    private ItemInfo infoForCurrentScrollPosition() {
        int height = getClientHeight();
        float scrollOffset = height > 0 ? (float) getScrollY() / height : 0;
        ItemInfo found = items.get(0);
        for (ItemInfo ii : items) {
            if (ii.offset <= scrollOffset + 0.0001f) {
                found = ii;
            }
        }
        return found;
    }

    private void pageScrolled(int ypos) {
        if (items.size() == 0) {
            return;
        }
        ItemInfo ii = infoForCurrentScrollPosition();
        int height = getClientHeight();
        // Fraction of the way into that page: in the example above (1.25 - 1) / 1 = 0.25, reported
        // as 200 px.
        float pageOffset = height > 0 ? ((float) ypos / height - ii.offset) / ii.heightFactor : 0;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(ii.position, pageOffset, (int) (pageOffset * height));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                // Decor views stay put while the pages move
                child.offsetTopAndBottom(ypos + getPaddingTop() - child.getTop());
            }
        }
    }

    /**
     * Ends a running settle by aborting the Scroller, which moves it to its final position, and
     * scrolling there. If a settle was running or a page was still marked as scrolling,
     * endScrollRunnable then runs now, or on the next animation frame when postEvents is set.
     */
    private void completeScroll(boolean postEvents) {
        boolean needPopulate = scrollState == 2;
        if (needPopulate) {
            scroller.abortAnimation();
            int y = scroller.getCurrY();
            if (getScrollY() != y) {
                scrollTo(getScrollX(), y);
            }
        }
        for (ItemInfo ii : items) {
            if (ii.scrolling) {
                needPopulate = true;
                ii.scrolling = false;
            }
        }
        if (needPopulate) {
            if (postEvents) {
                ViewCompat.postOnAnimation(this, endScrollRunnable);
            } else {
                endScrollRunnable.run();
            }
        }
    }

    /**
     * Called during drawing: while the Scroller runs, each frame scrolls to its current Y and asks
     * for another frame; once it has finished, completeScroll ends the settle.
     */
    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (getScrollY() != y) {
                scrollTo(getScrollX(), y);
                pageScrolled(y);
            }
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        completeScroll(true);
    }

    /**
     * Params of another type are replaced by full-size pager params, and children marked
     * DecorMarker become decor.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        LayoutParams lp = (LayoutParams) params;
        lp.isDecor |= child instanceof DecorMarker;
        if (inLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Takes the size from the specs alone, creates the current window of pages first so they exist
     * as children, then measures each page exactly at the client width and its factor of the
     * client height, e.g. 0.5 of 800 gives 400; decor views get at most the client size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getClientHeight();
        inLayout = true;
        updatePages();
        inLayout = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            } else {
                ItemInfo ii = infoForChild(child);
                float factor = ii != null ? ii.heightFactor : 1.0f;
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) (height * factor), MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Re-aligns to the current page, since the old scroll Y in pixels would point elsewhere once
     * the page height changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh && !firstLayout && adapter != null) {
            completeScroll(false);
            scrollTo(getScrollX(), destYFor(currentItem));
        }
    }

    /**
     * Places each page at paddingTop + height x offset, e.g. 1600 for offset 2 at height 800, and
     * decor views at the current scroll position; children without a kept page are left unplaced.
     * The first layout then jumps to the current item without a selection event.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getClientHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top;
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                top = getScrollY() + getPaddingTop();
            } else {
                ItemInfo ii = infoForChild(child);
                if (ii == null) {
                    continue;
                }
                top = getPaddingTop() + (int) (height * ii.offset);
            }
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
        if (firstLayout && adapter != null) {
            scrollToItem(currentItem, false, 0, false);
        }
        firstLayout = false;
    }

    /**
     * Returning true takes the gesture from the children. Up and cancel end any drag; later moves
     * return at once when a drag or a refusal is already decided. A down during a settle with more
     * than the slop left catches the page and starts dragging; otherwise the settle completes.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            endDrag();
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN) {
            if (isBeingDragged) {
                return true;
            }
            if (isUnableToDrag) {
                return false;
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionX = ev.getX();
            lastMotionY = initialMotionY = ev.getY();
            isUnableToDrag = false;
            scroller.computeScrollOffset();
            if (scrollState == 2 && Math.abs(scroller.getFinalY() - scroller.getCurrY()) > touchSlop) {
                scroller.abortAnimation();
                startDrag();
            } else {
                completeScroll(false);
                isBeingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            checkStartDrag(ev);
        }
        trackVelocity(ev);
        return isBeingDragged;
    }

    /**
     * Consumes every event while the adapter has pages.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            scroller.abortAnimation();
            lastMotionX = ev.getX();
            lastMotionY = initialMotionY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (!isBeingDragged) {
                checkStartDrag(ev);
            }
            if (isBeingDragged) {
                performDrag(ev.getY());
            }
            break;
        case MotionEvent.ACTION_UP:
            if (isBeingDragged) {
                // Velocity in px per second, bounded by the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                ItemInfo ii = infoForCurrentScrollPosition();
                float pageOffset = ((float) getScrollY() / getClientHeight() - ii.offset) / ii.heightFactor;
                int deltaY = (int) (ev.getY() - initialMotionY);
                int target;
                // A fling needs both distance and speed: moving down (positive velocity) goes to
                // the page at the scroll position, moving up to the next one. Otherwise the
                // nearest page wins, e.g. 0.6 into page 2 gives 3 and 0.4 gives 2;
                // setCurrentItemInternal clamps a target past the last page.
                if (Math.abs(deltaY) > flingDistance && Math.abs(velocity) > minimumVelocity) {
                    target = velocity > 0 ? ii.position : ii.position + 1;
                } else {
                    target = (int) (ii.position + pageOffset + 0.5f);
                }
                setCurrentItemInternal(target, true, true, velocity);
                endDrag();
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            if (isBeingDragged) {
                // A cancelled drag returns to the current page.
                scrollToItem(currentItem, true, 0, false);
                endDrag();
            }
            break;
        }
        return true;
    }

    /**
     * A drag starts when vertical movement exceeds the slop and is more than twice the horizontal,
     * e.g. dy 30 and dx 10 with slop 16. With dx 20 and dy 30 it doesn't, and since dx passes the
     * slop the gesture is refused.
     */
    private void checkStartDrag(MotionEvent ev) {
        float dy = Math.abs(ev.getY() - lastMotionY);
        float dx = Math.abs(ev.getX() - lastMotionX);
        if (dy > touchSlop && dy * 0.5f > dx) {
            // Resets the reference so the first drag step doesn't jump by the slop.
            lastMotionY = ev.getY();
            startDrag();
        } else if (dx > touchSlop) {
            isUnableToDrag = true;
        }
    }

    private void startDrag() {
        isBeingDragged = true;
        if (getParent() != null) {
            // Keeps parent views from taking the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(1);
    }

    private void performDrag(float y) {
        // Moving the finger up gives a positive delta and scrolls down; the result stays between 0
        // and the last page's scroll Y.
        float deltaY = lastMotionY - y;
        lastMotionY = y;
        int maxScroll = destYFor(adapter.getCount() - 1);
        int scrollY = (int) Math.max(0, Math.min(getScrollY() + deltaY, maxScroll));
        scrollTo(getScrollX(), scrollY);
        pageScrolled(scrollY);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            // Created on first use; endDrag recycles it and clears the field.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endDrag() {
        isBeingDragged = false;
        isUnableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = currentItem;
        if (adapter != null) {
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Without an adapter the state is kept until setAdapter applies it.
        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true, 0);
        } else {
            restoredCurItem = ss.position;
            restoredAdapterState = ss.adapterState;
            restoredClassLoader = ss.loader;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Discards the given sizes: every child gets MATCH_PARENT in both directions.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        // A decor view is not a page: it stays in view while the pages scroll
        public boolean isDecor;
        // The adapter position of the page this view shows
        int childIndex;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Adds the current position and adapter state to the view's saved state; the class loader
     * isn't written but taken at read time.
     */
    public static class SavedState extends BaseSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads fields in the order writeToParcel writes them; without a loader, this class's own
         * is used for the adapter state.
         */
        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
    }
}
