package com.valnorel.app.business.module;

import java.util.List;

/**
 * Success-only listener, so failures must travel through some other path.
 */
public interface ModuleCallback$CompanyListCallback {
   void onSuccess(List<ContactInfo$Company> company);
}
