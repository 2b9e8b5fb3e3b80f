/*
 * A compound row view that inflates a fixed layout into itself and shows a text label next to an
 * icon; setData sets the text and picks one of two fixed images from a boolean.
 */
package com.valnorel.app.module.exhibition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class LeftMenuChildItem extends LinearLayout {

    private View itemView;

    private TextView titleView;

    private ImageView iconView;

    public LeftMenuChildItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    public LeftMenuChildItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public LeftMenuChildItem(Context context) {
        super(context);

        initViews(context);
    }

    /**
     * All three constructors call this. Inflating with this as the root attaches the layout's
     * children directly to this LinearLayout, so the two lookups must come after the inflate.
     */
    private void initViews(Context context)
    {
        itemView = LayoutInflater.from(context).inflate(2130903187, this);

        titleView = (TextView)itemView.findViewById(R.id.txt_id);
        iconView = (ImageView)itemView.findViewById(R.id.iv_id);
    }

    /**
     * Relies on initViews having run, which every constructor does. true and false each select one
     * of two fixed image resources.
     */
    public void setData(String label, boolean state)
    {
        titleView.setText(label);
        if(state)
        {
            iconView.setImageResource(2131361847);
        }
        else
        {
            iconView.setImageResource(2130837644);
        }
    }
}
