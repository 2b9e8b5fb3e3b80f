/*
 * Lists a project's contacts as ProjectDetailContact rows, showing only the first one until the
 * list is expanded. setData stores the list and the listener, then rebuilds the rows, giving that
 * same listener to every row. hiddenContacts keeps the rows after the first. The expand toggle's
 * listener, a ProjectDetailContactsClickListener built with this view, can reach hiddenContacts
 * along with the package-visible arrowImage and expanded fields.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo.Contact;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailContactsListView extends LinearLayout {

	private LinearLayout contactsContainer;
	private RelativeLayout expandToggle;
	/**
	 * Stored so that refreshContacts can create new rows with the same context later.
	 */
	private Context context; 
	
	private List<Contact> contacts;
	private TextChoiceListener clickListener;
	
	private View contentView;
	ImageView arrowImage;
	/**
	 * Read by refreshContacts: when true, rows after the first stay visible on a rebuild.
	 */
	boolean expanded = false;
	
	/**
	 * Holds the rows after the first from the latest rebuild with two or more contacts. It is
	 * cleared and refilled on each such rebuild.
	 */
	ArrayList<ProjectDetailContact> hiddenContacts = new ArrayList<ProjectDetailContact>();
	
	/**
	 * Each row is built with the contact's phone as its value, so a tap on any contact reports
	 * that contact's phone string to this listener.
	 */
	public void setData(List<Contact> contacts, TextChoiceListener clickListener) {
		this.contacts = contacts;
		this.clickListener = clickListener;
		refreshContacts();
	}
	
	public ProjectDetailContactsListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailContactsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailContactsListView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		// Reset to false here, so each new view starts collapsed.
		expanded = false;
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_contacts, this);
		contactsContainer = (LinearLayout) contentView.findViewById(R.id.project_detail_contacts_container);
		expandToggle = (RelativeLayout) contentView.findViewById(R.id.text_choice_list_expand_toggle);
		arrowImage=(ImageView) contentView.findViewById(2131493888);
		expandToggle.setOnClickListener(new ProjectDetailContactsClickListener(this));
	}
	
	/**
	 * A null list changes nothing. An empty list hides this whole view. One contact gets a single
	 * row, and the toggle is hidden since there is nothing to expand. Two or more add every row,
	 * then hide all but the first unless expanded; e.g. 3 contacts add 3 rows, 2 of them hidden.
	 */
	private void refreshContacts() {
		if (contacts != null) {
			// Old rows are removed first so that repeated setData calls do not stack duplicate
			// rows.
			contactsContainer.removeAllViews();
			int contactsCount = contacts.size();
			if (contactsCount <= 0) {
				this.setVisibility(GONE);
			} else if (1 == contactsCount){
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				ProjectDetailContact contactView = new ProjectDetailContact(context);
				contactView.setData(contacts.get(0).name, contacts.get(0).phone);
				contactView.setClickListener(clickListener);
				contactsContainer.addView(contactView, params);
				expandToggle.setVisibility(View.GONE);
			} else {
				if(hiddenContacts == null) {
					hiddenContacts = new ArrayList<ProjectDetailContact>();
				}
				hiddenContacts.clear();
	
				contactsContainer.setVisibility(View.VISIBLE);
				expandToggle.setVisibility(View.VISIBLE);
				for (int i = 0; i < contactsCount; i++) {
					Contact contact = contacts.get(i);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.FILL_PARENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					
					ProjectDetailContact contactView = new ProjectDetailContact(context);
					contactView.setData(contact.name, contact.phone);
					contactView.setClickListener(clickListener);
					contactsContainer.addView(contactView, params);
					// every contact after the first starts collapsed
					if (i > 0) {
						hiddenContacts.add(contactView);
					}
				}
				// The loop condition checks expanded. With expanded true and 3 contacts, the loop
				// body never runs and all 3 rows stay visible.
				for (int i = 0; !expanded && i < hiddenContacts.size(); i++) {
					hiddenContacts.get(i).setVisibility(View.GONE);
				}
			}
		}
	}

}
