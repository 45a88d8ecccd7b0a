/*
 * Creates AttentionMsgPresenter objects: get() reads a Context and a MeApi from its providers and
 * passes them to the constructor. Unlike the adapter factories it has no members injector, since
 * the presenter takes everything through its constructor.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMsgPresenter_Factory implements Factory<AttentionMsgPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<MeApi> meApiProvider;

  public AttentionMsgPresenter_Factory(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public AttentionMsgPresenter get() {  
    // The view is not set here; attachView must be called before the presenter's methods reach
    // mView.
    return new AttentionMsgPresenter(contextProvider.get(), meApiProvider.get());
  }

  public static Factory<AttentionMsgPresenter> create(Provider<Context> contextProvider, Provider<MeApi> meApiProvider) {  
    return new AttentionMsgPresenter_Factory(contextProvider, meApiProvider);
  }
}
