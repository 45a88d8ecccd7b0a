/*
 * Presenter for the registration-complete screen that only holds the attached view. Its initView
 * calls the view's initView, so it works only between attachView and detachView.
 */
package com.dorromex.nearfriend.ui.login.register.registcomplate;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

@PerActivity
public class RegistComplatePresenter implements RegistComplateContract.Presenter{
    /**
     * Null until attachView and again after detachView; initView calls through it without a check.
     */
    RegistComplateContract.View mView;
    @Inject
    public RegistComplatePresenter(Context context){

    }
    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void attachView(@NonNull RegistComplateContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView=null;
    }
}
