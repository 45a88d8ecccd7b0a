/*
 * Fills a NearChatDetailActivity's injected fields. It first runs the BaseActivity injector, then
 * sets adapter and mPresenter from their providers. create is the static factory for building it
 * from these three dependencies.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail.GridAvatarAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearChatDetailActivity_MembersInjector implements MembersInjector<NearChatDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GridAvatarAdapter> adapterProvider;
  private final Provider<NearChatDetailPresenter> mPresenterProvider;

  public NearChatDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<GridAvatarAdapter> adapterProvider, Provider<NearChatDetailPresenter> mPresenterProvider) {  
    // These checks only run when Java assertions are enabled; otherwise a null dependency shows up
    // later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NearChatDetailActivity instance) {  
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so this class's own fields are set on a fully injected
    // base.
    supertypeInjector.injectMembers(instance);
    // Whether each call gets a new instance or a shared one depends on how the provider is scoped.
    instance.adapter = adapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NearChatDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<GridAvatarAdapter> adapterProvider, Provider<NearChatDetailPresenter> mPresenterProvider) {  
      return new NearChatDetailActivity_MembersInjector(supertypeInjector, adapterProvider, mPresenterProvider);
  }
}
