/*
 * Shows one line of investment qualification text under a clickable row. initView inflates the
 * layout, caches the text, row and arrow views, and gives the row a new click handler built with
 * this view. setData only sets the text.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class InvestorQualificationView extends LinearLayout{
    private Context context;
    public InvestorQualificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public InvestorQualificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InvestorQualificationView(Context context) {
        super(context);
        initView(context);
    }

    private View rootView;
    /**
     * valueView, arrowView and expanded are package-visible; apart from setData setting the text,
     * this class never changes them.
     */
    TextView valueView;
    private RelativeLayout rowView;
    ImageView arrowView;
    boolean expanded = false;

    private void initView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.investor_qualification_view,this);
        valueView = (TextView)rootView.findViewById(R.id.tv_project_investment_info);
        rowView = (RelativeLayout)rootView.findViewById(R.id.rl_project_extra_info);
        arrowView = (ImageView)rootView.findViewById(R.id.imgArrow);
        rowView.setOnClickListener(new InvestorQualificationClickListener(this));

    }

    public void setData(String data){
        // A null value shows as an empty string.
        valueView.setText(data == null ? "" :data);
    }
}
