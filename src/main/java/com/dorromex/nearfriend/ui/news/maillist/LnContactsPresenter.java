/*
 * Presenter for the contacts-friends screen. It passes view setup and back navigation to the
 * attached view, and it runs two MeApi requests whose JSON replies are parsed with fastjson on the
 * Android main thread. attachView must come first, because every method uses mView. Both requests
 * store their subscription in one shared field, so detachView can cancel only the latest one.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 通讯录好友
 */
@PerActivity
public class LnContactsPresenter implements LnContactsContract.Presenter{

    LnContactsContract.View mView;
    private MeApi meApi;
    /**
     * Holds the subscription from the latest call to invitation or getContactList; each new
     * request replaces it.
     */
    private Subscription subscriptSpan;

    @Inject
    public LnContactsPresenter(MeApi meApi) {
        this.meApi = meApi;
    }

    @Override
    public void initView() {
        mView.initView();
    }

    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void attachView(@NonNull LnContactsContract.View view) {
        mView = view;
    }

    /**
     * Unsubscribing before clearing mView stops a pending reply from being delivered to the
     * callbacks.
     */
    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
        mView = null;
    }

    /**
     * The request carries the logged-in user's phone, not the phone argument. That argument is
     * only handed back to the view along with the returned content. With no logged-in user, a
     * login toast is shown and no request starts.
     */
    @Override
    public void invitation(final String phone) {
        User user = MyApplication.getUser_2();
        if (user == null){
            ToastUtil.showToast("请登录");
            return;
        }
        mView.showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_phone", user.getUser_phone());
        subscriptSpan = meApi.initation(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // Only a non-null reply with status 1 reaches the view; any other reply
                        // just ends the loading state.
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null && baseEntity.status == 1) {
                                mView.setInvitationString(phone,baseEntity.getContent());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());

                    }
                });
    }

    /**
     * contactPhoneList is sent unchanged under the "contacts" key, and its format is set by the
     * caller.
     */
    @Override
    public void getContactList(String contactPhoneList) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contacts", contactPhoneList);
        subscriptSpan = meApi.postContacts(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // Starts empty so that a null reply or a status other than 1 still calls
                        // updateView, with no friends.
                        List<FriendEntity> friendEntityList = new ArrayList<>();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null && baseEntity.status == 1) {
                                // The contacts field is a JSON array string, which is parsed here
                                // into FriendEntity objects.
                                friendEntityList = JSON.parseArray(baseEntity.getContacts(), FriendEntity.class);
                            }
                        }

                        mView.updateView(friendEntityList);
                    }
                }, new Action1<Throwable>() {
                    // On failure updateView is not called, so the view gets no list for this
                    // request.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());
                        
                    }
                });
    }
}
