/*
 * Turns a successful company list response into the content of the company select view. It builds
 * a new CompanyAdapter from the view's context and the companies, passing 22 as the third
 * argument, and attaches it to the view's list.
 */
package com.valnorel.app.module.contact;

import com.valnorel.app.adapter.CompanyAdapter;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class CompanySearchListCallback implements ModuleCallback.CompanyListCallback {
    final CompanySelectView selectView;

    CompanySearchListCallback(CompanySelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onSuccess(List<ContactInfo.Company> companies) {
        // Replaces any earlier adapter on the select view, so later reads of selectView.adapter
        // see this result.
        selectView.adapter = new CompanyAdapter<>(selectView.context,companies,22);
        selectView.listView.setAdapter(selectView.adapter);
    }
}
