/*
 * Single-instance factory whose get builds a new AccountPresenter on each call.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import dagger.internal.Factory;

public enum AccountPresenter_Factory implements Factory<AccountPresenter> {
  INSTANCE;

  @Override
  public AccountPresenter get() {  
    return new AccountPresenter();
  }

  public static Factory<AccountPresenter> create() {
    return INSTANCE;
  }
}
