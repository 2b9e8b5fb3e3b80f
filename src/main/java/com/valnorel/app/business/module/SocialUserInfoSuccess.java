/*
 * Pulls the content string out of a response and hands it to the callback; nothing is kept in the
 * module.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SocialUserInfoSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final ModuleCallback.SocialUserInfoCallback callback;

        SocialUserInfoSuccess(BulletinModule module, ModuleCallback.SocialUserInfoCallback callback) {
            this.module = module;
            this.callback = callback;
        }


        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // Needs both a response and a callback; getString throws JSONException if content is
            // missing.
            if (null != data && null != callback)
            {
                callback.onSuccess(data.getString("content"));
            }
        }
    };
