/*
 * Shows one company card (title, type, address, phone and a detail button) on a project detail
 * page. Every constructor inflates the layout through initView. setData then uses the kind number
 * to pick the title and the map keys to read, and attaches the click handler to the detail button.
 * The map keys are themselves string resources, so a key's resource text must match the key the
 * data map actually carries. The kind and the outside listener are kept in package-visible fields.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.Map;

public class Enterprise extends LinearLayout {

    private View rootView;
    private ProjectDetailTypeThree typeView;
    private ProjectDetailTypeFour addressView;
    private ProjectDetailTypeFour phoneView;

    private TextView detailButton;
    private TextView titleView;
    private Map<String,Object> dataMap;
    /**
     * Package-visible and set only through setClickListener; this class never calls it.
     */
    IndexSelectListener clickListener;
    /**
     * Holds 0, 1 or 2 as passed to setData; any other value is stored, but no field is filled.
     */
    int enterpriseKind;


    public Enterprise(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public Enterprise(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Enterprise(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Kind 0 reads the proposer type key, kind 1 the design type key and kind 2 the enterprise
     * type key. Address and phone use the same keys for all three kinds. A null map leaves every
     * view unchanged and attaches no click handler. Values are cast to String, so a value of
     * another type throws ClassCastException.
     */
    public void setData(int kind,Map<String,Object> data){
        dataMap = data;
        enterpriseKind = kind;
        if (dataMap!=null){
            detailButton.setOnClickListener(clickHandler);
            switch (kind){
                case 0:
                    titleView.setText(getResources().getString(R.string.enterpriseType_proposer));
                    typeView.setData(getResources().getString(R.string.projectDetail_enterpriseType), Utility.enterpriseType((String) dataMap.get(getResources().getString(R.string.filed_projectDetail_proposerType))));
                    addressView.setData(getResources().getString(R.string.projectDetail_address), (String) dataMap.get(getResources().getString(R.string.projectDetail_address)));
                    // Only this phone lookup is guarded. If it throws, the stack trace is printed,
                    // and the title, type and address already set stay shown.
                    try {
                        phoneView.setData(getResources().getString(R.string.projectDetail_phone), (String) dataMap.get(getResources().getString(R.string.projectDetail_phone)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 1:
                    titleView.setText(getResources().getString(R.string.enterpriseType_designer));
                    typeView.setData(getResources().getString(R.string.projectDetail_enterpriseType), Utility.designerType((String) dataMap.get(getResources().getString(R.string.filed_projectDetail_designType))));
                    addressView.setData(getResources().getString(R.string.projectDetail_address), (String) dataMap.get(getResources().getString(R.string.projectDetail_address)));
                    phoneView.setData(getResources().getString(R.string.projectDetail_phone), (String) dataMap.get(getResources().getString(R.string.projectDetail_phone)));
                    break;
                case 2:
                    titleView.setText(getResources().getString(R.string.enterpriseType_constructer));
                    // For this kind, one resource serves as both the row label and the map key.
                    typeView.setData(getResources().getString(R.string.enterpriseType_enterpriseType), Utility.constructType((String) dataMap.get(getResources().getString(R.string.enterpriseType_enterpriseType))));
                    addressView.setData(getResources().getString(R.string.projectDetail_address), (String) dataMap.get(getResources().getString(R.string.projectDetail_address)));
                    phoneView.setData(getResources().getString(R.string.projectDetail_phone), (String) dataMap.get(getResources().getString(R.string.projectDetail_phone)));
                    break;
                default:break;
            }

        }
    }

    /**
     * Inflates the layout with this view as the parent, then caches the child views that setData
     * fills. It must run before setData.
     */
    public void initView(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.enterprise_view, this);
        titleView = (TextView) rootView.findViewById(R.id.enterprise_title);
        typeView = (ProjectDetailTypeThree) rootView.findViewById(R.id.enterprise_type);
        addressView = (ProjectDetailTypeFour) rootView.findViewById(R.id.enterprise_address);
        phoneView = (ProjectDetailTypeFour) rootView.findViewById(R.id.enterprise_phone);
        detailButton = (TextView) rootView.findViewById(R.id.enterprise_detail_button);
    }

    public void setClickListener(IndexSelectListener listener){
        clickListener = listener;
    }

    /**
     * Field initializers run before any constructor body, so this handler exists before setData
     * can attach it.
     */
    private ThrottledClickListener clickHandler = new EnterpriseClickListener(this);
}
