/*
 * Signals completion of an array-returning request through a no-argument callback, ignoring the
 * array's contents.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;

class VoidArrayCallback implements DataCallback.SuccessArrayCallback
    {
        final BulletinModule module;

        final ModuleCallback.VoidCallback callback;

        VoidArrayCallback(BulletinModule module, ModuleCallback.VoidCallback callback) {
            this.module = module;
            this.callback = callback;
        }


        @Override
        public void onSuccess(JSONArray data) {
            // Fires only when both the callback and the array are non-null; an empty array still
            // counts.
            if (null != callback && null != data)
            {
                callback.onSuccess();
            }
        }
    };
