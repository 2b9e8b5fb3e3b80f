/*
 * Shows the header of a bid project detail: the bulletin title and five labelled fields, with an
 * expand button handled by a throttled click listener built around this view. The child views are
 * found once in init, and setData fills them from a BulletinInfo.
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

public class BidProjectDetailTop extends LinearLayout {
	private View rootView;

	private TextView titleText;
	private ProjectDetailTypeOne winTimeItem;
	private ProjectDetailTypeOne locationItem;
	private ProjectDetailTypeTwo codeItem;
	private ProjectDetailTypeOne methodItem;
	private ProjectDetailTypeTwo tendereeItem;

	private RelativeLayout expandLayout;
	/**
	 * detailContainer, arrowImage and expanded are package-private, so same-package classes such
	 * as the expand listener given this view can read and change them.
	 */
	LinearLayout detailContainer;
	ImageView arrowImage;

	private BulletinInfo bulletin;

	boolean expanded = false;

	public BidProjectDetailTop(Context context) {
		super(context);
		init(context);
	}

	public BidProjectDetailTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BidProjectDetailTop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * purpose : bind the data to the item view input : data source output :
	 * nothing
	 */
	public void setData(BulletinInfo data) {
		// A null bulletin is stored but leaves the fields showing whatever they held before.
		this.bulletin = data;

		if (this.bulletin != null) {
			titleText.setText(this.bulletin.title);
			winTimeItem.setData("中标时间", this.bulletin.opened);
			// The raw location is passed through Utility.transtateLocation, and the method is
			// shown as the label BidTypes maps it to rather than the raw value.
			locationItem.setData("地区", Utility.transtateLocation(this.bulletin.location));
			codeItem.setData("采购编号", this.bulletin.project_code_number);
			methodItem.setData("采购方式", BidTypes.getBidTypeLabels().get(this.bulletin.method));
			tendereeItem.setData("采购人", this.bulletin.project_tenderee);
		}
	}

	private void init(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.module_bid_project_detail_top, this);
		titleText = (TextView) rootView.findViewById(R.id.topTitleText);
		winTimeItem = (ProjectDetailTypeOne) rootView
				.findViewById(R.id.winTimeItem);
		locationItem = (ProjectDetailTypeOne) rootView
				.findViewById(R.id.locationItem);
		codeItem = (ProjectDetailTypeTwo) rootView.findViewById(R.id.codeItem);
		methodItem = (ProjectDetailTypeOne) rootView.findViewById(R.id.methodItem);
		tendereeItem = (ProjectDetailTypeTwo) rootView.findViewById(R.id.tendereeItem);

		expandLayout = (RelativeLayout) rootView.findViewById(R.id.topExpandButton);
		arrowImage = (ImageView) rootView.findViewById(R.id.topArrowImage);
		detailContainer = (LinearLayout) rootView
				.findViewById(R.id.detailContainer);
		
		expandLayout.setOnClickListener(this.expandClickListener);
	}

	/**
	 * Field initializers run after the superclass constructor and before init() is called from the
	 * constructor body, so this listener already exists when init() attaches it, even though it is
	 * declared last.
	 */
	private ThrottledClickListener expandClickListener = new BidProjectDetailTopClickListener(this);
}
