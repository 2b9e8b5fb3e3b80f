/*
 * A RelativeLayout that fills itself with the loading layout whichever of its three constructors
 * builds it.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valnorel.app.R;

public class LoadingView extends RelativeLayout {
    private View contentView;

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the parent attaches the layout and returns this layout itself, so
        // contentView is this view, not the inflated child.
        contentView = LayoutInflater.from(context).inflate(R.layout.loading_layout, this);
    }

}
