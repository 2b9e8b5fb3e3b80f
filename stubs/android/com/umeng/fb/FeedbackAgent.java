package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

/**
 * Stand-in for Umeng feedback's FeedbackAgent (com.umeng.fb), which can't be had here: opens the
 * one default conversation, kept on the device in shared preferences "umeng_feedback".
 */
public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public Conversation getDefaultConversation() {
		return new Conversation(context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE));
	}
}
