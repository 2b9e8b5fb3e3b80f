/*
 * A ListView that asks its listener for the next page when the user stops scrolling at the last
 * row, and shows a footer row with progress, failure or end text. onScroll records the last
 * visible position and the total count, and onScrollStateChanged uses them once the list is idle.
 * The loading flag then blocks further requests until finishLoad or setNoMoreResult clears it. The
 * footer is attached only in BOTTOM mode, and tapping it starts a load directly. onTouchEvent
 * tracks the finger direction so that onScroll passes the scroll gap to a distance listener only
 * when the gap agrees with that direction.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;

public class ListViewLoadMore extends ListView implements View.OnClickListener, AbsListView.OnScrollListener {

    private Mode mode;
    private View footerView;
    private ProgressBar footerProgress;
    private TextView footerText;
    /**
     * Called to fetch the next page. It must be set before any load can start, since neither the
     * scroll path nor the footer tap tests it for null.
     */
    SingleActionListener loadingListener;
    boolean loading = false;
    private boolean canLoad = true; // cleared once there are no more results
    /**
     * One past the last visible position. It equals totalItemCount when the final row, footer
     * included, is on screen.
     */
    int lastVisibleItem;
    int totalItemCount;
    boolean scrollingDown = true; // true while the finger moves upward
    private PageSelectListener scrollDistanceListener;
    private int scrollPosition;
    float touchOffset = 0;
    float lastTouchY = 0;

    public ListViewLoadMore(Context context) {
        super(context);
        initView(context);
    }

    public ListViewLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListViewLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Places the row at position so that its top sits y pixels below the list's top edge.
     */
    public void setSelectionTop(int position, int y) {
        setSelectionFromTop(position, y);
    }

    void initView(Context context) {
        // Inflated without a parent, so it joins the list only when setMode(BOTTOM) adds it as a
        // footer.
        footerView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
        setOnScrollListener(this);
        footerView.setOnClickListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when the list is idle at the end, more results remain, no load is running and
        // the mode is neither NONE nor TOP, so BOTTOM or an unset mode. For example, first 10 plus
        // 5 visible equals a total of 15.
        if (lastVisibleItem == totalItemCount && scrollState == OnScrollListener.SCROLL_STATE_IDLE && canLoad
                && !loading && (mode != Mode.NONE && mode != Mode.TOP)) {
            footerView.setVisibility(View.VISIBLE);
            setLoadReady();
            // Set before the listener runs, so a further idle event cannot start a second load.
            // Only finishLoad or setNoMoreResult clears it.
            loading = true;
            loadingListener.onAction();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        int current = AppHelper.getListScrollOffset(view);
        // Positive when the offset grew since the last callback and negative when it shrank; an
        // offset of 300 followed by 340 gives 40.
        int gap = current - scrollPosition;
        // A gap of 40 is passed on while the finger moves up but dropped while it moves down.
        if (null != scrollDistanceListener && ((gap >= 0 && scrollingDown) || (gap < 0 && !scrollingDown))) {
            scrollDistanceListener.onPageSelected(gap);
        }
        scrollPosition = current;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean toReturn = true;
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float currentY = ev.getY();
                    // An equal Y counts as upward, so a pause keeps scrollingDown true.
                    if (currentY <= lastTouchY) {
                        scrollingDown = true;
                    } else {
                        scrollingDown = false;
                    }
                    lastTouchY = currentY;
                    break;
            }
            toReturn = super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        return toReturn;
    }

    public void setScrollDistance(PageSelectListener listener) {
        scrollDistanceListener = listener;
    }

    public void setOnLoadingListener(SingleActionListener listener) {
        loadingListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A footer tap starts a load without checking loading or canLoad, which is how a failed
        // load is retried.
        setLoadReady();
        loading = true;
        loadingListener.onAction();
    }

    /**
     * Ends a load by hiding the footer, so the next idle stop at the end can load again.
     */
    public void finishLoad() {
        loading = false;
        footerView.setVisibility(View.GONE);
    }

    public void setCanLoad(boolean can) {
        canLoad = can;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // Only BOTTOM attaches the footer, and it starts hidden until a load begins. Any other
        // mode detaches it.
        if (Mode.BOTTOM == mode) {
            addFooterView(footerView);
            footerView.setVisibility(View.GONE);
        } else {
            removeFooterView(footerView);
        }
    }

    public Mode getmMode() {
        return this.mode;
    }

    /**
     * Changes only the footer text and spinner. Loading stays set, so scrolling at the end starts
     * nothing until finishLoad, though a footer tap still retries.
     */
    public void setOnloadFailed() {
        footerText.setText(getResources().getString(R.string.load_more_failed));
        footerProgress.setVisibility(View.GONE);
    }

    public void setLoadReady() {
        footerText.setText(getResources().getString(R.string.load_more));
        footerProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Stops scroll-triggered loads until setCanLoad(true) and leaves the footer's visibility as it
     * is.
     */
    public void setNoMoreResult() {
        loading = false;
        canLoad = false;
        footerText.setText(getResources().getString(R.string.no_more_result));
        footerProgress.setVisibility(View.GONE);
    }
}
