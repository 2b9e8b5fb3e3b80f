/*
 * Shows one enterprise as a list row with its name, its contact count and its address.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;

public class ContactItemView extends LinearLayout
{

    private Context context;

    private View rootView;

    private TextView nameView;

    private TextView countView;

    private TextView addressView;

    public ContactItemView(Context context)
    {
        super(context);
        init(context);
    }

    public ContactItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(2130903183, this);
        nameView = (TextView) rootView.findViewById(R.id.contact_item_name);
        countView = (TextView) rootView.findViewById(R.id.contact_item_count);
        addressView = (TextView) rootView.findViewById(R.id.contact_item_address);

    }

    /**
     * setData only delegates to setCustomer. The item must not be null, because its fields are
     * read without a check.
     */
    public void setData(Enterprise item)
    {
        setCustomer(item);
    }

    private void setCustomer(Enterprise item)
    {
        nameView.setText(item.getName());
        // The count line is made of a label, a colon, the count and the unit 人. A null count shows
        // as 0, and a contact_count of "5" gives label:5人.
        countView.setText(context.getString(2131100197) + ":"
                + (item.contact_count == null ? "0" : item.contact_count) + "人");
        // The address is appended straight after its label with no separator, and a null address
        // leaves only the bare label.
        addressView.setText(context.getString(2131099793)
                + (item.getAddress() == null ? "" : item.address));
    }

}
