package com.valnorel.app.common;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateUtil updateUtil;

    UpdateHandler(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updateUtil.m_progressBar.setProgress(updateUtil.m_progress);
                break;
            case 2:
                updateUtil.installApk();
                break;
        }
    }
}
