/*
 * Builds MyWithDrawAdapter instances for Dagger. get takes an Activity from contextProvider and
 * passes it to the constructor. It then runs membersInjector on the new instance before returning
 * it. The asserts reject null collaborators only when Java assertions are enabled, and create just
 * wraps the constructor.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWithDrawAdapter_Factory implements Factory<MyWithDrawAdapter> {
  private final MembersInjector<MyWithDrawAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public MyWithDrawAdapter_Factory(
      MembersInjector<MyWithDrawAdapter> membersInjector, Provider<Activity> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyWithDrawAdapter get() {
    MyWithDrawAdapter instance = new MyWithDrawAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyWithDrawAdapter> create(
      MembersInjector<MyWithDrawAdapter> membersInjector, Provider<Activity> contextProvider) {
    return new MyWithDrawAdapter_Factory(membersInjector, contextProvider);
  }
}
