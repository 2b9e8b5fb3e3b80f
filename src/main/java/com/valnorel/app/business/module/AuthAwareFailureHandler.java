/*
 * On a failed request it shows the network-error toast, except for four codes, and then reports
 * the code through the stored error callback if one exists.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class AuthAwareFailureHandler implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback verifyCallback;

        AuthAwareFailureHandler(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            this.verifyCallback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // Excluded from the toast: 401, 403, 500 and 502; all others, negatives too, show it.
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
