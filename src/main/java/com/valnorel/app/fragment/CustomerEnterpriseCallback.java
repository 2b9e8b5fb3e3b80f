/*
 * Stops the refresh spinner on every result, then stores the list in the fragment and rebuilds the
 * side bar, but only when the list is non-empty, so a null or empty result keeps the previous
 * list.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class CustomerEnterpriseCallback
  implements ModuleCallback.EnterpriseListCallback
{
  final CustomerFragment customerFragment;
  
  CustomerEnterpriseCallback(CustomerFragment fragment)
  {
    this.customerFragment = fragment;
  }
  
  @Override
  public void onSuccess(List<EnterpriseInfo.Enterprise> enterprises)
  {
    this.customerFragment.refreshLayout.setRefreshing(false);
    if ((enterprises == null) || (enterprises.size() == 0)) {
      return;
    }
    this.customerFragment.enterprises = enterprises;
    this.customerFragment.setupSideBar();
  }
}
