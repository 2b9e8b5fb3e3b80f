/*
 * Reports a failed request to the user through a network-error toast and to the caller through an
 * optional error callback that receives the raw code.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareToastNotifier implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback errorCallback;

        AuthAwareToastNotifier(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            errorCallback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // The toast is shown for all codes but 401, 403, 500 and 502.
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));
            }
            // Runs regardless of which way the toast branch went.
            if (null != errorCallback)
            {
                errorCallback.onError(code);
            }
        }

    };
