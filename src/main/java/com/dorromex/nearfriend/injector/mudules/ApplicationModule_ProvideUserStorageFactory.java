/*
 * Dagger factory that pulls a Context from its provider and hands it to
 * ApplicationModule.provideUserStorage.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.content.Context;

import com.dorromex.nearfriend.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;

  public ApplicationModule_ProvideUserStorageFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider) {
    assert module != null;
    this.module = module;
    // Asserts are checked only with assertions enabled; otherwise a null provider fails inside
    // get().
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UserStorage get() {
    // provideUserStorage constructs a new UserStorage on every call, so two get() calls here
    // return two instances. Nothing in this factory keeps the first one.
    UserStorage provided = module.provideUserStorage(mContextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserStorage> create(
      ApplicationModule module,
      Provider<Context> mContextProvider) {
    return new ApplicationModule_ProvideUserStorageFactory(module, mContextProvider);
  }
}
