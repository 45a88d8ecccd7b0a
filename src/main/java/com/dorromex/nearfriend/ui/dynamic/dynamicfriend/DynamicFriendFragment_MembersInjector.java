/*
 * Fills a DynamicFriendFragment's injected fields from providers. injectMembers first runs the
 * BaseFragment injector for inherited fields, then sets the presenter, adapter and activity,
 * calling each provider once per injection. create is the static way to build the injector from
 * the same four inputs as the constructor.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

import android.app.Activity;

import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.ui.dynamic.FriendGroupAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFriendFragment_MembersInjector implements MembersInjector<DynamicFriendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DynamicFriendPresenter> mPresenterProvider;
  private final Provider<FriendGroupAdapter> mAdapterProvider;
  private final Provider<Activity> activityProvider;

  public DynamicFriendFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<DynamicFriendPresenter> mPresenterProvider,
      Provider<FriendGroupAdapter> mAdapterProvider,
      Provider<Activity> activityProvider) {  
    // These assert checks only run when Java assertions are enabled; otherwise a null provider
    // surfaces later as an exception inside injectMembers.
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
  public void injectMembers(DynamicFriendFragment instance) {  
    // A null fragment is rejected before any provider is called, so no field is partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own, so base setup is in place first.
    supertypeInjector.injectMembers(instance);  
    instance.mPresenter = mPresenterProvider.get();  
    instance.mAdapter = mAdapterProvider.get();  
    instance.activity = activityProvider.get();  
  }

  public static MembersInjector<DynamicFriendFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DynamicFriendPresenter> mPresenterProvider,
      Provider<FriendGroupAdapter> mAdapterProvider,
      Provider<Activity> activityProvider) {
    return new DynamicFriendFragment_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider, activityProvider);
  }
}
