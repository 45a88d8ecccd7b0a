/*
 * Fills DynamicNearFragment's injected fields from Dagger providers. create builds the injector
 * from an injector for the BaseFragment part and from three providers. injectMembers first runs
 * the BaseFragment injector, then takes a value from each provider for mPresenter, mAdapter and
 * activity. The constructor's asserts reject null arguments only when Java assertions are enabled.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicnear;

import android.app.Activity;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.NearDynamicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicNearFragment_MembersInjector
    implements MembersInjector<DynamicNearFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DynamicNearPresenter> mPresenterProvider;
  private final Provider<NearDynamicAdapter> mAdapterProvider;
  private final Provider<Activity> activityProvider;

  public DynamicNearFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DynamicNearPresenter> mPresenterProvider,
      Provider<NearDynamicAdapter> mAdapterProvider,
      Provider<Activity> activityProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(DynamicNearFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the fragment's own, so both sets are ready when
    // injectMembers returns.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<DynamicNearFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DynamicNearPresenter> mPresenterProvider,
      Provider<NearDynamicAdapter> mAdapterProvider,
      Provider<Activity> activityProvider) {
    return new DynamicNearFragment_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider, activityProvider);
  }
}
