/*
 * Shows a bulletin's header: a title and six labelled rows filled from a BulletinInfo.
 * Construction inflates the layout and caches the rows, and setData writes a localized label and a
 * value into each row. Taps on the detail area go to a ProjectDetailTopClickListener built with
 * this view, which can reach the package-visible arrowImage, expanded flag and extraLayout.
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
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.business.module.BulletinInfo;

public class ProjectDetailTop extends LinearLayout {

	private TextView titleText;
	private ProjectDetailTypeOne methodView;
	private ProjectDetailTypeOne openedView;
	private ProjectDetailTypeTwo openPlaceView;
	private ProjectDetailTypeTwo subjectView;
	private ProjectDetailTypeTwo purchasedView;
	private ProjectDetailTypeTwo deadlineView;
	
	private RelativeLayout detailLayout;
	
	private View contentView;
	private BulletinInfo bulletinInfo;
	
	ImageView arrowImage;
	boolean expanded = false;
	
	LinearLayout extraLayout;
	
	/**
	 * A null bulletinInfo leaves every row unchanged. Most fields are passed as they are. A null
	 * opened value shows blank in its TypeOne row, while a null place, purchase or deadline value
	 * hides the value line of its TypeTwo row.
	 */
	public void setData(BulletinInfo bulletinInfo) {
		this.bulletinInfo = bulletinInfo;
		
		if (this.bulletinInfo != null) {
			titleText.setText(this.bulletinInfo.title);
			// method is passed to AppHelper.getButtonColorRes, and the result is read as a string
			// resource id to get the displayed text. A null method shows an empty value.
			methodView.setData(getResources().getString(R.string.project_detail_text_method), this.bulletinInfo.method == null ? "" : getResources().getString(AppHelper.getButtonColorRes(this.bulletinInfo.method)));
			openedView.setData(getResources().getString(R.string.project_detail_text_opened), this.bulletinInfo.opened);
			openPlaceView.setData(getResources().getString(R.string.project_detail_text_open_place), this.bulletinInfo.place_of_opening);
			// The subject row falls back to the title whenever subject_matter is null.
			subjectView.setData(getResources().getString(R.string.project_detail_text_subject_matter), this.bulletinInfo.subject_matter == null ? this.bulletinInfo.title : this.bulletinInfo.subject_matter);
			purchasedView.setData(getResources().getString(R.string.project_detail_text_purchased), this.bulletinInfo.purchased);
			deadlineView.setData(getResources().getString(R.string.project_detail_text_deadline), this.bulletinInfo.deadline);
		}
		
	}
	
	public ProjectDetailTop(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailTop(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Inflates the layout into this view and caches each child. Every lookup goes through
	 * contentView, which is this view itself because inflate with a root returns that root.
	 */
	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(2130903215, this);
		titleText = (TextView) contentView.findViewById(2131493247);
		
		methodView = (ProjectDetailTypeOne) contentView.findViewById(R.id.project_detail_method);
		openedView = (ProjectDetailTypeOne) contentView.findViewById(R.id.project_detail_opened);
		openPlaceView = (ProjectDetailTypeTwo) contentView.findViewById(R.id.project_detail_open_place);
		subjectView = (ProjectDetailTypeTwo) contentView.findViewById(R.id.subject);
		purchasedView = (ProjectDetailTypeTwo) contentView.findViewById(R.id.purchased);
		deadlineView = (ProjectDetailTypeTwo) contentView.findViewById(R.id.deadline);
		
		detailLayout = (RelativeLayout) contentView.findViewById(R.id.projectDetailLayout);
		arrowImage = (ImageView) contentView.findViewById(R.id.imageView);
		extraLayout = (LinearLayout) contentView.findViewById(R.id.projectDetailExtraLayout);
		
		// Each header gets its own listener instance, built with this view.
		detailLayout.setOnClickListener(new ProjectDetailTopClickListener(this));
	}

}
