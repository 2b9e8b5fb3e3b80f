/*
 * Stores a loaded bulletin on the read activity, points contacts at its contacters list and asks
 * the activity to show the detail; a null item changes nothing.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 *
 * after load bulletin detail successfully.
 */
class ReadBulletinSuccess implements ModuleCallback.BulletinInfoCallback {

    final ReadActivity activity;

    ReadBulletinSuccess(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BulletinInfo item) {
        if (item != null) {
            activity.bulletin = item;
            // contacts is the same list object as the bulletin's contacters, so later edits to
            // contacts change the bulletin too.
            activity.contacts = activity.bulletin.contacters;
            activity.showBulletinDetail();
        }
    }
}
