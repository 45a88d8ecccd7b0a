/*
 * Dagger factory that builds a new MyGoldCoinPresenter on every get() call, taking a Context and a
 * MeApi from the two providers it holds.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGoldCoinPresenter_Factory
        implements Factory<MyGoldCoinPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<MeApi> loginApiProvider;

    public MyGoldCoinPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<MeApi> loginApiProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert loginApiProvider != null;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public MyGoldCoinPresenter get() {
        return new MyGoldCoinPresenter(
                contextProvider.get(), loginApiProvider.get());
    }

    /**
     * Static entry point the component uses to wrap the two providers; it does the same as calling
     * the constructor.
     */
    public static Factory<MyGoldCoinPresenter> create(
            Provider<Context> contextProvider,
            Provider<MeApi> loginApiProvider) {
        return new MyGoldCoinPresenter_Factory(contextProvider, loginApiProvider);
    }
}
