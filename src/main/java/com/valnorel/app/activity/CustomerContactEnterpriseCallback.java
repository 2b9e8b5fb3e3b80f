/*
 * Stores the enterprise loaded for the customer contact screen, then calls loadShowCount. A null
 * result is skipped, leaving any earlier enterprise in place; the toolbar's add-contact action
 * reads this enterprise's name and id.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;
import com.valnorel.app.business.module.ModuleCallback;

class CustomerContactEnterpriseCallback
        implements ModuleCallback.EnterpriseCallback
{
    CustomerContactEnterpriseCallback(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Enterprise enterprise)
    {
        if(enterprise != null)
        {
            activity.enterprise = enterprise;
            activity.loadShowCount();
        }
    }

    final CustomerContactActivity activity;
}
