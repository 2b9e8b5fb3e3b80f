/*
 * A ScrollView that calls its loading listener when a drag ends with the content scrolled to the
 * bottom in BOTTOM mode. Its own touch listener counts move events and, on release, posts a
 * message to a handler built from this view. handleLoadMore then checks the move count and the
 * scroll position. A tap on the footer calls the listener directly.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnorel.app.R;

public class ScrollViewLoadMore extends ScrollView implements View.OnClickListener, View.OnTouchListener {
    private Mode mode;
    private View footerView;
    private ProgressBar footerProgress;
    private TextView footerText;
    private SingleActionListener loadingListener;
    private boolean touched;
    private int moveCount = 0;
    int pendingOffset = 0;
    /**
     * Message code that tags the release message posted in onTouch.
     */
    int loadMessageWhat = -9983761;

    Handler handler = new LoadMoreScrollHandler(this);

    public ScrollViewLoadMore(Context context) {
        super(context);
        initView(context);
    }

    public ScrollViewLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollViewLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
        setOnTouchListener(this);
        footerView.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        touched = false;
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                Message message = handler.obtainMessage(loadMessageWhat, v);
                // The check is posted 5 ms later instead of running inline, and the message
                // carries the touched view.
                handler.sendMessageDelayed(message, 5);
                break;

            case MotionEvent.ACTION_MOVE:
                moveCount++;
                footerView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // Returning false leaves the event to ScrollView, so scrolling works as usual.
        return false;
    }

    void handleLoadMore(Object o) {
        // Only a gesture that moved counts, and resetting the count keeps a later plain tap from
        // triggering again.
        if (moveCount > 0) {
            moveCount = 0;
            // The bottom is reached when the single child's height is no more than the scroll
            // offset plus the visible height. For example, a child of 2000, a view of 800 and a
            // scrollY of 1200 give 2000 <= 2000.
            if (this.getChildAt(0).getMeasuredHeight() <= this.getScrollY()
                    + this.getHeight() && null != loadingListener) {
                if (this.mode == Mode.BOTTOM) {
                    loadingListener.onAction();
                }
            }
        }
    }

    public void setOnLoadingListener(SingleActionListener listener) {
        loadingListener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getmMode() {
        return this.mode;
    }

    public void setOnloadFailed() {
        footerText.setText("加载失败，请点击重试");
        footerProgress.setVisibility(View.GONE);
    }

    public void setLoadReady() {
        footerText.setText(getResources().getString(R.string.load_more));
        footerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        loadingListener.onAction();
    }
}
