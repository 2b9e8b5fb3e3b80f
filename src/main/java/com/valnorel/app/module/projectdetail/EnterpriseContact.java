/*
 * Shows a contact block with name, phone, fax, email and address rows, filled from a map whose
 * keys come from string resources. initView inflates the layout and gives both clickable rows one
 * shared handler built with this view. setData writes each row. It shows an empty string when a
 * key is absent or its value is null or empty. The map and the outside StringChoiceListener are
 * kept in package-visible fields.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.Map;

public class EnterpriseContact  extends LinearLayout {

    public EnterpriseContact(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public EnterpriseContact(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EnterpriseContact(Context context) {
        super(context);
        initView(context);
    }



    private View rootView;
    private RelativeLayout rowOne;
    private RelativeLayout rowTwo;
    private ProjectDetailTypeThree nameView;
    private ProjectDetailTypeThree phoneView;
    private ProjectDetailTypeThree faxView;
    private ProjectDetailTypeThree emailView;
    private ProjectDetailTypeThree addressView;

    /**
     * Holds the last map passed to setData; it is null until then.
     */
    Map<String, Object> dataMap;
    StringChoiceListener clickListener;

    /**
     * The name goes through without the presence check that the other four rows get, so a missing
     * name reaches nameView as null. Example: a map with phone "123" and fax "  456 " but no email
     * gives phone "123", fax "456" after the trim, and email "". A null map changes nothing.
     */
    public void setData(Map<String, Object> data){
        dataMap = data;
        if (dataMap!=null){
            // Any exception ends the block, such as a ClassCastException from a value that is not
            // a String. Rows written before it show the new data; later rows keep what they showed
            // before.
            try {
                nameView.setData(getResources().getString(R.string.projectDetail_contact_name), (String) data.get(getResources().getString(R.string.filed_projectDetail_contactName)));
                if (data.containsKey(getResources().getString(R.string.filed_projectDetail_contactPhone))) {
                    if (!TextUtils.isEmpty((String) data.get(getResources().getString(R.string.filed_projectDetail_contactPhone)))) {
                        phoneView.setData(getResources().getString(R.string.projectDetail_contact_phone), (String) data.get(getResources().getString(R.string.filed_projectDetail_contactPhone)));
                    } else {
                        phoneView.setData(getResources().getString(R.string.projectDetail_contact_phone), "");
                    }
                } else {
                    phoneView.setData(getResources().getString(R.string.projectDetail_contact_phone), "");
                }
                if (data.containsKey(getResources().getString(R.string.filed_projectDetail_contactFax))) {
                    if (!TextUtils.isEmpty((String) data.get(getResources().getString(R.string.filed_projectDetail_contactFax)))) {
                        // Only fax is trimmed; every other row shows its value as stored.
                        faxView.setData(getResources().getString(R.string.projectDetail_contact_fax), ((String) data.get(getResources().getString(R.string.filed_projectDetail_contactFax))).trim());
                    } else {
                        faxView.setData(getResources().getString(R.string.projectDetail_contact_fax), "");
                    }
                } else {
                    faxView.setData(getResources().getString(R.string.projectDetail_contact_fax), "");
                }
                if (data.containsKey(getResources().getString(R.string.filed_projectDetail_contactEmail))) {
                    if (!TextUtils.isEmpty((String) data.get(getResources().getString(R.string.filed_projectDetail_contactEmail)))) {
                        emailView.setData(getResources().getString(R.string.projectDetail_contact_email), (String) data.get(getResources().getString(R.string.filed_projectDetail_contactEmail)));
                    } else {
                        emailView.setData(getResources().getString(R.string.projectDetail_contact_email), "");
                    }
                } else {
                    emailView.setData(getResources().getString(R.string.projectDetail_contact_email), "");
                }
                if (data.containsKey(getResources().getString(R.string.filed_projectDetail_contactAddress))) {
                    if (!TextUtils.isEmpty((String) data.get(getResources().getString(R.string.filed_projectDetail_contactAddress)))) {
                        addressView.setData(getResources().getString(R.string.projectDetail_contact_address), (String) data.get(getResources().getString(R.string.filed_projectDetail_contactAddress)));
                    } else {
                        addressView.setData(getResources().getString(R.string.projectDetail_contact_address), "");
                    }
                } else {
                    addressView.setData(getResources().getString(R.string.projectDetail_contact_address), "");
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }


    /**
     * rowClickHandler is a field initializer, which runs before the constructor body calls this
     * method. So the handler is already set when it is attached to both rows here.
     */
    private void initView(Context context){

        rootView = LayoutInflater.from(context).inflate(R.layout.enterprisecontact_view,this);
        nameView = (ProjectDetailTypeThree)rootView.findViewById(R.id.contact_name);
        phoneView = (ProjectDetailTypeThree)rootView.findViewById(R.id.contact_phone);
        faxView = (ProjectDetailTypeThree)rootView.findViewById(R.id.contact_fax);
        emailView = (ProjectDetailTypeThree)rootView.findViewById(R.id.contact_email);
        addressView = (ProjectDetailTypeThree)rootView.findViewById(R.id.contact_address);
        rowOne = (RelativeLayout)rootView.findViewById(R.id.rowOne);
        rowOne.setOnClickListener(rowClickHandler);
        rowTwo = (RelativeLayout)rootView.findViewById(R.id.rowTwo);
        rowTwo.setOnClickListener(rowClickHandler);

    }

    private ThrottledClickListener rowClickHandler = new EnterpriseContactClickListener(this);




    /**
     * The listener is only stored; this class never calls it.
     */
    public void setClickListener(StringChoiceListener listener){
        clickListener = listener;
    }

}
