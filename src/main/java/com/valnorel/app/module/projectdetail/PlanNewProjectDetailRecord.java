/*
 * Shows a list of dated records. The first two go in fixed rows, and any further records go in an
 * extra container revealed by a "more" row. initView inflates the layout, caches the rows and
 * attaches the more-row click handler. setData decides which parts to show from the record count.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.business.module.PlanNewInfo;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.List;

public class PlanNewProjectDetailRecord extends LinearLayout {
    public PlanNewProjectDetailRecord(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PlanNewProjectDetailRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlanNewProjectDetailRecord(Context context) {
        super(context);
        initView(context);
    }

    private View rootView;
    private Context context;
    private ProjectDetailTypeTwo firstRecordView;
    private ProjectDetailTypeTwo secondRecordView;
    LinearLayout extraContainer;
    private ImageView expandIcon;
    private RelativeLayout moreRow;
    ImageView moreIcon;
    /**
     * Package-visible, like extraContainer and moreIcon; this class never changes it.
     */
    boolean expanded = false;
    private List<PlanNewInfo.Record> records;

    private void initView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.plan_new_detailt_record_view,this);
        firstRecordView = (ProjectDetailTypeTwo)rootView.findViewById(R.id.firstRecord);
        secondRecordView = (ProjectDetailTypeTwo)rootView.findViewById(R.id.secondRecord);
        moreRow = (RelativeLayout)rootView.findViewById(R.id.moreContainer);
        moreIcon = (ImageView)rootView.findViewById(R.id.iv_more);
        expandIcon = (ImageView)rootView.findViewById(R.id.iv_expand);
        extraContainer = (LinearLayout)rootView.findViewById(R.id.extra_container);
        moreRow.setOnClickListener(moreClickHandler);
    }

    /**
     * Null or empty input hides the whole view. One record hides the second row, the expand icon
     * and the more row; two records hide only the icon and the more row. From three records up,
     * both rows are shown and every record from index 2 on becomes a new row. Example: five
     * records fill the fixed rows with records 0 and 1 and add three rows for records 2, 3 and 4.
     */
    public void setData(List<PlanNewInfo.Record> data){
        records = data;
        if (records==null || records.size()==0){
            setVisibility(GONE);
        }else if (records.size()==1){
            expandIcon.setVisibility(GONE);
            moreRow.setVisibility(GONE);
            secondRecordView.setVisibility(GONE);
            firstRecordView.setData(records.get(0).date, records.get(0).content);
        }else if(records.size()==2){
            expandIcon.setVisibility(GONE);
            moreRow.setVisibility(GONE);
            firstRecordView.setData(records.get(0).date, records.get(0).content);
            secondRecordView.setData(records.get(1).date, records.get(1).content);

        }else{
            expandIcon.setVisibility(VISIBLE);
            moreRow.setVisibility(VISIBLE);
            // Rows are appended without clearing extraContainer first, so a second call with three
            // or more records adds to the rows already there. Each new row gets full width, a 10
            // dp top margin, and gravity that is left-aligned and vertically centered.
            for(int i=2;i<records.size();i++){
                ProjectDetailTypeTwo v = new ProjectDetailTypeTwo(context);
                v.setData(records.get(i).date, records.get(i).content);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.topMargin = AppHelper.dpToPx(context,10f);
                lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                extraContainer.addView(v, lp);

            }
            firstRecordView.setData(records.get(0).date, records.get(0).content);
            secondRecordView.setData(records.get(1).date, records.get(1).content);

        }
    }

    /**
     * Exists before initView attaches it, since field initializers run before the constructor
     * body.
     */
    private ThrottledClickListener moreClickHandler = new PlanNewProjectDetailRecordClickListener(this);
}
