package com.valnorel.app.fragment;

import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class CustomerEnterpriseCallback
  implements ModuleCallback.EnterpriseListCallback
{
  final CustomerFragment customerFragment;
  
  CustomerEnterpriseCallback(CustomerFragment paramCustomerFragment)
  {
    this.customerFragment = paramCustomerFragment;
  }
  
  @Override
  public void onSuccess(List<EnterpriseInfo.Enterprise> paramList)
  {
    // The spinner stops first, even on an empty result. A null or empty list keeps the previous
    // enterprises and side bar.
    this.customerFragment.refreshLayout.setRefreshing(false);
    if ((paramList == null) || (paramList.size() == 0)) {
      return;
    }
    this.customerFragment.enterprises = paramList;
    this.customerFragment.setupSideBar();
  }
}
