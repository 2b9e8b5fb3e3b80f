/*
 * Shows the header of a bulletin that is no longer valid: its title, release time, reason,
 * tenderee, location, code number and bid method. initView inflates the layout, caches the rows
 * and attaches a click handler, built with this view, to the image row. setData fills the rows
 * from a BulletinInfo and leaves them unchanged when given null.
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
import com.valnorel.app.baseFunction.BidTypes;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.ThrottledClickListener;

public class InvalidProjectDetailTop extends LinearLayout{

    public InvalidProjectDetailTop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public InvalidProjectDetailTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InvalidProjectDetailTop(Context context) {
        super(context);
        initView(context);
    }

    private View rootView;
    private BulletinInfo bulletin;
    private TextView titleView;
    private ProjectDetailTypeOne releasedView;
    private ProjectDetailTypeTwo reasonView;
    private ProjectDetailTypeTwo tendereeView;
    private ProjectDetailTypeOne locationView;
    private ProjectDetailTypeTwo codeView;
    private ProjectDetailTypeOne methodView;
    private RelativeLayout clickRow;
    /**
     * thumbnail, contentContainer and expanded are package-visible, and this class never reads
     * them.
     */
    ImageView thumbnail;
    LinearLayout contentContainer;
    boolean expanded = false;

    /**
     * The location text goes through Utility.transtateLocation. The method label comes from
     * looking up bulletin.method in the bid type label map. A method with no entry gives null,
     * which is passed to the row unchanged.
     */
    public void setData(BulletinInfo data){
        bulletin = data;
        if (bulletin!=null){
            titleView.setText(bulletin.title);
            releasedView.setData(getResources().getString(R.string.projectDetail_releasedTime) ,bulletin.released);
            reasonView.setData(getResources().getString(R.string.projectDetail_timepast), bulletin.reason);
            tendereeView.setData(getResources().getString(R.string.bulletin_tenderee), bulletin.project_tenderee);
            locationView.setData(getResources().getString(R.string.bulletin_location), Utility.transtateLocation(bulletin.location));
            codeView.setData(getResources().getString(R.string.projectDetail_code), bulletin.project_code_number);
            methodView.setData(getResources().getString(R.string.bulletin_bidType), (String) BidTypes.getBidTypeLabels().get(bulletin.method));
        }
    }


    /**
     * Inflates into this view. clickHandler is a field initializer, so it already exists here even
     * though it is declared further down.
     */
    private void initView(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.invalid_project_detail_top_view,this);
        titleView = (TextView)rootView.findViewById(R.id.project_title);
        releasedView = (ProjectDetailTypeOne)rootView.findViewById(R.id.project_released);
        reasonView = (ProjectDetailTypeTwo)rootView.findViewById(R.id.project_reason);
        tendereeView = (ProjectDetailTypeTwo)rootView.findViewById(R.id.project_tenderee);
        locationView = (ProjectDetailTypeOne)rootView.findViewById(R.id.project_location);
        codeView = (ProjectDetailTypeTwo)rootView.findViewById(R.id.project_code);
        methodView = (ProjectDetailTypeOne)rootView.findViewById(R.id.project_method);
        clickRow = (RelativeLayout)rootView.findViewById(R.id.img_row);
        thumbnail = (ImageView) rootView.findViewById(R.id.img_thumbnail);
        contentContainer = (LinearLayout)rootView.findViewById(R.id.project_extra_container);
        clickRow.setOnClickListener(clickHandler);
    }



    private ThrottledClickListener clickHandler = new InvalidProjectDetailTopClickListener(this);
}
