/*
 * Runs the contact activity's reloadShowCount on an AsyncTask worker thread; doInBackground
 * returns null because the result type is Void.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

class ContactLoadTask extends AsyncTask<Void, Void, Void> {
	
	final CustomerContactActivity contactActivity;
	
	ContactLoadTask(CustomerContactActivity activity)
	{
		contactActivity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		contactActivity.reloadShowCount();
		return null;
	}
	
}
