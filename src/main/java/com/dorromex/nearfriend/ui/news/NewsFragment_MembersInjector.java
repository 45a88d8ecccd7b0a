/*
 * Fills NewsFragment's two injected fields. It runs the supertype injector first, then takes
 * mPresenter and activity from their providers on every call.
 */
package com.dorromex.nearfriend.ui.news;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final MembersInjector<? super NewsFragment> supertypeInjector;
  private final Provider<NewsPresenter> mPresenterProvider;
  private final Provider<Activity> activityProvider;

  /**
   * These asserts reject null providers only when assertions are enabled. Otherwise a null fails
   * later, in injectMembers.
   */
  public NewsFragment_MembersInjector(
      MembersInjector<? super NewsFragment> supertypeInjector,
      Provider<NewsPresenter> mPresenterProvider,
      Provider<Activity> activityProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment fails before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set before this class's two fields. Each injection calls both
    // providers, so whether values are shared depends on how the providers are scoped.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<NewsFragment> create(
      MembersInjector<? super NewsFragment> supertypeInjector,
      Provider<NewsPresenter> mPresenterProvider,
      Provider<Activity> activityProvider) {
    return new NewsFragment_MembersInjector(supertypeInjector, mPresenterProvider, activityProvider);
  }
}
