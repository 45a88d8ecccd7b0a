/*
 * Fills the injected fields of a NearDetailActivity for Dagger. injectMembers first runs the
 * BaseActivity injector on the same instance, then sets the presenter and the avatar adapter from
 * their providers. create builds one injector that holds all three collaborators and reuses them
 * on every injectMembers call.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearDetailActivity_MembersInjector implements MembersInjector<NearDetailActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<NearDetailPresenter> mPresenterProvider;
    private final Provider<UserAvatarAdapter> avatarAdapterProvider;

    public NearDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NearDetailPresenter> mPresenterProvider, Provider<UserAvatarAdapter> avatarAdapterProvider) {
        // These asserts only run when the JVM has assertions enabled. With assertions off, a null
        // argument is stored and only fails with a NullPointerException at the first injectMembers
        // call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert avatarAdapterProvider != null;
        this.avatarAdapterProvider = avatarAdapterProvider;
    }

    @Override
    public void injectMembers(NearDetailActivity instance) {
        // A null activity is rejected up front, so no field of any object is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class members are filled before this activity's own two fields, so BaseActivity
            // state exists by the time the subclass fields are set.
            supertypeInjector.injectMembers(instance);
            // Each call asks the provider again, so how many presenter instances exist depends on
            // that provider, not on this injector.
            instance.mPresenter = mPresenterProvider.get();
            instance.avatarAdapter = avatarAdapterProvider.get();
        }
    }

    public static MembersInjector<NearDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NearDetailPresenter> mPresenterProvider, Provider<UserAvatarAdapter> avatarAdapterProvider) {
        return new NearDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider, avatarAdapterProvider);
    }
}
