/*
 * Success handler that appends every company from the response array to the module's
 * customerCompanies list and returns that shared list to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Success handler that parses each array item into ContactInfo.Company with Gson.
 */
class BulletinModule$71 implements DataCallback.SuccessArrayCallback {
    final BulletinModule module;
    final ModuleCallback.CompanyListCallback companyListCallback;

    BulletinModule$71(BulletinModule bulletinModule, ModuleCallback.CompanyListCallback companyListCallback) {
        this.module = bulletinModule;
        this.companyListCallback = companyListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessArrayCallback
    public void onSuccess(JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
            // Each item is converted back to a JSON string and parsed by a new Gson instance.
            ContactInfo.Company company = new Gson().fromJson(response.get(i).toString(), ContactInfo.Company.class);
            // The list is never cleared here, so repeated successful loads keep appending after
            // the companies already held.
            this.module.customerCompanies.add(company);
        }
        // The caller receives the module's whole shared list, not just this response's companies.
        if (this.companyListCallback != null) {
            this.companyListCallback.onSuccess(this.module.customerCompanies);
        }
    }
}
