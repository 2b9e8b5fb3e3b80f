/*
 * Handles a request failure in two steps, in this order: a network-error toast for any code
 * outside 401, 403, 500 and 502, then the code to the optional error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareToastFailure implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareToastFailure(BulletinModule module, ModuleCallback.ErrorCallback errorCallback) {
            this.module = module;
            verifyCallback = errorCallback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // A code such as 404 shows the toast; 403 does not.
            if(code != 401 && code != 403 && code != 500 && code != 502)
            {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.networkError));

            }
            // A null callback ends the handling here.
            if (null != verifyCallback)
            {
                verifyCallback.onError(code);
            }
        }

    };
