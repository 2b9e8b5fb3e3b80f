/*
 * Builds a horizontal row of tappable text chips from a JSON array of hot search strings. Each
 * setData call first clears the row and then adds one chip per element. Every chip gets the same
 * text style, margins, entry animation and background, plus its own HotSearchClickListener that
 * holds this layout.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.baseFunction.AppHelper;

import org.json.JSONArray;

public class HomeHotSearchLayout extends LinearLayout {

    private Context context;

    public HomeHotSearchLayout(Context context) {
        super(context);
        this.setOrientation(HORIZONTAL);
        this.context = context;
    }

    public HomeHotSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.context = context;
    }

    public HomeHotSearchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(HORIZONTAL);
        this.context = context;
    }

    /**
     * An empty array leaves the row empty. Each element is read with optString, so a non-string
     * value is shown as its string form.
     */
    public void setData(JSONArray hotData)
    {
        removeAllViews();

        for(int i=0;i<hotData.length();i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(16.0f);
            textView.setTextColor(this.context.getResources().getColor(2131361836));
            // The chip's height matches the row. The left margin is 10 dp converted to pixels, so
            // the first chip is inset from the row's start as well.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = AppHelper.dpToPx(context, 10.0f);
            textView.setLayoutParams(layoutParams);
            // These values of 7 are raw pixels, unlike the dp-converted margin above.
            textView.setPadding(7, 0, 7, 0);

            String hotText = hotData.optString(i);
            textView.setText(hotText);

            textView.setAnimation(AnimationUtils.loadAnimation(context, 2130968577));

            textView.setBackgroundResource(2130837621);

            textView.setOnClickListener(new HotSearchClickListener(this));

            addView(textView);
        }

    }
}
