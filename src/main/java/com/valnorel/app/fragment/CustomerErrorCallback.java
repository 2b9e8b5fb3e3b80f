/*
 * Stops the customer fragment's refresh spinner on any error code and leaves its data and list
 * unchanged.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class CustomerErrorCallback
  implements ModuleCallback.ErrorCallback
{
  final CustomerFragment customerFragment;
  
  CustomerErrorCallback(CustomerFragment fragment)
  {
    this.customerFragment = fragment;
  }
  
  @Override
  public void onError(int errorCode)
  {
    this.customerFragment.refreshLayout.setRefreshing(false);
  }
}
