/*
 * Presenter that checks text entered on the screen and posts it through MeApi, either as a
 * complaint about a user id or as feedback. Each submit builds a string-keyed parameter map and
 * subscribes to the API call with results delivered on the Android main thread. On success it
 * toasts the server message and closes the screen through the view. attachView must run before any
 * method that touches mView, and detachView cancels the pending request and drops the view.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editsign;

import android.support.annotation.NonNull;

import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class EditSignPresenter implements EditSignContract.Presenter{
    EditSignContract.View mView;

    private MeApi api;

    LanguageBean languageBean;
    /**
     * Optional; complaintFriend blocks an empty information text and toasts its localized hint
     * only when this has been set.
     */
    public void setLanguageBean(LanguageBean languageBean){
        this.languageBean=languageBean;
    }
    @Inject
    public EditSignPresenter(MeApi mApi) {
        this.api = mApi;
    }

    /**
     * Holds the latest request; each submit overwrites it, so detachView cancels only the most
     * recent one.
     */
    private Subscription subscriptSpan;

    @Override
    public void attachView(@NonNull EditSignContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    /**
     * initView, back and doResult only forward to the attached view, so calling them before
     * attachView or after detachView throws on the null mView.
     */
    public void initView(){
        mView.initView();
    }

    public void back(){
        mView.back();
    }
    public void doResult(){
        mView.doResult();
    }

    @Override
    public void complaintFriend(int user_id, String information) {
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("user_id",user_id);


        // With languageBean null this check is skipped, so an empty or null information is still
        // sent.
        if ((information==null || "".equals(information)) && languageBean!=null) {
            ToastUtil.showToast(languageBean.getMessage_complaints_applytip());
            return;
        }

        objectMap.put("information",information);
        subscriptSpan = api.complaintFriend(objectMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity userData) {
                ToastUtil.showToast(userData.getMsg());
                mView.back();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request is logged and reported with a toast, and the screen stays open.
                throwable.printStackTrace();
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void feedBack(String content){
        Map<String,Object> objectMap=new HashMap<>();
        // Null or empty content returns after a toast without calling the API.
        if(content == null || "".equals(content)){
            ToastUtil.showToast("请输入反馈信息");
            return;
        }
        objectMap.put("content",content);
        subscriptSpan = api.feedback(objectMap)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        ToastUtil.showToast(userData.getMsg());
                        mView.back();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("网络异常，请稍后重试");
                    }
                });
    }
}
