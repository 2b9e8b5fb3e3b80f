/*
 * Combines a responsible-person row and a participant row for a task. setData fills the
 * responsible row from the Responsible's assignee fields and asks the bulletin module for the
 * participants, with callbacks bound to this view. setParticipants passes a list of charge persons
 * on to the participant row. Clicks on either row go to one shared ChargeViewClickListener, and
 * the ChargeActionListener from the setter is kept in a package-private field.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

public class TaskDynamicsChargeView extends LinearLayout {
	private Context context;

	public TaskDynamicsChargeView(Context context) {
		super(context);
		initView(context);
	}

	public TaskDynamicsChargeView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TaskDynamicsChargeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private View rootView;
	private ResponsiblePersonItem responsibleItem;
	ParticipatePersonItem participateItem;

	private void initView(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(
				R.layout.task_dynamics_charge_view, this);
		this.responsibleItem = (ResponsiblePersonItem) rootView
				.findViewById(R.id.task_dynamics_charge_view_responsible_item);
		this.participateItem = (ParticipatePersonItem) rootView
				.findViewById(R.id.task_dynamics_charge_view_participate_item);

		// itemClickListener is set by a field initializer, which Java runs after super() and
		// before the constructor body calls initView, so both rows get a non-null listener here.
		this.responsibleItem.setOnClickListener(itemClickListener);
		this.participateItem.setOnClickListener(itemClickListener);
	}

	ChargeActionListener clickListener;
	private int viewMode;

	private OnClickListener itemClickListener = new ChargeViewClickListener(this);

	/**
	 * responsible must be non-null, since its participant_ids and assignee fields are read
	 * directly.
	 */
	public void setData(final TaskInfo.Responsible responsible, String title,
			String subtitle, int mode) {
		this.viewMode = mode;
		// The participant request is started before the responsible row is filled, and its result
		// comes back through the two callbacks, not as a return value.
		BusinessManager.getInstance()
				.bulletinModule()
				.requestParticipatePerson(responsible.participant_ids,
						new ChargePersonsLoadedCallback(this),
						new ChargeViewErrorCallback(this));
		ChargePerson charger = new ChargePerson(null,
				responsible.assignee_id, responsible.assignee_name);
		// The row's role label comes from a string resource, not from the title argument.
		this.responsibleItem.setData(charger, getResources().getString(
				R.string.task_popup_task_self_responsible_person_item_role));
	}

	public void setTaskDynamicsChargeViewClickListener(
			ChargeActionListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setParticipants(List<ChargePerson> chargers) {
		this.participateItem.setPersons(chargers);
	}

}
