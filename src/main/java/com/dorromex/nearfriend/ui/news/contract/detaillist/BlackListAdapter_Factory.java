/*
 * Creates a BlackListAdapter for Dagger by taking an Activity from the context provider for the
 * constructor, then running the members injector on the instance before returning it. The two
 * asserts check for null arguments only when Java assertions are enabled.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListAdapter_Factory implements Factory<BlackListAdapter> {
  private final MembersInjector<BlackListAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public BlackListAdapter_Factory(
      MembersInjector<BlackListAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlackListAdapter get() {
    BlackListAdapter instance = new BlackListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static entry point only wraps the two arguments in a new factory.
   */
  public static Factory<BlackListAdapter> create(
      MembersInjector<BlackListAdapter> membersInjector,
      Provider<Activity> contextProvider) {
    return new BlackListAdapter_Factory(membersInjector, contextProvider);
  }
}
