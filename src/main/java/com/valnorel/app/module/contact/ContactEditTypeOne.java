/*
 * Shows a labelled editable field: setData fills the label and the ClearEditText, and getEditText
 * reads back whatever the user has typed since then.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseView.ClearEditText;

public class ContactEditTypeOne extends  LinearLayout
{

    private View rootView;

    private TextView labelView;

    private ClearEditText editView;

    /**
     * Every constructor calls init before returning, so the views exist here. A null value leaves
     * the field empty, because TextView treats null text as empty.
     */
    public void setData(String label, String value)
    {
        labelView.setText(label);
        editView.setText(value);
    }

    public ContactEditTypeOne(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public ContactEditTypeOne(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactEditTypeOne(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        // Inflating into this attaches the layout's children directly to this LinearLayout, so
        // findViewById on rootView searches this view.
        rootView = LayoutInflater.from(context).inflate(2130903172, this);
        labelView = (TextView) rootView.findViewById(R.id.contact_edit_type_one_label);
        editView = (ClearEditText) rootView.findViewById(R.id.contact_edit_type_one_edittext);
    }

    /**
     * Returns the current text as a String, which is an empty string when nothing has been typed.
     */
    public String getEditText()
    {
        return editView.getText().toString();
    }
}
