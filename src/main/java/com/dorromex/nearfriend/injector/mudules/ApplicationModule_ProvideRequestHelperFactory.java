/*
 * Produces a RequestHelper by calling ApplicationModule.provideRequestHelper with an Android
 * Context and a UserStorage, each taken from its own provider when get runs. The factory keeps
 * only the module and the two providers and returns no cached instance. A null helper from the
 * module is rejected with a NullPointerException.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.content.Context;

import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRequestHelperFactory implements Factory<RequestHelper> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ApplicationModule_ProvideRequestHelperFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These three asserts only run when assertions are enabled; otherwise any null argument is
    // kept until get uses it.
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public RequestHelper get() {
    // The Context provider is called before the UserStorage provider, because Java evaluates
    // arguments left to right.
    RequestHelper provided = module.provideRequestHelper(mContextProvider.get(), mUserStorageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestHelper> create(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ApplicationModule_ProvideRequestHelperFactory(module, mContextProvider, mUserStorageProvider);
  }
}
