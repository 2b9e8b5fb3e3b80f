/*
 * Builds the top block of a contact's detail page: the name is always visible, and the other
 * fields sit in a container that folds and unfolds when the toggle row is tapped. setData copies
 * one Contact into labelled rows and shows each null field as an empty string. onClick flips the
 * expanded flag, the container's visibility and the toggle icon together, then records a tracking
 * event for the fold or the unfold. The flag starts false, so the first tap always shows the
 * container, whatever visibility the layout started with.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeFour;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeThree;

public class ContactDetailTop extends LinearLayout implements View.OnClickListener
{

    private Context context;

    private RelativeLayout toggleLayout;

    private LinearLayout detailContainer;

    private TextView nameView;

    /**
     * Single-line fields use ProjectDetailTypeThree, while address and summary use
     * ProjectDetailTypeFour. Every row takes a label and a value through setData.
     */
    private ProjectDetailTypeThree enterpriseItem, departmentItem, positionItem, emailItem, genderItem, birthdateItem, postCodeItem;

    private ProjectDetailTypeFour addressItem, summaryItem;

    private ImageView toggleIcon;

    private Contact contact;

    private View rootView;

    /**
     * Only onClick changes this flag. setData does not reset it, so a view that is filled again
     * keeps its current fold state.
     */
    private boolean expanded = false;

    public ContactDetailTop(Context context)
    {
        super(context);
        init(context);
    }

    public ContactDetailTop(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactDetailTop(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(2130903167, this);
        nameView = (TextView) rootView.findViewById(R.id.contact_detail_top_name);
        enterpriseItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_enterprise);
        departmentItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_department);
        positionItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_position);
        emailItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_email);
        genderItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_gender);
        birthdateItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_birthdate);
        addressItem = (ProjectDetailTypeFour) rootView.findViewById(R.id.contact_detail_top_address);
        postCodeItem = (ProjectDetailTypeThree) rootView.findViewById(R.id.contact_detail_top_postcode);
        summaryItem = (ProjectDetailTypeFour) rootView.findViewById(R.id.contact_detail_top_summary);
        detailContainer = (LinearLayout) rootView.findViewById(R.id.contact_detail_top_container);
        toggleIcon = (ImageView) rootView.findViewById(R.id.contact_detail_top_toggle);
        toggleLayout = (RelativeLayout) rootView.findViewById(R.id.contact_detail_top_toggle_layout);
        // Only the toggle row listens for taps, so tapping elsewhere in the block neither folds
        // nor unfolds it.
        toggleLayout.setOnClickListener(this);

    }

    public void setData(Contact item)
    {
        contact = item;

        // With a null contact the stored field is cleared, but every row keeps the text it already
        // showed.
        if (contact != null)
        {

            nameView.setText(item.getName());
            
            enterpriseItem.setData(context.getString(2131099990),contact.enterprise_name==null? "":contact.enterprise_name);
            departmentItem.setData(context.getString(2131100075), contact.department_name==null?"":contact.department_name);
            positionItem.setData(context.getString(2131100210), contact.position==null?"":contact.position);
            emailItem.setData(context.getString(2131100016), contact.email==null?"":contact.email);
            // An empty gender, or the literal text "null" in any letter case, is shown as a blank
            // value.
            if (TextUtils.isEmpty(contact.gender)||contact.gender.equalsIgnoreCase("null"))
            {
                genderItem.setData(context.getString(2131100211),"");
            } else
            {
                // "M" or "m" shows 男, and any other non-empty value shows 女. For example, "F" and
                // "X" both give 女.
                genderItem.setData(context.getString(2131100211),contact.gender.equalsIgnoreCase("M")?"男":"女");
            }
            
            
            birthdateItem.setData(context.getString(2131099961), contact.birthdate==null? "":contact.birthdate);
            addressItem.setData(context.getString(2131099947), contact.address==null? "":contact.address);
            postCodeItem.setData(context.getString(2131100184), contact.post_code==null? "":contact.post_code);
            summaryItem.setData(context.getString(2131100102), contact.summary==null? "":contact.summary);
        }

    }

    @Override
    public void onClick(View v)
    {
        // Each branch updates the flag, the visibility, the icon and the tracking event together,
        // so the four stay in step from one tap to the next.
        if (expanded)
        {
            expanded = false;
            detailContainer.setVisibility(View.GONE);
            toggleIcon.setImageResource(2130837559);
            // Folding and unfolding are tracked as two separate events, so the statistics can tell
            // them apart.
            GlobalStore.getStatisticsHelper().trackEvent(
                    TrackingEventNames.clickConnectDetailPageFoldButton);
        } else
        {
            expanded = true;
            detailContainer.setVisibility(View.VISIBLE);
            toggleIcon.setImageResource(2130837560);
            GlobalStore.getStatisticsHelper().trackEvent(
                    TrackingEventNames.clickConnectDetailPageUnfoldButton);
        }
    }

}
