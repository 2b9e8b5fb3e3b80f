/*
 * Stores the loaded company list on the activity, wraps it in a new CompanyAdapter for the list
 * view, and then binds the search watcher. The watcher is attached only after the list and adapter
 * exist, so no filtering starts before a load succeeds.
 */
package com.valnorel.app.activity;

import com.valnorel.app.adapter.CompanyAdapter;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class SelectCustomerCompanyCallback implements ModuleCallback.CompanyListCallback {

    final SelectCustomerActivity selectCustomerActivity;

    SelectCustomerCompanyCallback(SelectCustomerActivity activity) {
        this.selectCustomerActivity = activity;
    }

    @Override
    public void onSuccess(List<ContactInfo.Company> customers) {
        selectCustomerActivity.allCustomers = customers;

        selectCustomerActivity.customerAdapter = new CompanyAdapter<>(selectCustomerActivity,
                customers, 22);
        selectCustomerActivity.listView.setAdapter(selectCustomerActivity.customerAdapter);

        selectCustomerActivity.bindSearchWatcher();
    }
}
