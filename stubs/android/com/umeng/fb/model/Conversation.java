package com.umeng.fb.model;

import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng feedback's Conversation (com.umeng.fb.model), which can't be had here: user
 * replies wait in memory until sync, which keeps them on the device (key "replies", a JSON array of
 * texts) instead of sending them, reports them as sent and brings no developer replies.
 */
public class Conversation {

	private final SharedPreferences store;
	private final List<Reply> pending = new ArrayList<Reply>();

	public Conversation(SharedPreferences store) {
		this.store = store;
	}

	public void addUserReply(String content) {
		pending.add(new Reply(content));
	}

	public void sync(SyncListener listener) {
		List<Reply> sent = new ArrayList<Reply>(pending);
		pending.clear();
		JSONArray kept;
		try {
			kept = new JSONArray(store.getString("replies", "[]"));
		} catch (JSONException e) {
			kept = new JSONArray();
		}
		for (Reply reply : sent) {
			kept.put(reply.content);
		}
		store.edit().putString("replies", kept.toString()).apply();
		if (listener != null) {
			listener.onSendUserReply(sent);
			listener.onReceiveDevReply(new ArrayList<Reply>());
		}
	}
}
