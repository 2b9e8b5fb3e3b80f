/*
 * Error callback for the enterprise load that ignores the code, so a failed load leaves
 * activity.enterprise unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class CustomerContactEnterpriseErrorCallback
        implements ModuleCallback.ErrorCallback
{
    CustomerContactEnterpriseErrorCallback(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onError(int i)
    {
    }

    final CustomerContactActivity activity;
}
