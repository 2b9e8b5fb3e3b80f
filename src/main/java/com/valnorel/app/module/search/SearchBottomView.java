/*
 * Inflates a one-line bottom bar whose text is set through setData; a tap anywhere on the bar goes
 * to a BottomViewClickListener bound to this view.
 */
package com.valnorel.app.module.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

/**
 * 搜索底部视图
 */
public class SearchBottomView extends LinearLayout {

    private View rootView;
    private TextView dataText;
    /**
     * Relies on dataText, which each constructor sets through initViews before returning.
     */
    public void setData(String data){
        dataText.setText(data);
    }

    public SearchBottomView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SearchBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchBottomView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(final Context context) {
        // With a non-null parent, LayoutInflater.inflate attaches the layout to this view and
        // returns this view, so rootView is the bar itself and the listener below covers all of
        // it.
        rootView = LayoutInflater.from(context).inflate(R.layout.search_bottom_item_view, this);
        dataText=(TextView)rootView.findViewById(R.id.searchbottom_gotochannel);
        rootView.setOnClickListener(new BottomViewClickListener(this));
    }
}
