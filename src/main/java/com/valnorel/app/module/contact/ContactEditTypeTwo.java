/*
 * Shows a labelled editable field with the same contract as ContactEditTypeOne but built from its
 * own layout and ids: setData seeds the label and the text, and getEditText returns the edited
 * value.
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

public class ContactEditTypeTwo extends LinearLayout
{

    private View rootView;

    private TextView labelView;

    private ClearEditText editView;

    /**
     * The views exist because every constructor runs init first. The value is only an initial
     * text, and whatever the user types replaces it.
     */
    public void setData(String label, String value)
    {
        labelView.setText(label);
        editView.setText(value);
    }

    public ContactEditTypeTwo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public ContactEditTypeTwo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactEditTypeTwo(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        // Inflating into this attaches the children to this view, so later lookups through
        // rootView search this layout.
        rootView = LayoutInflater.from(context).inflate(2130903173, this);
        labelView = (TextView) rootView.findViewById(R.id.contact_edit_type_two_label);
        editView = (ClearEditText) rootView.findViewById(R.id.contact_edit_type_two_edittext);
    }

    /**
     * Reads the live text each time it is called, so it reflects edits made after setData.
     */
    public String getEditText()
    {
        return editView.getText().toString();
    }
}
