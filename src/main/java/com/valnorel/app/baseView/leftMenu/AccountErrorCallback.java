/*
 * Handles a failed avatar load by showing the default avatar in the owning AccountView, whatever
 * error code arrives.
 */
package com.valnorel.app.baseView.leftMenu;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

class AccountErrorCallback implements ModuleCallback.ErrorCallback {
  final AccountView accountView;

  AccountErrorCallback(AccountView accountView) {
    this.accountView = accountView;
  }

  @Override
  public void onError(int errorCode) {
    this.accountView.avatarView.setImageResource(R.mipmap.avatar_default);
  }
}
