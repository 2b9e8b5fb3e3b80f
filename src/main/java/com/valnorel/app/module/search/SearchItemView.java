/*
 * One search result row with an HTML-rendered title and a plain subtitle. setData records the
 * row's checked flag, tag and index alongside the text. Taps on the content area go to a
 * SearchItemClickListener that is given this view.
 */
package com.valnorel.app.module.search;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

/**
 * 搜索的项目信息
 */
public class SearchItemView extends LinearLayout {

    /** 是否选中 */
    boolean checked;

    /** 标签 */
    String tag;

    /**
     * 索引位置
     */
    int index;

    /**
     * checked, tag and index above are package-private, so classes in this package, such as the
     * click listener built with this view, can reach them.
     */
    private View rootView;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout clickLayout;

    public void setData(String title, String sub, String tag, boolean checked,
            int index) {
        this.checked = checked;
        this.tag = tag;
        this.index = index;
        // Html.fromHtml interprets tags in the title, so markup such as <b>key</b> is shown bold,
        // while sub is set as plain text.
        titleText.setText(Html.fromHtml(title));
        subtitleText.setText(sub);
    }

    public SearchItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchItemView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.search_item_view, this);
        titleText = (TextView) rootView.findViewById(R.id.search_item_title);
        subtitleText = (TextView) rootView.findViewById(R.id.search_item_sub_title);
        clickLayout = (LinearLayout) rootView.findViewById(R.id.search_item_content);
        // The listener sits on the content layout only; other parts of the row are not made
        // clickable here.
        clickLayout.setOnClickListener(new SearchItemClickListener(this));
    }
}
