/*
 * Fills SearchFriendActivity's injected fields: injectMembers first lets the BaseActivity injector
 * fill the inherited members, then asks each of four providers for a presenter or adapter and
 * stores it on the instance. The providers are fixed at construction, so whether a call yields a
 * new or shared object depends only on how each provider was built.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.ui.news.contract.detaillist.ChatFriendListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendActivity_MembersInjector implements MembersInjector<SearchFriendActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SearchFriendPresenter> mPresenterProvider;
  private final Provider<PhoneContactAdapter> mContactAdapterProvider;
  private final Provider<ChatFriendListAdapter> mFriendAdapterProvider;
  private final Provider<GroupAdapter> groupAdapterProvider;

  public SearchFriendActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchFriendPresenter> mPresenterProvider,
      Provider<PhoneContactAdapter> mContactAdapterProvider,
      Provider<ChatFriendListAdapter> mFriendAdapterProvider,
      Provider<GroupAdapter> groupAdapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mContactAdapterProvider != null;
    this.mContactAdapterProvider = mContactAdapterProvider;
    assert mFriendAdapterProvider != null;
    this.mFriendAdapterProvider = mFriendAdapterProvider;
    assert groupAdapterProvider != null;
    this.groupAdapterProvider = groupAdapterProvider;
  }

  @Override
  public void injectMembers(SearchFriendActivity instance) {
    // A null activity fails here with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members go first, so BaseActivity's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mContactAdapter = mContactAdapterProvider.get();
    instance.mFriendAdapter = mFriendAdapterProvider.get();
    instance.groupAdapter = groupAdapterProvider.get();
  }

  /**
   * Static factory that forwards the same five arguments to the constructor.
   */
  public static MembersInjector<SearchFriendActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchFriendPresenter> mPresenterProvider,
      Provider<PhoneContactAdapter> mContactAdapterProvider,
      Provider<ChatFriendListAdapter> mFriendAdapterProvider,
      Provider<GroupAdapter> groupAdapterProvider) {
    return new SearchFriendActivity_MembersInjector(supertypeInjector, mPresenterProvider, mContactAdapterProvider, mFriendAdapterProvider, groupAdapterProvider);
  }
}
