/*
 * Dagger factory that builds a MyGoldCoinAdapter from the Activity supplied by its provider and
 * then runs the adapter's members injector on it.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGoldCoinAdapter_Factory implements Factory<MyGoldCoinAdapter> {
  private final MembersInjector<MyGoldCoinAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public MyGoldCoinAdapter_Factory(
      MembersInjector<MyGoldCoinAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyGoldCoinAdapter get() {
    MyGoldCoinAdapter instance = new MyGoldCoinAdapter(contextProvider.get());
    // Constructor injection happens first and member injection second, so the instance is fully
    // injected before it is returned; each get yields a new adapter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyGoldCoinAdapter> create(
      MembersInjector<MyGoldCoinAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    return new MyGoldCoinAdapter_Factory(membersInjector, contextProvider);
  }
}
