/*
 * An empty-result placeholder with an icon and a message, inflated into itself. setData fills it
 * either from resource ids or from a plain string.
 */
package com.valnorel.app.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class NoResultLayout extends LinearLayout {
    private Context context;
    private ImageView iconView;
    private TextView messageView;

    public NoResultLayout(Context context) {
        super(context);
        initView(context);
    }

    public NoResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoResultLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.no_result_layout, this);
        iconView = (ImageView) view.findViewById(R.id.icon_view);
        messageView = (TextView) view.findViewById(R.id.message_view);
    }

    /**
     * Both ids must be valid resources, because the icon and the text are looked up through the
     * stored context.
     */
    public void setData(int bgResId, int messageResId) {
        iconView.setImageDrawable(context.getResources().getDrawable(bgResId));
        messageView.setText(context.getString(messageResId));
    }

    /**
     * Replaces only the text; the icon keeps whatever the layout or an earlier call set.
     */
    public void setData(String message) {
        messageView.setText(message);
    }
}
