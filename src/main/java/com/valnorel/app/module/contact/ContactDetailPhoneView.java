/*
 * Lists a contact's two phone numbers as ContactDetailPhoneItemView rows inside a container, and
 * every row forwards taps to the same ValueSelectedListener.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo.Contact;

public class ContactDetailPhoneView extends LinearLayout
{

    private Context context;

    private View rootView;

    private LinearLayout itemContainer;

    public ContactDetailPhoneView(Context context)
    {
        super(context);
        init(context);
    }

    public ContactDetailPhoneView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactDetailPhoneView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(2130903166, this);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.contact_detail_phone_container);
    }

    public void setData(Contact contact, ValueSelectedListener valueSelectedListener)
    {
        // A null contact leaves the rows from the previous call in place.
        if (contact != null)
        {
            // The old rows are cleared first so that repeated setData calls do not pile up
            // duplicate rows.
            itemContainer.removeAllViews();
            // Exactly two rows are always built, phone_number_1 first and phone_number_2 second,
            // even when a number is empty. A row with an empty number simply ignores taps.
            for (int i = 0; i < 2; i++)
            {
                ContactDetailPhoneItemView itemView = new ContactDetailPhoneItemView(context);
                if (i == 0)
                {
                    itemView.setData(getResources().getString(2131100339),contact.getPhone_number_1(), valueSelectedListener);
                } else if (i == 1)
                {
                    itemView.setData(getResources().getString(2131100204), contact.getPhone_number_2(), valueSelectedListener);
                }
                itemContainer.addView(itemView);
            }
        }
    }

}
