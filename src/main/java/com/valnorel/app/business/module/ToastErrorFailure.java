/*
 * On any failure it shows the operation-failed toast, whatever the code, then passes the code to
 * an optional error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class ToastErrorFailure implements DataCallback.FailureCallback
    {
        final BulletinModule module;

        final ModuleCallback.ErrorCallback errorCallback;

        ToastErrorFailure(BulletinModule module, ModuleCallback.ErrorCallback callback) {
            this.module = module;
            errorCallback = callback;
        }


        @Override
        public void onFailure(int code, String msg) {
            // Every code, 401 and 403 included, shows this toast before the callback runs.
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operateFail));
            if (null != errorCallback)
            {
                errorCallback.onError(code);
            }
        }
    }
