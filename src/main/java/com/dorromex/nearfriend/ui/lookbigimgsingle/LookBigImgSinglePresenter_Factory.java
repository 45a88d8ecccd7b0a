/*
 * Dagger factory for the single-image presenter, held as one enum constant; get builds a new
 * presenter with the no-argument constructor on each call.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import dagger.internal.Factory;

public enum LookBigImgSinglePresenter_Factory implements Factory<LookBigImgSinglePresenter> {
    INSTANCE;

    @Override
    public LookBigImgSinglePresenter get() {
        return new LookBigImgSinglePresenter();
    }

    public static Factory<LookBigImgSinglePresenter> create() {
        return INSTANCE;
    }
}
