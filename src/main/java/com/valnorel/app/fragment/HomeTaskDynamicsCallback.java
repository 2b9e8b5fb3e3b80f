/*
 * Forwards a task-dynamics JSONArray to HomeFragment's handler as a what-0 message, so that
 * HomeMessageHandler applies it on the handler's thread rather than on the thread that delivered
 * the callback.
 */
package com.valnorel.app.fragment;

import android.os.Message;

import com.valnorel.app.business.module.ModuleCallback.TaskDynamicsListCallback;

import org.json.JSONArray;

class HomeTaskDynamicsCallback implements TaskDynamicsListCallback {

    final HomeFragment fragment;

    HomeTaskDynamicsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONArray array) {
        // Message.obtain takes a message from the platform's recycled pool instead of allocating a
        // new one.
        Message msg = Message.obtain();
        msg.obj = array;
        msg.what = 0;
        fragment.handler.sendMessage(msg);
    }
}
