/*
 * Hands Dagger new CommentAdapter objects. get() constructs each one with an Activity from the
 * provider, then runs the members injector on it. That step fills any injected fields, which the
 * constructor alone would leave unset.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentAdapter_Factory implements Factory<CommentAdapter> {
  private final MembersInjector<CommentAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  /**
   * Null arguments are caught here only when assertions are enabled.
   */
  public CommentAdapter_Factory(MembersInjector<CommentAdapter> membersInjector, Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommentAdapter get() {  
    // Each call builds and injects a separate adapter. Adapters made this way do not share their
    // comment list.
    CommentAdapter instance = new CommentAdapter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentAdapter> create(MembersInjector<CommentAdapter> membersInjector, Provider<Activity> activityProvider) {  
    return new CommentAdapter_Factory(membersInjector, activityProvider);
  }
}
