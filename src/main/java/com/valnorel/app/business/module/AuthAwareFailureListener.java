/*
 * Failure listener that pops a network-error toast for most codes and then forwards the numeric
 * code, never the message text, to an optional error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareFailureListener implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareFailureListener(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            this.verifyCallback = callback;
        }

        @Override
        public void onFailure(int code, String msg) {
            // Only 401, 403, 500 and 502 bypass the toast.
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));
            }
            // The message argument is dropped; only the code goes on.
            if (null != verifyCallback)
            {
                verifyCallback.onError(code);
            }
        }
    };
