/*
 * A FrameLayout overlay with four states: NORMAL shows the view but neither child, LOADING shows
 * only the progress bar, ERROR shows only the content block with its retry text, and FINISHED
 * hides the whole view. A tap on the retry text goes through LoadingViewClickListener to the
 * LoadingCallback, if one is set. init leaves the view in NORMAL.
 */
package com.valnorel.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnorel.app.R;

public class LoadingView extends FrameLayout {
    private LinearLayout contentLayout;
    private TextView retryText;
    private ProgressBar progressBar;
    /**
     * Package-visible so that LoadingViewClickListener can read it.
     */
    LoadingCallback callback = null;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this);
        contentLayout = (LinearLayout) findViewById(R.id.loading_view_content);
        progressBar = (ProgressBar) findViewById(R.id.loading_view_progress);
        // Looked up inside contentLayout, so contentLayout has to be found first.
        retryText = (TextView) contentLayout.findViewById(R.id.loading_view_retry);
        retryText.setOnClickListener(new LoadingViewClickListener(this));
        setState(LoadingViewState.NORMAL_STATE);
    }

    public void setState(LoadingViewState state) {
        // A null state matches no branch and changes nothing.
        if (state == LoadingViewState.NORMAL_STATE) {
            this.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (state == LoadingViewState.LOADING_STATE) {
            this.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (state == LoadingViewState.ERROR_STATE) {
            this.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (state == LoadingViewState.FINISHED_STATE) {
            // The children keep their last visibility here; the next state call resets them along
            // with the view.
            this.setVisibility(View.GONE);
        }
    }

    public void setCallback(LoadingCallback callback) {
        this.callback = callback;
    }

    public enum LoadingViewState {
        NORMAL_STATE,
        LOADING_STATE,
        ERROR_STATE,
        FINISHED_STATE;
    }
}
