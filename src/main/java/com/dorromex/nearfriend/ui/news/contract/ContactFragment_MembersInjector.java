/*
 * Fills ContactFragment's injected fields. injectMembers first runs the BaseFragment injector,
 * then assigns activity and mPresenter from their providers. create is a static shortcut to the
 * constructor.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.app.Activity;

import com.dorromex.nearfriend.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<ContactPresenter> mPresenterProvider;

  public ContactFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Activity> activityProvider,
      Provider<ContactPresenter> mPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider shows up
    // only when it is first used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // A null target is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, then this class's two fields.
    supertypeInjector.injectMembers(instance);
    instance.activity = activityProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ContactFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Activity> activityProvider,
      Provider<ContactPresenter> mPresenterProvider) {
    return new ContactFragment_MembersInjector(
        supertypeInjector, activityProvider, mPresenterProvider);
  }
}
