/*
 * Presenter for the image viewer that holds only its view; back forwards to the view's back.
 * Dagger creates one instance per activity scope.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

@PerActivity
public class LookBigImgPresenter implements LoogBigImgContract.Presenter {
    LoogBigImgContract.View mView;

    @Inject
    public LookBigImgPresenter() {
    }

    @Override
    public void attachView(@NonNull LoogBigImgContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void back() {
        mView.back();
    }

}
