/*
 * Forwards a failure's code to an optional error callback with no toast or other feedback; the
 * message text is not passed on.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class PlainErrorFailure implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback callback;

        PlainErrorFailure(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            this.callback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // A null callback makes the failure a no-op.
            if (null != callback)
            {
                callback.onError(code);
            }
        }
    };
