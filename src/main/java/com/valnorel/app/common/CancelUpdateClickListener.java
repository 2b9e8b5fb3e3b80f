/*
 * Dismisses the dialog and sets the update helper's interceptFlag, which the download loop checks
 * after each written chunk and then stops.
 */
package com.valnorel.app.common;

import android.content.DialogInterface;

class CancelUpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateUtil updateUtil;

    CancelUpdateClickListener(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateUtil.interceptFlag = true;
    }
}
