/*
 * Fills the injected fields of a ChatFriendListActivity. After running the BaseActivity injector
 * on the same instance, it sets mPresenter, blackListAdapter and newFriendAdapter from their
 * providers. BlackListAdapter relies on mPresenter being set this way by the time its removal
 * dialog is confirmed. The create method only wraps the four arguments.
 */
package com.dorromex.nearfriend.ui.news.contract.detaillist;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFriendListActivity_MembersInjector implements MembersInjector<ChatFriendListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChatFriendListPresenter> mPresenterProvider;
  private final Provider<BlackListAdapter> blackListAdapterProvider;
  private final Provider<ApplyNewFriendAdapter> newFriendAdapterProvider;

  public ChatFriendListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChatFriendListPresenter> mPresenterProvider,
      Provider<BlackListAdapter> blackListAdapterProvider,
      Provider<ApplyNewFriendAdapter> newFriendAdapterProvider) {
    // These asserts take effect only with Java assertions enabled; otherwise null providers are
    // stored and fail later when they are used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert blackListAdapterProvider != null;
    this.blackListAdapterProvider = blackListAdapterProvider;
    assert newFriendAdapterProvider != null;
    this.newFriendAdapterProvider = newFriendAdapterProvider;
  }

  @Override
  public void injectMembers(ChatFriendListActivity instance) {
    // A null instance is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, so fields declared in BaseActivity are set before
    // this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.blackListAdapter = blackListAdapterProvider.get();
    instance.newFriendAdapter = newFriendAdapterProvider.get();
  }

  public static MembersInjector<ChatFriendListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChatFriendListPresenter> mPresenterProvider,
      Provider<BlackListAdapter> blackListAdapterProvider,
      Provider<ApplyNewFriendAdapter> newFriendAdapterProvider) {
    return new ChatFriendListActivity_MembersInjector(supertypeInjector, mPresenterProvider, blackListAdapterProvider, newFriendAdapterProvider);
  }
}
