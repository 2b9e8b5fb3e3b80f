/*
 * Failure handler for data requests that toasts a network error for most codes and then forwards
 * the code to the error callback when one was supplied.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareErrorHandler implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareErrorHandler(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            this.verifyCallback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // No toast for 401, 403, 500 or 502; the forward below still runs for them.
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));

            }
            // With a null callback nothing is forwarded.
            if (null != verifyCallback)
            {
                verifyCallback.onError(code);
            }
        }
    };
