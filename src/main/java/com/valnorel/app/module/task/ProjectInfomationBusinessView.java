/*
 * Shows three label and value rows for a responsible entry: state, enterprise name and amount.
 * setData fills each ProjectInfomationItemView with a label from string resources and a value from
 * the Responsible; a null Responsible leaves the rows as they were.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.business.module.TaskInfo.Responsible;
import com.valnorel.app.common.Utility;

public class ProjectInfomationBusinessView extends LinearLayout {
	private Context context;
	private View rootView;

	private ProjectInfomationItemView stateItem;
	private ProjectInfomationItemView enterpriseItem;
	private ProjectInfomationItemView amountItem;

	public ProjectInfomationBusinessView(Context context) {
		super(context);
		this.initView(context);
	}

	public ProjectInfomationBusinessView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ProjectInfomationBusinessView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.project_infomation_business_view, this);
		this.stateItem = (ProjectInfomationItemView) this.rootView
				.findViewById(R.id.item_state);
		this.enterpriseItem = (ProjectInfomationItemView) this.rootView
				.findViewById(R.id.item_enterprise);
		this.amountItem = (ProjectInfomationItemView) this.rootView
				.findViewById(R.id.item_amount);
	}

	public void setData(Responsible data) {
		if (data != null) {

			// Utility.state turns the raw state code into display text before it is shown.
			stateItem.setData(this.context.getString(R.string.responsible_state), Utility.state(data.state));
			// enterprise_name is passed as it is, with no null substitution.
			enterpriseItem.setData(
					this.context.getString(R.string.responsible_enterprise),
					data.enterprise_name);
			// A null amount is shown as empty text.
			amountItem.setData(
					this.context.getString(R.string.responsible_amount),
					(data.amount == null ? "" : data.amount));

		}

	}

}
