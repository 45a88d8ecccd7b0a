/*
 * Builds UserAvatarAdapter for Dagger. get asks the context provider for a Context, calls the
 * adapter's injecting constructor, then runs the members injector on the new object before
 * returning it. Each get call therefore yields a separate adapter.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAvatarAdapter_Factory implements Factory<UserAvatarAdapter> {
    private final MembersInjector<UserAvatarAdapter> membersInjector;
    private final Provider<Context> contextProvider;

    public UserAvatarAdapter_Factory(MembersInjector<UserAvatarAdapter> membersInjector, Provider<Context> contextProvider) {
        // These asserts only check for null when assertions are enabled. With them off, a null
        // collaborator fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserAvatarAdapter get() {
        UserAvatarAdapter instance = new UserAvatarAdapter(contextProvider.get());
        // Field injection can only run on an object that already exists, so it follows the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserAvatarAdapter> create(MembersInjector<UserAvatarAdapter> membersInjector, Provider<Context> contextProvider) {
        return new UserAvatarAdapter_Factory(membersInjector, contextProvider);
    }
}
