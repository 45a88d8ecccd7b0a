/*
 * Fills MyApplication's two injected fields. injectMembers first runs the Application-level
 * injector, then assigns a value from each provider, so the fields are set anew on every call.
 */
package com.dorromex.nearfriend;

import android.app.Application;

import com.dorromex.nearfriend.api.me.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
    private final Provider<MeApi> meApiProvider;
    private final Provider<OkHttpClient> mOkHttpClientProvider;
    private final MembersInjector<Application> supertypeInjector;

    public MyApplication_MembersInjector(MembersInjector<Application> supertypeInjector, Provider<OkHttpClient> mOkHttpClientProvider, Provider<MeApi> meApiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
        // as a NullPointerException at the first injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mOkHttpClientProvider != null;
        this.mOkHttpClientProvider = mOkHttpClientProvider;
        assert meApiProvider != null;
        this.meApiProvider = meApiProvider;
    }

    @Override
    public void injectMembers(MyApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        // Both fields are package-private, which lets this same-package injector assign them
        // directly.
        instance.mOkHttpClient = this.mOkHttpClientProvider.get();
        instance.meApi = this.meApiProvider.get();
    }

    public static MembersInjector<MyApplication> create(MembersInjector<Application> supertypeInjector, Provider<OkHttpClient> mOkHttpClientProvider, Provider<MeApi> meApiProvider) {
        return new MyApplication_MembersInjector(supertypeInjector, mOkHttpClientProvider, meApiProvider);
    }
}
