/*
 * Fills the lower section of a contact's detail page: a header, the first related business and
 * four label/value rows taken from the modified, modifier_name, created and creater_name fields.
 * setData does all the work from one Contact, turning each null field into an empty string, and
 * changes nothing when the contact is null.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeFour;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeThree;

public class ContactDetailButtonView extends LinearLayout
{

    private Context context;

    private View rootView;

    private TextView headerView, relatedView;

    /**
     * Three rows use ProjectDetailTypeFour and the creator row uses ProjectDetailTypeThree. All
     * four are filled the same way, through setData(label, value).
     */
    private ProjectDetailTypeFour modifiedItem, modifierItem, createdItem;

    private ProjectDetailTypeThree creatorItem;

    public ContactDetailButtonView(Context context)
    {
        super(context);
        init(context);
    }

    public ContactDetailButtonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactDetailButtonView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(2130903164, this);
        headerView = (TextView) rootView.findViewById(R.id.contact_detail_button_header);
        relatedView = (TextView) rootView.findViewById(R.id.contact_detail_button_related);
        modifiedItem = (ProjectDetailTypeFour) rootView.findViewById(R.id.contact_detail_button_modified);
        modifierItem = (ProjectDetailTypeFour) rootView.findViewById(R.id.contact_detail_button_modifier);
        createdItem = (ProjectDetailTypeFour) rootView.findViewById(R.id.contact_detail_button_created);
        creatorItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_button_creator);

    }

    public void setData(Contact contact)
    {
        // A null contact leaves every view as it was, the header included.
        if (contact != null)
        {
            headerView.setText(context.getString(2131100076));
            try
            {
                // Only the first related business is shown. With a null or empty list, the related
                // text keeps whatever it showed before, which matters when this view is filled
                // again for another contact.
                if (contact.related_business != null && contact.related_business.size() > 0)
                {
                    relatedView.setText(contact.related_business.get(0));
                }
                // Each null value becomes an empty string, so the row still shows its label next
                // to a blank value.
                modifiedItem.setData(context.getString(2131100105), contact.modified == null ? ""
                        : contact.modified);
                modifierItem.setData(context.getString(2131100106), contact.modifier_name == null ? ""
                        : contact.modifier_name);
                createdItem.setData(context.getString(2131100107), contact.created == null ? ""
                        : contact.created);
                creatorItem.setData(context.getString(2131100108), contact.creater_name == null ? ""
                        : contact.creater_name);
            } catch (Exception e)
            {
                
            }

        }
    }

}
