/*
 * Renders the detail fields of a Responsible as "Label: value" lines, hiding some rows depending
 * on the state code. setData builds each text from a string resource, a colon, a space and the
 * value, using an empty string for any null value. Location goes through Utility.transtateLocation
 * first. State "1" or "2" hides the requirements block, and only state "2" shows the abandon date
 * and reason. Nothing here makes those views visible again, so a view reused for another state
 * keeps any row an earlier call hid.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.TaskInfo.Responsible;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeFour;

public class ProjectInfomationButtonView extends LinearLayout {
	private Context context;
	private View rootView;

	private TextView locationLabel;
	private TextView purchasedView;
	private ProjectDetailTypeFour openingPlaceView;
	private ProjectDetailTypeFour requirementsView;
	private TextView createrView;
	private TextView createdView;
	private TextView modifiedView;
	private TextView abandonDateView;
	private ProjectDetailTypeFour reasonView;
	private TextView deadlineView;
	private TextView openedView;

	public ProjectInfomationButtonView(Context context) {
		super(context);
		this.initView(context);
	}

	public ProjectInfomationButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ProjectInfomationButtonView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.project_infomation_button_view, this);
		this.locationLabel = (TextView) this.rootView
				.findViewById(R.id.textview_location);
		this.purchasedView = (TextView) this.rootView
				.findViewById(R.id.textview_purchased);
		this.deadlineView = (TextView) this.rootView
				.findViewById(R.id.textview_deadline);
		this.openedView = (TextView) this.rootView
				.findViewById(R.id.textview_opened);
		this.openingPlaceView = (ProjectDetailTypeFour) this.rootView
				.findViewById(R.id.responsible_type2_opening);
		this.requirementsView = (ProjectDetailTypeFour) this.rootView
				.findViewById(R.id.responsible_type2_content);
		this.createrView = (TextView) this.rootView
				.findViewById(R.id.textview_created);
		this.createdView = (TextView) this.rootView
				.findViewById(R.id.textview_creater);
		this.modifiedView = (TextView) this.rootView
				.findViewById(R.id.textview_modified);
		this.abandonDateView = (TextView) this.rootView
				.findViewById(R.id.textview_abandon_date);
		this.reasonView = (ProjectDetailTypeFour) this.rootView
				.findViewById(R.id.responsible_type2_reason);
	}

	public void setData(Responsible data) {
		if (data != null) {

			// The result has the form label, colon, space, then the translated location; for
			// example, a "Location" label gives "Location: " followed by the translated value.
			locationLabel.setText(this.context
					.getString(R.string.responsible_location)
					+ ":"
					+ " "
					+ Utility.transtateLocation(data.location));
			purchasedView
					.setText(this.context
							.getString(R.string.responsible_purchased)
							+ ":"
							+ " "
							+ (data.purchased == null ? "" : data.purchased));

			deadlineView
					.setText(this.context
							.getString(R.string.responsible_deadline)
							+ ":"
							+ " "
							+ (data.deadline == null ? "" : data.deadline));
			openedView.setText(this.context
					.getString(R.string.responsible_opened)
					+ ":"
					+ " "
					+ (data.opened == null ? "" : data.opened));

			// ProjectDetailTypeFour items take the label with its colon but no space, and the
			// value as a separate argument.
			openingPlaceView.setData(
					this.context.getString(R.string.responsible_opening) + ":",
					data.place_of_opening == null ? "" : data.place_of_opening);
			// data.state must be non-null here, because calling equalsIgnoreCase on null throws
			// NullPointerException. On these digit codes the comparison works as plain equality.
			if (data.state.equalsIgnoreCase("1")
					|| data.state.equalsIgnoreCase("2")) {
				requirementsView.setVisibility(View.GONE);
			} else {
				requirementsView.setData(
						this.context
								.getString(R.string.responsible_requirements)
								+ ":",
						data.requirements == null ? "" : data.requirements);
			}

			createrView
					.setText(this.context
							.getString(R.string.responsible_creater)
							+ ":"
							+ " "
							+ (data.creater_name == null ? ""
									: data.creater_name));

			createdView
					.setText(this.context
							.getString(R.string.responsible_created)
							+ ":"
							+ " "
							+ (data.created == null ? "" : data.created));

			// This is the only line with no colon added; the label comes from a different resource
			// and is followed only by a space.
			modifiedView
					.setText((this.context
							.getString(R.string.string_responsible_modified))
							+ " " + (data.modified == null ? "" : data.modified));

			// Only state "2" reaches the else branch, which fills the abandon date and the reason.
			if (!data.state.equalsIgnoreCase("2")) {
				abandonDateView.setVisibility(View.GONE);
				reasonView.setVisibility(View.GONE);
			} else {
				abandonDateView.setText(this.context
						.getString(R.string.responsible_abandondate)
						+ ":"
						+ " "
						+ (data.abandondate == null ? ""
								: data.abandondate));
				reasonView.setData(
						this.context.getString(R.string.string_reason) + ":",
						data.reason == null ? "" : data.reason);
			}

		}
	}
}
