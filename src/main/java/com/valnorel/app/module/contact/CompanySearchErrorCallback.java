/*
 * Holds the company select view it was built with and receives the integer status code of a failed
 * company request through the module error callback.
 */
package com.valnorel.app.module.contact;

import com.valnorel.app.business.module.ModuleCallback;

class CompanySearchErrorCallback implements ModuleCallback.ErrorCallback {
    final CompanySelectView selectView;

    CompanySearchErrorCallback(CompanySelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onError(int statusCode) {

    }
}
