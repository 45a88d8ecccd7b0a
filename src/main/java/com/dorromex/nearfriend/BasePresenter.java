package com.dorromex.nearfriend;

import android.support.annotation.NonNull;

/**
 * MVP presenter: attachView before use, detachView when the screen goes away.
 */
public interface BasePresenter<V> {

    void attachView(@NonNull V view);

    void detachView();
}
