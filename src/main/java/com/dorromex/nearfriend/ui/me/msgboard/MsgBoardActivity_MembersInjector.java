/*
 * Fills the injectable fields of a MsgBoardActivity. The BaseActivity injector runs first, then
 * the presenter and the adapter are each taken from their providers. Every injectMembers call asks
 * both providers for an instance, so whether those instances are shared depends on how the
 * providers are scoped.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgBoardActivity_MembersInjector implements MembersInjector<MsgBoardActivity> {

    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<MsgBoardPresenter> mPresenterProvider;

    public MsgBoardActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<MsgBoardPresenter> mPresenterProvider,
            Provider<MsgBoradAdaper> mAdapterProvider
    ) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
    }

    /**
     * Declared after the constructor but still final; the constructor assigns it the same way as
     * the other two.
     */
    private final Provider<MsgBoradAdaper> mAdapterProvider;


    public static MembersInjector<MsgBoardActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<MsgBoardPresenter> mPresenterProvider
            , Provider<MsgBoradAdaper> mAdapterProvider
    ) {
        return new MsgBoardActivity_MembersInjector(supertypeInjector, mPresenterProvider, mAdapterProvider);
    }


    @Override
    public void injectMembers(MsgBoardActivity instance) {
        // A null target is rejected with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are filled first, so BaseActivity's injected state is in place
            // before this screen's own fields are set.
            supertypeInjector.injectMembers(instance);
            instance.mPresenter = mPresenterProvider.get();
            instance.mAdapter = mAdapterProvider.get();
        }
    }

}
