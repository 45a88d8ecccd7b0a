/*
 * Fills the injected fields of AttentionMsgListActivity: injectMembers first runs the BaseActivity
 * injector so inherited fields are set, then assigns a presenter and an adapter taken from their
 * providers.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionMsgListActivity_MembersInjector implements MembersInjector<AttentionMsgListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AttentionMsgPresenter> mPresenterProvider;
  private final Provider<AttentionMsgAdapter> mAdapterProvider;

  public AttentionMsgListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AttentionMsgPresenter> mPresenterProvider, Provider<AttentionMsgAdapter> mAdapterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(AttentionMsgListActivity instance) {  
    // Checked up front so that no injector, including the supertype one, is run on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so mPresenter and mAdapter must stay non-private and visible
    // from this package.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<AttentionMsgListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AttentionMsgPresenter> mPresenterProvider, Provider<AttentionMsgAdapter> mAdapterProvider) {
    return new AttentionMsgListActivity_MembersInjector(supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
