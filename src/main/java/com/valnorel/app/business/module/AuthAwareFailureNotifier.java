/*
 * Notifies the user of a failed request with a network-error toast unless the code is 401, 403,
 * 500 or 502, then notifies the caller by passing the code to its error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareFailureNotifier implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareFailureNotifier(BulletinModule module, ModuleCallback.ErrorCallback verifyCallback) {
            this.module = module;
            this.verifyCallback = verifyCallback;
        }


        @Override
        public void onFailure(int code, String msg) {
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));

            }
            // Skipped when no callback was given; the toast has already been decided by then.
            if (null != verifyCallback)
            {
                verifyCallback.onError(code);
            }
        }
    };
