/*
 * Fills the injected fields of MsgBoradDetailActivity for Dagger. injectMembers rejects a null
 * instance, runs BaseActivity's injector first so the inherited fields are set, then takes a
 * presenter and an adapter from their providers. create builds the injector from the supertype
 * injector and the two providers.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.ui.me.msgboard.MsgBoradAdaper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgBoradDetailActivity_MembersInjector implements MembersInjector<MsgBoradDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MsgBoradDetailPresenter> mPresenterProvider;
  private final Provider<MsgBoradAdaper> mAdapterProvider;

  public MsgBoradDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MsgBoradDetailPresenter> mPresenterProvider,
      Provider<MsgBoradAdaper> mAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(MsgBoradDetailActivity instance) {
    // A null target is rejected at once instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields go first, so BaseActivity's injected state exists before this class's fields
    // are set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    // The adapter comes from a provider that, through MsgBoradAdaper_Factory, builds it with an
    // Activity.
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<MsgBoradDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MsgBoradDetailPresenter> mPresenterProvider,
      Provider<MsgBoradAdaper> mAdapterProvider) {  return new MsgBoradDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
