/*
 * Reacts to a failed data request: it shows the network-error toast unless the code is one of four
 * excluded values, then passes the code on to an optional error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareErrorCallback implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareErrorCallback(BulletinModule module, ModuleCallback.ErrorCallback errorCallback) {
            this.module = module;
            this.verifyCallback = errorCallback;
        }



        @Override
        public void onFailure(int code, String msg) {
            // Codes 401, 403, 500 and 502 skip the toast; every other code, zero included, shows
            // it.
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));

            }
            if (null != verifyCallback)
            {
                verifyCallback.onError(code);
            }
        }
    };
