/*
 * Shows one phone row with a label and a number, and tapping anywhere on the row passes the number
 * to a ValueSelectedListener. setData stores the listener together with the text, so a row that
 * has no listener or an empty number ignores taps.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ContactDetailPhoneItemView extends LinearLayout implements View.OnClickListener
{

    private Context context;

    private View rootView;

    private TextView labelView;

    private TextView numberView;

    private ImageButton callButton;

    private ValueSelectedListener listener;

    public ContactDetailPhoneItemView(Context context)
    {
        super(context);
        init(context);
    }

    public ContactDetailPhoneItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactDetailPhoneItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(2130903165, this);
        labelView = (TextView) rootView.findViewById(R.id.contact_detail_phone_item_label);
        numberView = (TextView) rootView.findViewById(R.id.contact_detail_phone_item_number);
        callButton = (ImageButton) rootView.findViewById(R.id.contact_detail_phone_item_callbutton);
        // The listener is set on the inflated root, not on callButton. Because inflate(..., this)
        // returns this view itself, taps on the whole row arrive in onClick.
        rootView.setOnClickListener(this);
    }

    public void setData(String label, String number, ValueSelectedListener valueSelectedListener)
    {
        listener = valueSelectedListener;
        labelView.setText(label);
        numberView.setText(number);
    }

    @Override
    public void onClick(View v)
    {
        if (v == rootView)
        {
            // The number is read back from the TextView, not from a stored field. A null or empty
            // number passed to setData therefore disables the tap, since TextUtils.isEmpty treats
            // both as empty.
            if (listener != null && !TextUtils.isEmpty(numberView.getText()))
            {
                listener.onValueSelected(numberView.getText().toString());
            }
        }
    }

}
