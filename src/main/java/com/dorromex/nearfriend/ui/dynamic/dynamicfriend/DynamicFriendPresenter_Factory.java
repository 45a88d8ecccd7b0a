/*
 * Builds a new DynamicFriendPresenter on each get, taking the Activity and MeApi from the two
 * providers at that moment. create is a static shortcut for the constructor.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.app.Activity;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicFriendPresenter_Factory implements Factory<DynamicFriendPresenter> {
  private final Provider<Activity> contextProvider;

  /**
   * Supplies the MeApi passed as the presenter's second constructor argument.
   */
  private final Provider<MeApi> loginApiProvider;

  public DynamicFriendPresenter_Factory(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public DynamicFriendPresenter get() {  
    return new DynamicFriendPresenter(contextProvider.get(), loginApiProvider.get());
  }

  public static Factory<DynamicFriendPresenter> create(
      Provider<Activity> contextProvider, Provider<MeApi> loginApiProvider) {
    return new DynamicFriendPresenter_Factory(contextProvider, loginApiProvider);
  }
}
