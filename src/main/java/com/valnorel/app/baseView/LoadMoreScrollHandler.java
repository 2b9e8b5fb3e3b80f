/*
 * Polls a scrolled view's offset every 5 ms and calls the owner's handleLoadMore once the offset
 * stops changing. It shares pendingOffset, loadMessageWhat and handler with the owning
 * ScrollViewLoadMore, and ignores messages with any other what.
 */
package com.valnorel.app.baseView;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LoadMoreScrollHandler extends Handler {
    final ScrollViewLoadMore scrollView;

    LoadMoreScrollHandler(ScrollViewLoadMore scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        View scrolledView = (View) message.obj;
        if (message.what != scrollView.loadMessageWhat)
            return;
        // scrolling has stopped once the offset no longer changes between checks
        if (scrollView.pendingOffset == scrolledView.getScrollY()) {
                scrollView.handleLoadMore(scrolledView);
        } else {
            // Example: pendingOffset is 300 and the view is now at 320, so the handler reposts and
            // stores 320; if the next check also reads 320, it loads more.
            scrollView.handler.sendMessageDelayed(
                    scrollView.handler.obtainMessage(
                            scrollView.loadMessageWhat, scrolledView), 5L);
            scrollView.pendingOffset = scrolledView.getScrollY();
        }
    }
}
