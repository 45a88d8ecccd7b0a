/*
 * Dagger factory for EditGroupNamePresenter. The single enum constant is shared, but each get call
 * builds a new presenter.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import dagger.internal.Factory;

public enum EditGroupNamePresenter_Factory implements Factory<EditGroupNamePresenter> {
  INSTANCE;

  @Override
  public EditGroupNamePresenter get() {  
    return new EditGroupNamePresenter();
  }

  public static Factory<EditGroupNamePresenter> create() {
    return INSTANCE;
  }
}
