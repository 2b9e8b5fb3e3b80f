/*
 * Turns a successful company list response into the content of the company select view. It builds
 * a new CompanyAdapter with the view's context and the companies and attaches it to the view's
 * list.
 */
package com.valnorel.app.module.contact;

import com.valnorel.app.adapter.CompanyAdapter;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class CompanySelectListCallback implements ModuleCallback.CompanyListCallback{
    final CompanySelectView selectView;

    CompanySelectListCallback(CompanySelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onSuccess(List<ContactInfo.Company> companies) {
        // Differs from CompanySearchListCallback only in passing 21 instead of 22 as the third
        // argument.
        selectView.adapter = new CompanyAdapter<>(selectView.context,companies,21);
        selectView.listView.setAdapter(selectView.adapter);
    }
}
