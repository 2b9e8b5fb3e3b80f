/*
 * Acts the same as the download prompt: it dismisses this dialog, then calls showDownloadDialog
 * again.
 */
package com.valnorel.app.common;

import android.content.DialogInterface;

class DownloadRetryClickListener implements DialogInterface.OnClickListener {
    final UpdateUtil updateUtil;

    DownloadRetryClickListener(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateUtil.showDownloadDialog();
    }
}
