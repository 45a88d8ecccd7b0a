/*
 * Presenter for the edit-name screen that only forwards back, initView and doResult to the
 * attached view. attachView must come first. detachView sets the view to null, so any forward
 * after detaching throws a NullPointerException.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

@PerActivity
public class EditGroupNamePresenter implements EditGroupNameContract.Presenter {

    EditGroupNameContract.View mView;

    @Inject
    public EditGroupNamePresenter() {
    }

    @Override
    public void attachView(@NonNull EditGroupNameContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void back(){
        mView.back();
    }

    public void initView(){
        mView.initView();
    }

    public void doResult(){
        mView.doResult();
    }

}
