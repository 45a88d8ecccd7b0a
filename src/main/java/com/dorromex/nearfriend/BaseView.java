package com.dorromex.nearfriend;

/**
 * MVP view: the screen shows an empty or a network-error state.
 */
public interface BaseView {

    void onEmpty();

    void onNetError();
}
