/*
 * Turns a request failure into user feedback: a network-error toast for any code except 401, 403,
 * 500 and 502, followed by handing the code to the caller's error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareFailureCallback implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareFailureCallback(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            this.verifyCallback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));
            }
            // The callback is optional and sees every code, including those that skipped the
            // toast.
            if (null != verifyCallback)
            {
                verifyCallback.onError(code);
            }
        }

    };
