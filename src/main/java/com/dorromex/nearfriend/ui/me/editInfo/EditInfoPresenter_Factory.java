/*
 * Builds a new EditInfoPresenter on every get() call from a Context provider and a MeApi provider.
 * The providers are queried at get() time, not when the factory is created.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import android.content.Context;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInfoPresenter_Factory implements Factory<EditInfoPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<MeApi> apiProvider;

    public EditInfoPresenter_Factory(Provider<Context> contextProvider,Provider<MeApi> apiProvider){
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, at get().
        assert contextProvider !=null;
        this.contextProvider = contextProvider;
        assert apiProvider !=null;
        this.apiProvider = apiProvider;

    }
    @Override
    public EditInfoPresenter get() {
        return new EditInfoPresenter(contextProvider.get(),apiProvider.get());
    }
    public static Factory<EditInfoPresenter> create(Provider<Context> contextProvider,Provider<MeApi> apiProvider){
        return new EditInfoPresenter_Factory(contextProvider,apiProvider);
    }
}
