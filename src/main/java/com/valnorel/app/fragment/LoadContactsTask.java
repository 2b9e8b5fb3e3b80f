/*
 * Background task that builds and sorts the contact list off the main thread. On the main thread
 * it then either wires up the list view or hands the new list to the existing adapter. The first
 * run is detected by a null adapter. That run creates the adapter, sets item clicks and scroll
 * distance, sets the refresh modes and attaches a ContactRefreshListener.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

import com.valnorel.app.baseView.Mode;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.ContactCheckAdapter;

import java.util.Collections;
import java.util.List;

class LoadContactsTask extends AsyncTask<Void, Void, List<ContactInfo.Contact>> {
    final ContactContentFragment contactFragment;

    LoadContactsTask(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    //加载联系人列表
    @Override
    protected List<ContactInfo.Contact> doInBackground(Void... params) {
        // sortContacts and the comparator both run on the worker thread and write the fragment's
        // contacts field there. onPostExecute assigns the same list again on the main thread.
        contactFragment.contacts = contactFragment.sortContacts();
        Collections.sort(contactFragment.contacts, contactFragment.contactComparator);
        return contactFragment.contacts;
    }

    //联系人列表展示
    @Override
    protected void onPostExecute(List<ContactInfo.Contact> result) {
        super.onPostExecute(result);
        contactFragment.contacts = result;

        if (null == contactFragment.adapter) {
            contactFragment.adapter = new ContactCheckAdapter(contactFragment.getActivity(), contactFragment.contacts);
            contactFragment.listView.setAdapter(contactFragment.adapter);
            contactFragment.setupItemClick();
            contactFragment.setupScrollDistance();

            contactFragment.refreshLayout.setMode(Mode.TOP);
            contactFragment.listView.setMode(Mode.NONE);

            contactFragment.refreshLayout.setOnRefreshListener(new ContactRefreshListener(LoadContactsTask.this));

        } else {
            contactFragment.adapter.setContacts(contactFragment.contacts);
        }
    }
}
