/*
 * Applies download events to the UI: message 1 copies the helper's m_progress into its progress
 * bar, 2 calls installApk and 3 handles failure. Any other what value is ignored.
 */
package com.valnorel.app.common;

import android.os.Handler;
import android.os.Message;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;

class UpdateHandler extends Handler {
    final UpdateUtil updateUtil;

    UpdateHandler(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Reads the m_progress value that the download loop stored just before it sent
                // message 1.
                updateUtil.m_progressBar.setProgress(updateUtil.m_progress);
                break;
            case 2:
                updateUtil.installApk();
                break;
            case 3:
                // A failed download closes its dialog and says so.
                updateUtil.m_downloadDialog.dismiss();
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));
                break;
        }
    }
}
