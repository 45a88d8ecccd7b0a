/*
 * Creates AttentionMsgAdapter instances: each get() builds the adapter around the Activity its
 * provider supplies and then applies the members injector, so the constructor runs before field
 * injection.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMsgAdapter_Factory implements Factory<AttentionMsgAdapter> {
  private final MembersInjector<AttentionMsgAdapter> membersInjector;
  private final Provider<Activity> contextProvider;

  public AttentionMsgAdapter_Factory(MembersInjector<AttentionMsgAdapter> membersInjector, Provider<Activity> contextProvider) {  
    // These asserts reject null dependencies only when Java assertions are enabled; otherwise a
    // null argument shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionMsgAdapter get() {
    AttentionMsgAdapter instance = new AttentionMsgAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AttentionMsgAdapter> create(MembersInjector<AttentionMsgAdapter> membersInjector, Provider<Activity> contextProvider) {
    return new AttentionMsgAdapter_Factory(membersInjector, contextProvider);
  }
}
