/*
 * A pop-up for adding contacts to a task's responsible entry. loadContacts stores the task id and
 * responsible id, then asks the bulletin module for the responsible's contacts, with callbacks
 * that get this view and the responsible. showContacts animates the pop-up in and fills the list
 * with a new ContactSelectAdapter. On confirm, onClick collects the checked rows into ids and
 * Contact objects, sends the ids through addContacters, and passes the chosen contacts to the
 * success callback; close and cancel only hide the pop-up.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ContactSelectAdapter;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.TaskInfo.Responsible;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectInfomationAddContactPopupView extends LinearLayout
		implements View.OnClickListener {
	private Context context;
	private View rootView;

	// 显示列表
	private ListView listView;
	// 两个按钮
	private TextView confirmButton;
	private TextView cancelButton;
	// 关闭按钮
	private ImageView closeButton;

	ResponsibleChangedListener selectionListener;

	private ContactSelectAdapter adapter;

	private int taskId;
	private int responsibleId;
	/**
	 * onClick reads rows from this list by the adapter's position keys, so it must hold the same
	 * contacts in the same order as the adapter.
	 */
	List<Contact> contacts;

	public ProjectInfomationAddContactPopupView(Context context) {
		super(context);
		this.initView(context);
	}

	public ProjectInfomationAddContactPopupView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ProjectInfomationAddContactPopupView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.project_infomation_contact_popup_list, this);
		this.listView = (ListView) this.rootView.findViewById(R.id.list_view_contact);
		this.confirmButton = (TextView) this.rootView
				.findViewById(R.id.btn_confirm);
		this.cancelButton = (TextView) this.rootView
				.findViewById(R.id.btn_cancel);
		this.closeButton = (ImageView) this.rootView
				.findViewById(R.id.btn_close);

		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.closeButton.setOnClickListener(this);
	}

	/**
	 * The animation runs on the root view, and only then is this view made visible.
	 */
	void showContacts(List<Contact> contacts) {
		// 设置显示和动画
		this.rootView.startAnimation(AnimationUtils.loadAnimation(this.context,
				R.anim.message));
		this.setVisibility(View.VISIBLE);

		// Each call replaces the adapter, so check marks from an earlier call are lost.
		adapter = new ContactSelectAdapter(this.context, contacts);
		listView.setAdapter(adapter);

	}

	public void loadContacts(int taskId, Responsible responsible,
			ResponsibleChangedListener listener) {
		this.taskId = taskId;
		// responsible must be non-null, because its id is read right away.
		this.responsibleId = responsible.id;
		this.selectionListener = listener;
		// Only the responsible's enterprise contacter ids are sent, and the callbacks get this
		// view to act on the result.
		BusinessManager
				.getInstance()
				.bulletinModule()
				.contacterSplist(
						responsible.enterprise_contacter_ids,
						new ContactListFilterCallback(this, responsible),
						new ContactPopupErrorCallback(this)
				);
	}

	public void hide() {
		this.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		List<Object> ids = null;
		List<Contact> responses = null;
		switch (v.getId()) {
		// Close and cancel behave the same: both hide the pop-up with no request.
		case R.id.btn_close:
			hide();
			break;
		case R.id.btn_cancel:
			hide();
			break;
		// Confirm needs showContacts to have run, because adapter is null until then.
		case R.id.btn_confirm:
			ids = new ArrayList<Object>();
			responses = new ArrayList<Contact>();
			// The checked map is keyed by row position as a string. For example, "0"=true,
			// "2"=false and "3"=true add contacts 0 and 3. A non-numeric key makes Integer.valueOf
			// throw NumberFormatException.
			for (Map.Entry<String, Boolean> entry : adapter.getCheckedMap()
					.entrySet()) {
				if (entry.getValue()) {
					ids.add(contacts.get(Integer.valueOf(entry.getKey())).id);
					responses.add(contacts.get(Integer.valueOf(entry.getKey())));
				}
			}
			// The request is sent even when nothing is checked, in which case both lists are
			// empty.
			BusinessManager
					.getInstance()
					.bulletinModule()
					.addContacters(
							this.taskId,
							this.responsibleId,
							ids,
							new ContactPopupResponsibleCallback(this, responses),
							new ContactPopupDismissErrorCallback(this));
			break;
		}
	}
}
