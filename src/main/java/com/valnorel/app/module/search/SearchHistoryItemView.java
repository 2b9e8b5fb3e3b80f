/*
 * One search history row showing a title and a delete icon. setData stores the title and displays
 * it. Only the delete icon gets a click listener, and a tap on it passes the stored title to the
 * HistoryCallback set through setCallback.
 */
package com.valnorel.app.module.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

/**
 * 搜索的历史记录
 */
public class SearchHistoryItemView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    /**
     * Holds the last string given to setData; it is null before then, and a delete tap at that
     * point passes null to the callback.
     */
    private String title;
    private ImageView deleteIcon;
    private HistoryCallback callback;

    private TextView titleText;

    public void setData(String title) {
        this.title = title;
        titleText.setText(title);
    }

    public String getTitle(){
        return title;
    }
    public void setCallback(HistoryCallback callback){
        this.callback=callback;
    }

    public SearchHistoryItemView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SearchHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchHistoryItemView(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void onClick(View v) {
        // The delete icon is the only view that registers this listener, so this single case is
        // the only one that can match.
        switch (v.getId()) {
            case R.id.search_history_delete_icon:
                if(callback!=null){
                    callback.onItemClick(title);
                }
                break;
        }
    }

    private void initViews(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.search_history_item_view, this);
        titleText = (TextView) rootView.findViewById(R.id.search_history_title_text);
        deleteIcon = (ImageView) rootView.findViewById(R.id.search_history_delete_icon);
        // The title text gets no listener here, so tapping it does nothing in this class.
        deleteIcon.setOnClickListener(this);
    }
}
