/*
 * Failure listener for data requests: most codes raise the network-error toast, four listed codes
 * stay silent, and every code reaches the error callback if one was set.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareToastListener implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback errorCallback;

        AuthAwareToastListener(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            errorCallback = callback;
        }

        @Override
        public void onFailure(int code, String msg) {
            // The silent codes are 401, 403, 500 and 502.
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));
            }
            // When null, the failure is only toasted.
            if (null != errorCallback)
            {
                errorCallback.onError(code);
            }
        }
    };
