/*
 * Compound view that lists a Responsible's contacts, one item row per contact with thin dividers
 * between them and an add row beneath. setData rebuilds the rows and decides whether the add row
 * shows. Each row gets the ContactSelectListener, and clicking the add row calls the
 * ContactAddListener passed to setData. Every constructor inflates the layout first, so the
 * container and the add row exist before setData can run.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

public class ProjectInfomationContactView extends LinearLayout implements
		View.OnClickListener {
	private Context context;

	public ProjectInfomationContactView(Context context) {
		super(context);
		initView(context);
	}

	public ProjectInfomationContactView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ProjectInfomationContactView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private TaskInfo.Responsible responsible;
	private LinearLayout contactListContainer;
	private RelativeLayout addContactRow;
	private View rootView;

	/**
	 * inflate with this as root attaches the layout to this view and returns this view, so lookups
	 * through rootView search this view's own children.
	 */
	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.progect_infomation_contact_view, this);
		this.contactListContainer = (LinearLayout) rootView
				.findViewById(R.id.progect_infomation_contact_list_container);
		this.addContactRow = (RelativeLayout) rootView
				.findViewById(R.id.progect_infomation_contact_add_row);

		this.addContactRow.setOnClickListener(this);
	}

	private ContactAddListener addListener;
	private ContactSelectListener contactSelectListener;

	public void setData(TaskInfo.Responsible responsible,
			ContactSelectListener selectListener,
			ContactAddListener addListener, boolean allowedEdit) {
		this.responsible = responsible;
		this.addListener = addListener;
		this.contactSelectListener = selectListener;

		// With a null responsible the listeners are still stored, but the rows and the add row's
		// visibility stay as they were.
		if (this.responsible != null) {
			contactListContainer.removeAllViews();

			List<Contact> contacts = responsible.contacters;
			// Contact i is paired with entry i of enterprise_contacter_ids, so that list must hold
			// at least as many entries as contacters.
			for (int i = 0; i < contacts.size(); i++) {
				ProjectInfomationContactItemView contactItemView = new ProjectInfomationContactItemView(
						this.context);
				contactItemView.setData(
						this.responsible.enterprise_contacter_ids.get(i),
						contacts.get(i), this.contactSelectListener,
						allowedEdit);
				contactListContainer.addView(contactItemView);

				ImageView divier = new ImageView(this.context);
				// The divider is a full-width ImageView one raw pixel high, inset 10 dp on each
				// side, and one is added after every row, including the last.
				LinearLayout.LayoutParams dividerParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				dividerParams.leftMargin = AppHelper.dpToPx(context, 10.0F);
				dividerParams.rightMargin = AppHelper.dpToPx(context, 10.0F);
				divier.setBackgroundColor(this.context.getResources().getColor(
						R.color.stroke_Dark));
				contactListContainer.addView(divier,
						dividerParams);
			}

			// Example: with 2 contacters, 3 enterprise ids and allowedEdit true, the row shows.
			// With 3 and 3, or with allowedEdit false, it is hidden.
			if (contacts.size() == this.responsible.enterprise_contacter_ids
					.size() || allowedEdit == false) {
				this.addContactRow.setVisibility(View.GONE);
			} else {
				this.addContactRow.setVisibility(View.VISIBLE);
			}

			invalidate();
		}
	}

	/**
	 * A later setData call recomputes the add row's visibility and can show it again.
	 */
	public void hideAddButton() {
		this.addContactRow.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the add row registers this view as its click listener; if addListener is null, the
		// click does nothing.
		if (v == this.addContactRow) {
			if (this.addListener != null) {
				this.addListener.isAppInBackground();
			}
		}
	}
}
