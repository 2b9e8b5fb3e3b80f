/*
 * Closes the prompt dialog, then calls the update helper's showDownloadDialog, so the dismissal
 * happens before that call.
 */
package com.valnorel.app.common;

import android.content.DialogInterface;

class DownloadPromptClickListener implements DialogInterface.OnClickListener {
    final UpdateUtil updateUtil;

    DownloadPromptClickListener(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateUtil.showDownloadDialog();
    }
}
