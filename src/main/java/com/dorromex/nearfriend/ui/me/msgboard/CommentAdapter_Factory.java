/*
 * Dagger factory for CommentAdapter. It constructs the adapter with an Activity from its provider
 * and then runs the members injector on it. Field injection therefore happens after construction
 * and before the instance is returned.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentAdapter_Factory implements Factory<CommentAdapter> {
    private final MembersInjector<CommentAdapter> membersInjector;
    private final Provider<Activity> activityProvider;

    public CommentAdapter_Factory(
            MembersInjector<CommentAdapter> membersInjector,
            Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public CommentAdapter get() {
        CommentAdapter instance = new CommentAdapter(activityProvider.get());
        // The constructor receives only the Activity, so any injected fields are set here, before
        // callers see the adapter.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CommentAdapter> create(
            MembersInjector<CommentAdapter> membersInjector,
            Provider<Activity> activityProvider) {
        return new CommentAdapter_Factory(membersInjector, activityProvider);
    }
}
