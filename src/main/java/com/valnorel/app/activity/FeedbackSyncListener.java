/*
 * Reacts to feedback sync results. Once the user's reply has been sent it shows a success toast
 * and closes the feedback page. Replies from the developer side are ignored.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackSyncListener implements SyncListener {
    final FeedbackActivity activity;

    FeedbackSyncListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendUserReply(List<Reply> list) {
        // The toast text is read from the activity before the page is closed.
        GlobalStore.getMessageHelper().showToast(activity.getString(R.string.feedback_success));
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_FEEDBACK);
    }

    @Override
    public void onReceiveDevReply(List<Reply> list) {

    }
}
