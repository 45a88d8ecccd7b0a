/*
 * Fills the injected fields of UserCenterActivity. The base-class injector runs first, then the
 * presenter and adapter fields are taken from their providers, and create packages the three
 * dependencies for the graph.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterActivity_MembersInjector
    implements MembersInjector<UserCenterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> presenterProvider;

  private final Provider<UserCenterAdapter> mAdapterProvider;

  public UserCenterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> presenterProvider,
      Provider<UserCenterAdapter> mAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * A null activity throws a NullPointerException before any injection. Otherwise BaseActivity's
   * members are set ahead of presenter and mAdapter, so the superclass state exists before the
   * subclass fields. Each injection asks the providers again, and whether that yields new objects
   * depends on their scope.
   */
  @Override
  public void injectMembers(UserCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<UserCenterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> presenterProvider,
      Provider<UserCenterAdapter> mAdapterProvider) {
    return new UserCenterActivity_MembersInjector(
        supertypeInjector, presenterProvider, mAdapterProvider);
  }
}
