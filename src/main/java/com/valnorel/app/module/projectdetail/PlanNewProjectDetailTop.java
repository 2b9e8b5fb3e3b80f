/*
 * Shows a planned project's header: a title plus a fixed set of labelled rows, each filled from
 * one field of a PlanNewInfo. Construction inflates the layout and looks up every row view once.
 * setData then writes a localized label and a value into each row, using an empty string for any
 * null field and passing coded fields through Utility helpers. Taps on the detail area go to a
 * PlanNewProjectDetailTopClickListener built with this view, which can reach the package-visible
 * arrowImage, expanded flag and extraLayout.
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
import com.valnorel.app.business.module.PlanNewInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.ThrottledClickListener;

public class PlanNewProjectDetailTop extends LinearLayout {

	private TextView titleText;
	/**
	 * ProjectDetailTypeOne rows always show their value line. The ProjectDetailTypeTwo rows
	 * (address and budget description) hide their value line when the text is empty.
	 */
	private ProjectDetailTypeOne budgetView;
	private ProjectDetailTypeTwo addressView;
	private ProjectDetailTypeOne openDateView;
	private ProjectDetailTypeOne releaseDateView;
	private ProjectDetailTypeOne levelView;
	private ProjectDetailTypeOne locationView;
	private ProjectDetailTypeTwo budgetDescriptionView;
	private ProjectDetailTypeOne constructionAreaView;
	private ProjectDetailTypeOne occupationAreaView;
	private ProjectDetailTypeOne engineeringTypeView;
	private ProjectDetailTypeOne bulletinProjectView;
	private ProjectDetailTypeOne ownerTypeView;
	private ProjectDetailTypeOne projectPhaseView;
	private ProjectDetailTypeOne finishDateView;
	private ProjectDetailTypeOne updateDateView;
	
	private RelativeLayout detailLayout;
	
	private View contentView;
	private PlanNewInfo planInfo;
	
	/**
	 * arrowImage, expanded and extraLayout are package-private, so other classes in this package
	 * can reach them, such as the click listener built with this view. This class only assigns
	 * them during lookup.
	 */
	ImageView arrowImage;
	boolean expanded = false;
	
	LinearLayout extraLayout;
	/**
	 * Created by the field initializer, so it exists before any constructor body calls initViews,
	 * which attaches it to detailLayout.
	 */
	private ThrottledClickListener clickListener = new PlanNewProjectDetailTopClickListener(this);
	
	/**
	 * A null planInfo is stored, but every row keeps whatever it showed before. Each row gets its
	 * label from string resources. A null field becomes an empty value, so a ProjectDetailTypeTwo
	 * row hides its value line while a ProjectDetailTypeOne row shows a blank value.
	 */
	public void setData(PlanNewInfo planInfo) {
		this.planInfo = planInfo;
		if (this.planInfo != null) {
			titleText.setText(this.planInfo.title);
			// Budget, level, location, engineering type, bulletin project, owner type and phase go
			// through Utility to become display text. The remaining fields are shown as stored.
			budgetView.setData(getResources().getString(R.string.project_detail_text_total_building), this.planInfo.project_budget == null ? "" : Utility.translateBudget(this.planInfo.project_budget));
			addressView.setData(getResources().getString(R.string.project_detail_text_address), this.planInfo.project_address == null ? "" : this.planInfo.project_address);
			openDateView.setData(getResources().getString(R.string.project_detail_text_plan_open_time), this.planInfo.open_date == null ? "" : this.planInfo.open_date);
			releaseDateView.setData(getResources().getString(R.string.project_detail_text_plan_release_date), this.planInfo.release_date == null ? "" : this.planInfo.release_date);
			levelView.setData(getResources().getString(R.string.project_detail_text_projectlevel), this.planInfo.project_level == null ? "" : Utility.projectLevel(this.planInfo.project_level));
			locationView.setData(getResources().getString(R.string.project_detail_text_location), this.planInfo.location == null ? "" : Utility.transtateLocation(this.planInfo.location));
			
			budgetDescriptionView.setData(getResources().getString(R.string.project_detail_text_budget_description), this.planInfo.budget_description == null ? "" : this.planInfo.budget_description);
			// The unit text is appended only when construction_area is present. For example, a
			// value of 1200 shows as 1200 followed by the unit string, while null gives an empty
			// value with no unit.
			constructionAreaView.setData(getResources().getString(R.string.project_detail_text_construction_area), this.planInfo.construction_area == null ? "" : this.planInfo.construction_area+getResources().getString(R.string.project_detail_text_construction_area_unit));
			occupationAreaView.setData(getResources().getString(R.string.project_detail_text_occupation_area), this.planInfo.occupation_area == null ? "" : this.planInfo.occupation_area);
			engineeringTypeView.setData(getResources().getString(R.string.project_detail_text_engineering_type), this.planInfo.engineering_type == null ? "" : Utility.engineeringType(this.planInfo.engineering_type));
			bulletinProjectView.setData(getResources().getString(R.string.project_detail_text_bulletin_project), this.planInfo.bulletin_project == null ? "" : Utility.bulletinProject(this.planInfo.bulletin_project));
			ownerTypeView.setData(getResources().getString(R.string.project_detail_text_owner_type), this.planInfo.owner_type == null ? "" : Utility.ownerType(this.planInfo.owner_type));
			projectPhaseView.setData(getResources().getString(R.string.project_detail_text_project_phase), this.planInfo.project_phase == null ? "" : Utility.projectPhase(this.planInfo.project_phase));
			finishDateView.setData(getResources().getString(R.string.finish_date_tips), this.planInfo.finish_date == null ? "" : this.planInfo.finish_date);
			updateDateView.setData(getResources().getString(R.string.project_detail_text_update_date), this.planInfo.update_date == null ? "" : this.planInfo.update_date);
		}
	}
	
	/**
	 * All three constructors call initViews, so the row views are ready whether this view is
	 * inflated from XML or created in code.
	 */
	public PlanNewProjectDetailTop(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public PlanNewProjectDetailTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public PlanNewProjectDetailTop(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Inflates the layout into this view, then caches each child. Some lookups call this view's
	 * findViewById and others go through contentView. Because inflate with a root returns that
	 * root, both search the same tree.
	 */
	private void initViews(Context context) {

		contentView = LayoutInflater.from(context).inflate(
				2130903201, this);
		titleText = (TextView) contentView
				.findViewById(2131493821);	
		budgetView = (ProjectDetailTypeOne) findViewById(R.id.total_budget);
		addressView=(ProjectDetailTypeTwo) findViewById(R.id.address);
		openDateView=(ProjectDetailTypeOne) findViewById(R.id.open_date);
		releaseDateView=(ProjectDetailTypeOne) findViewById(R.id.release_date);
		levelView=(ProjectDetailTypeOne) findViewById(R.id.levelView);
		locationView=(ProjectDetailTypeOne) findViewById(R.id.locationView);
		budgetDescriptionView=(ProjectDetailTypeTwo) findViewById(R.id.budgetDescriptionView);
		constructionAreaView=(ProjectDetailTypeOne) findViewById(R.id.constructionAreaView);
		occupationAreaView=(ProjectDetailTypeOne) findViewById(R.id.occupationAreaView);
		engineeringTypeView=(ProjectDetailTypeOne) findViewById(R.id.engineeringTypeView);
		bulletinProjectView=(ProjectDetailTypeOne) findViewById(R.id.bulletinProjectView);
		ownerTypeView=(ProjectDetailTypeOne) findViewById(R.id.ownerTypeView);
		projectPhaseView=(ProjectDetailTypeOne) findViewById(R.id.projectPhaseView);
		finishDateView=(ProjectDetailTypeOne) findViewById(R.id.finish_date_view);
		updateDateView=(ProjectDetailTypeOne) findViewById(R.id.update_date_view);
		detailLayout=(RelativeLayout) contentView.findViewById(R.id.detailLayout);
		arrowImage=(ImageView) contentView.findViewById(2131493840);
		extraLayout=(LinearLayout) contentView.findViewById(R.id.extraLayout);
		
		// detailLayout must be present in the inflated layout, or this call throws a
		// NullPointerException.
		detailLayout.setOnClickListener(clickListener);
	}
	
}
