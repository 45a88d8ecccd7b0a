/*
 * Fills the injected fields of ChatGroupDetailActivity. It runs the BaseActivity injector first,
 * then sets adapter and mPresenter from their providers.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import com.dorromex.nearfriend.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupDetailActivity_MembersInjector implements MembersInjector<ChatGroupDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GridAvatarAdapter> adapterProvider;
  private final Provider<ChatGroupDetailPresenter> mPresenterProvider;

  /**
   * The asserts only check when assertions are enabled.
   */
  public ChatGroupDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GridAvatarAdapter> adapterProvider,
      Provider<ChatGroupDetailPresenter> mPresenterProvider) {    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A null activity is rejected before anything is injected. Base class fields are filled first,
   * then adapter and mPresenter, each from a fresh provider lookup.
   */
  @Override
  public void injectMembers(ChatGroupDetailActivity instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static entry point that only wraps the three arguments.
   */
  public static MembersInjector<ChatGroupDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GridAvatarAdapter> adapterProvider,
      Provider<ChatGroupDetailPresenter> mPresenterProvider) {    return new ChatGroupDetailActivity_MembersInjector(supertypeInjector, adapterProvider, mPresenterProvider);
  }
}
