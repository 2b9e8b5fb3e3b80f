/*
 * Receives a loaded avatar bitmap from the user module and shows it in the owning AccountView's
 * avatar image.
 */
package com.valnorel.app.baseView.leftMenu;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback;

class AccountAvatarCallback implements ModuleCallback.BitmapCallback {
  final AccountView accountView;

  AccountAvatarCallback(AccountView accountView) {
    this.accountView = accountView;
  }

  @Override
  public void onSuccess(Bitmap bitmap) {
    this.accountView.avatarView.setImageBitmap(bitmap);
  }
}
