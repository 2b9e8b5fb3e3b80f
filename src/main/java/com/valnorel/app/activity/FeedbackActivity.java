/*
 * Runs the feedback screen: it finds its views, sets up the title bar, watches the feedback text
 * for edits, and opens the default conversation of the Umeng feedback agent, which
 * syncConversation later syncs through a listener bound to this activity.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class FeedbackActivity extends BaseActivity {
    RadioGroup typeGroup;
    EditText contentEdit;
    TextView hintText;
    RadioButton optionFirst;
    RadioButton optionSecond;
    RadioButton optionThird;
    Conversation conversation;
    private TitleView titleView;
    private EditText contactEdit;
    private FeedbackAgent feedbackAgent;
    /**
     * Reacts to edits of the feedback text; it is registered on contentEdit during setup.
     */
    private TextWatcher textWatcher = new FeedbackTextWatcher(this);
    private TitleViewCallback titleCallback = new FeedbackActionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903055);
        isAppInBackground();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_FEEDBACK;
    }

    /**
     * Does all view and SDK setup; onCreate calls it once after setContentView, which must come
     * first for findViewById to find these views.
     */
    private void isAppInBackground() {
        titleView = (TitleView) findViewById(R.id.feedback_activity_title);
        typeGroup = (RadioGroup) findViewById(R.id.feedback_options);
        contentEdit = (EditText) findViewById(R.id.feedback_content_text);
        contactEdit = (EditText) findViewById(R.id.feedback_contact_edit);
        hintText = (TextView) findViewById(R.id.feedback_content_hint);
        optionFirst = (RadioButton) findViewById(R.id.feedback_option_first);
        optionSecond = (RadioButton) findViewById(R.id.feedback_option_second);
        optionThird = (RadioButton) findViewById(R.id.feedback_option_third);

        titleView.setTitleType(3);
        titleView.setCallback(titleCallback);
        titleView.setTitle(getString(2131100069));
        contentEdit.addTextChangedListener(textWatcher);

        // initialize SDK
        feedbackAgent = new FeedbackAgent(this);
        conversation = feedbackAgent.getDefaultConversation();
    }

    /**
     * Syncs the default conversation, and the results go to a listener built with this activity.
     */
    final void syncConversation() {
        conversation.sync(new FeedbackSyncListener(this));
    }
}
