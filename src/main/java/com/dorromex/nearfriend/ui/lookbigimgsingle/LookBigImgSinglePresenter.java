/*
 * Presenter for the single-image screen: it keeps the attached view between attachView and
 * detachView and only forwards the back action to it. back must run while a view is attached,
 * since detachView sets mView to null.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

@PerActivity
public class LookBigImgSinglePresenter implements LookBigImgSingleContract.Presenter{
    LookBigImgSingleContract.View mView;
    @Inject
    public LookBigImgSinglePresenter(){

    }
    @Override
    public void attachView(@NonNull LookBigImgSingleContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }
    /**
     * 返回
     */
    public void back(){
        mView.back();
    }
}
