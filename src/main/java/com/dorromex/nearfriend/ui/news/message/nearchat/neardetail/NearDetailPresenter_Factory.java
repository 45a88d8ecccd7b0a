/*
 * Supplies NearDetailPresenter through one enum constant. create always returns that same factory,
 * while each get builds a new presenter with its no-argument constructor.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import dagger.internal.Factory;

public enum NearDetailPresenter_Factory implements Factory<NearDetailPresenter> {
    INSTANCE;

    @Override
    public NearDetailPresenter get() {
        return new NearDetailPresenter();
    }

    public static Factory<NearDetailPresenter> create() {
        return INSTANCE;
    }
}
