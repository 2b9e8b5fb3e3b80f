/*
 * Shows the sendFailRetryWarn string as a toast for every failure code and then forwards the code
 * to the error callback when one was given.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class ToastRetryFailure implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback errorCallback;

        ToastRetryFailure(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            errorCallback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // The toast comes first and does not depend on the code or message.
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.sendFailRetryWarn));
            if (null != errorCallback)
            {
                errorCallback.onError(code);
            }
        }
    }
