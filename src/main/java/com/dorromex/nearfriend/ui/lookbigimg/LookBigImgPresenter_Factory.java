/*
 * Dagger factory for the presenter, which takes no arguments; its single enum instance builds a
 * new presenter on each get.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import dagger.internal.Factory;

public enum LookBigImgPresenter_Factory implements Factory<LookBigImgPresenter> {
  INSTANCE;

  @Override
  public LookBigImgPresenter get() {
    return new LookBigImgPresenter();
  }

  public static Factory<LookBigImgPresenter> create() {
    return INSTANCE;
  }
}
