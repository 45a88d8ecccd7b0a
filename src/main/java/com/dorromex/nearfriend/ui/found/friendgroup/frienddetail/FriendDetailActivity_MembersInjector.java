/*
 * Fills FriendDetailActivity's injected fields. injectMembers first runs the BaseActivity
 * injector, then sets mPresenter and detailAdapter, calling each provider's get once per
 * injection. A null instance throws NullPointerException. The constructor asserts that no argument
 * is null, which is checked only when assertions are enabled. create is a factory taking the same
 * three arguments as the constructor.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendDetailActivity_MembersInjector implements MembersInjector<FriendDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FriendDetailPresenter> mPresenterProvider;
  private final Provider<FriendDetailAdapter> detailAdapterProvider;

  public FriendDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FriendDetailPresenter> mPresenterProvider,
      Provider<FriendDetailAdapter> detailAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert detailAdapterProvider != null;
    this.detailAdapterProvider = detailAdapterProvider;
  }

  @Override
  public void injectMembers(FriendDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.detailAdapter = detailAdapterProvider.get();
  }

  public static MembersInjector<FriendDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FriendDetailPresenter> mPresenterProvider,
      Provider<FriendDetailAdapter> detailAdapterProvider) {
    return new FriendDetailActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, detailAdapterProvider);
  }
}
