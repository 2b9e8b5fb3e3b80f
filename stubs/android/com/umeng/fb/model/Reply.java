package com.umeng.fb.model;

/**
 * Stand-in for Umeng feedback's Reply (com.umeng.fb.model): one message of a conversation.
 */
public class Reply {

	final String content;

	Reply(String content) {
		this.content = content;
	}
}
