/*
 * Injects GroupFragment's dependencies. injectMembers first lets the BaseFragment injector fill
 * inherited members, then sets mPresenter and activity from one get call on each provider. A null
 * instance throws NullPointerException. The constructor's null checks are asserts, so they apply
 * only when assertions are enabled. create is a static factory that returns the same object as the
 * constructor.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import android.app.Activity;

import com.dorromex.nearfriend.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GroupsPresenter> mPresenterProvider;
  private final Provider<Activity> activityProvider;

  public GroupFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GroupsPresenter> mPresenterProvider,
      Provider<Activity> activityProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, then the fragment's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<GroupFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GroupsPresenter> mPresenterProvider,
      Provider<Activity> activityProvider) {
    return new GroupFragment_MembersInjector(supertypeInjector, mPresenterProvider, activityProvider);
  }
}
