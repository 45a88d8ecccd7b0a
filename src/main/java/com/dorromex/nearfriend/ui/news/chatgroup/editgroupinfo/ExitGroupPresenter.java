/*
 * Presenter for the exit-group screen that forwards back, initView, doResult and initData to the
 * attached view. Call attachView first. After detachView nulls the view, any forward throws a
 * NullPointerException.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.injector.PerActivity;

import javax.inject.Inject;

@PerActivity
public class ExitGroupPresenter implements ExitGroupContract.Presenter {

    ExitGroupContract.View mView;

    @Inject
    public ExitGroupPresenter() {
    }

    @Override
    public void attachView(@NonNull ExitGroupContract.View view) {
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

    public void initData() {
        mView.initData();
    }
}
