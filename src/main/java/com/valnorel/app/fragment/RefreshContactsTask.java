/*
 * Runs the fragment's reloadContacts on a worker thread. With no onPostExecute override, nothing
 * follows on the main thread.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class RefreshContactsTask extends AsyncTask<Void, Void, Void> {
    final ContactContentFragment contactFragment;

    RefreshContactsTask(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        contactFragment.reloadContacts();
        return null;
    }
}
