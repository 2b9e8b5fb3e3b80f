/*
 * A row of dot labels that marks pages: the constructor reads a page count and a dot colour from
 * its styled attributes, adds one TextView per page and highlights the first. setCurrentPage shows
 * the chosen dot at full opacity and the others at 0.3.
 */
package com.valnorel.app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

import java.util.ArrayList;

// 分页指示器
public class PageControl extends LinearLayout {
    private ArrayList<TextView> pageViews;

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageControl);
        // The attributes are read by styleable index 0 and 1, so the declared attribute order
        // matters; a missing count gives no dots.
        int pageViewCount = typedArray.getInteger(0, 0);
        int pageViewColor = typedArray.getColor(1, Color.WHITE);
        typedArray.recycle();
        pageViews = new ArrayList<TextView>();
        for (int i = 0; i < pageViewCount; i++) {
            TextView textView = new TextView(context);
            textView.setText(getContext().getString(R.string.icon_dot_page_view));
            textView.setTextSize(30);
            textView.setTextColor(pageViewColor);
            // Left padding on every dot except the first spaces them apart.
            if (i != 0)
                textView.setPadding(15, 0, 0, 0);
            pageViews.add(textView);
            this.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setCurrentPage(0);
    }

    public void setCurrentPage(int index) {
        for (int i = 0; i < pageViews.size(); i++) {
            // An index outside 0..size-1 dims every dot.
            pageViews.get(i).setAlpha(i == index ? 1 : 0.3f);
        }
    }
}
