/*
 * Dagger members injector for DynamicFragment: each call first runs its supertype's injector, then
 * sets the presenter and activity fields from their providers.
 */
package com.dorromex.nearfriend.ui.dynamic;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final MembersInjector<? super DynamicFragment> supertypeInjector;
  private final Provider<DynamicPresenter> mPresenterProvider;
  private final Provider<Activity> activityProvider;

  public DynamicFragment_MembersInjector(
      MembersInjector<? super DynamicFragment> supertypeInjector,
      Provider<DynamicPresenter> mPresenterProvider,
      Provider<Activity> activityProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    // A null target fails at once, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on each injection, so whether the fragment receives a shared or a fresh object
    // depends on the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<DynamicFragment> create(
      MembersInjector<? super DynamicFragment> supertypeInjector,
      Provider<DynamicPresenter> mPresenterProvider,
      Provider<Activity> activityProvider) {
    return new DynamicFragment_MembersInjector(supertypeInjector, mPresenterProvider, activityProvider);
  }
}
