/*
 * Dagger factory whose get() always constructs a fresh MsgBoardPresenter from the current Context
 * and MeApi providers. Any per-activity reuse comes from the component that wraps this factory,
 * not from the factory itself.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgBoardPresenter_Factory implements Factory<MsgBoardPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<MeApi> loginApiProvider;

    public MsgBoardPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<MeApi> loginApiProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert loginApiProvider != null;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public MsgBoardPresenter get() {
        return new MsgBoardPresenter(
                contextProvider.get(), loginApiProvider.get());
    }

    /**
     * Static creator used by the component; it does the same as the constructor.
     */
    public static Factory<MsgBoardPresenter> create(
            Provider<Context> contextProvider,
            Provider<MeApi> loginApiProvider) {
        return new MsgBoardPresenter_Factory(contextProvider, loginApiProvider);
    }
}
