/*
 * Base class for list fragments: a subclass assigns listView, and this class wires item clicks and
 * scroll-distance reporting onto it. Distances from the list reach onPageSelected, which forwards
 * them to an injected ScrollListener while scrollEnabled is true.
 */
package com.valnorel.app.fragment;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.PageSelectListener;

/** ListView加载更多，可注入滑动监听器 */
public abstract class ListViewFragment extends Fragment implements AdapterView.OnItemClickListener, PageSelectListener {
    protected ListViewLoadMore listView;
    public boolean scrollEnabled = true;
    boolean autoScrollEnabled = true;
    private ScrollListener scrollListener;

    public void scrollToHeight(int scrollHeight, int listviewHeight) {
        // Runs only when listView exists and either the height is non-zero or the list is showing
        // its first row. It then places position 1, the row after a header, at that offset.
        if (listView != null && (scrollHeight != 0 || listView.getFirstVisiblePosition() < 1)) {
            AppLog.logDebug("kk", "scrollHeight--->"+scrollHeight);
            listView.setSelectionTop(1, scrollHeight);
        }
    }

    protected void setupScrollDistance() {
        if (listView != null) listView.setScrollDistance(this);
    }

    protected void setupItemClick() {
        if (listView != null) listView.setOnItemClickListener(this);
    }

    /**
     * Drops the distance when scrolling is disabled or no listener has been injected.
     */
    @Override
    public void onPageSelected(int distance) {
        if (scrollEnabled && scrollListener != null) scrollListener.setScrollDis(distance);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
