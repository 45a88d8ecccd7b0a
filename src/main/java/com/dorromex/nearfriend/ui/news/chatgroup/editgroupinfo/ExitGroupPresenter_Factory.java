/*
 * Dagger factory for ExitGroupPresenter. The shared enum constant builds a new presenter on each
 * get call.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import dagger.internal.Factory;

public enum ExitGroupPresenter_Factory implements Factory<ExitGroupPresenter> {
  INSTANCE;

  @Override
  public ExitGroupPresenter get() {  
    return new ExitGroupPresenter();
  }

  public static Factory<ExitGroupPresenter> create() {
    return INSTANCE;
  }
}
