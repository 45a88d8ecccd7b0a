/*
 * Fills the injected fields of a FollowFragment. It first runs the BaseFragment injector, then
 * sets the activity, the presenter and the adapter, each taken from its provider at the time of
 * the call. create builds the injector from the four providers.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.app.Activity;

import com.dorromex.nearfriend.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<FollowAdapter> lnContactsAdapterProvider;

  private final Provider<FollowPresenter> mPresenterProvider;

  private final Provider<Activity> mActivityProvider;

  public FollowFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Activity> mActivityProvider,
      Provider<FollowPresenter> mPresenterProvider,
      Provider<FollowAdapter> lnContactsAdapterProvider) {
    // These asserts reject null providers only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert lnContactsAdapterProvider != null;
    this.lnContactsAdapterProvider = lnContactsAdapterProvider;
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are read on every call, so injecting the same fragment twice replaces all
    // three fields.
    instance.mActivity = mActivityProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.lnContactsAdapter = lnContactsAdapterProvider.get();
  }

  public static MembersInjector<FollowFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Activity> mActivityProvider,
      Provider<FollowPresenter> mPresenterProvider,
      Provider<FollowAdapter> lnContactsAdapterProvider) {
    return new FollowFragment_MembersInjector(
        supertypeInjector, mActivityProvider, mPresenterProvider, lnContactsAdapterProvider);
  }
}
