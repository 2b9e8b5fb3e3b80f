/*
 * Dismisses the dialog, then reports completion through the update helper's m_callback when one is
 * set; with no callback the click only closes the dialog.
 */
package com.valnorel.app.common;

import android.content.DialogInterface;

class UpdateDoneClickListener implements DialogInterface.OnClickListener {
    final UpdateUtil updateUtil;

    UpdateDoneClickListener(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (updateUtil.m_callback != null) {
            updateUtil.m_callback.onUpdateDone();
        }
    }
}
