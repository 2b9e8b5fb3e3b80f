/*
 * Handles the title bar of the feedback screen. The right text sends the typed feedback: it
 * prefixes the text with the chosen category, adds it to the activity's conversation and syncs.
 * The left button closes the page, and the other title actions do nothing.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

class FeedbackActionListener implements TitleViewCallback {
    final FeedbackActivity activity;

    FeedbackActionListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onLeftTextClick() {
    }

    @Override
    public void onRightTextClick() {
        String content = activity.contentEdit.getText().toString().trim();
        // Text that is blank or only whitespace returns here, and nothing is sent.
        if (content == null || content.length() <= 0) {
            return;
        }
        // With no option checked the type stays empty, so the reply reads ": " followed by the
        // text.
        String type = "";
        int checked = activity.typeGroup.getCheckedRadioButtonId();
        if (checked == activity.optionFirst.getId()) {
            type = activity.optionFirst.getText().toString();
        } else if (checked == activity.optionSecond.getId()) {
            type = activity.optionSecond.getText().toString();
        } else if (checked == activity.optionThird.getId()) {
            type = activity.optionThird.getText().toString();
        }

        // For example, checked option text "Bug" and content "crash" produce the reply "Bug:
        // crash".
        activity.conversation.addUserReply(type + ": " + content);
        activity.syncConversation();
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_FEEDBACK);
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onSearchClick() {
    }
}
