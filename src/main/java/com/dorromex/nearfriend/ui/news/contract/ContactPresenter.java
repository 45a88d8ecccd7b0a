/*
 * Loads and deletes the current user's friends for the contact screen. getContactList posts the
 * saved latitude and longitude to contactList. On the main thread it parses the reply, caches the
 * friend list under "contactlist" and passes it to the attached view's updateView. deleteData
 * posts a friend id and, when the reply status is 1, reloads the list the same way. The remaining
 * methods forward to the view, so attachView must come first, and detachView cancels the latest
 * request and drops the view.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class ContactPresenter implements ContactContract.Presenter {
    private Context mContext;
    private MeApi meApi;
    ContactContract.View mView;
    /**
     * Holds only the latest request's subscription. Each call to getContactList or deleteData
     * overwrites it, and a successful delete overwrites it again with the reload, so detachView
     * can cancel only the most recent request.
     */
    private Subscription subscriptSpan;


    @Inject
    public ContactPresenter(Context context, MeApi meApi) {
        mContext = context;
        this.meApi = meApi;
    }


    @Override
    public void attachView(@NonNull ContactContract.View view) {
        mView = view;

    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;

    }

    @Override
    public void getContactList() {
        Map<String, Object> map = new HashMap<>();
        LatLng latlng = SettingPrefUtil.getLatlng(mContext);
        map.put("lat", latlng.latitude);
        map.put("lng", latlng.longitude);

        subscriptSpan = meApi.contactList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (data != null) {
                            // The reply is an envelope whose data field is itself JSON text,
                            // parsed here as an array of FriendEntity.
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null) {
                                if (baseEntity.getData() != null) {
                                    List<FriendEntity> friendEntityList = JSON.parseArray(baseEntity.getData(), FriendEntity.class);
                                    if (friendEntityList != null) {
                                        // The list is cached before the view update, even when no
                                        // view is attached, so the cache always holds the latest
                                        // list received.
                                        ACache.get(mContext).put("contactlist", (Serializable) friendEntityList);
                                        Log.e("contactfragment", "data----updateView---");
                                        // The view may have detached while the request was in
                                        // flight.
                                        if (mView != null) {
                                            mView.updateView(friendEntityList);
                                        }
                                    }
                                }

                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the view gets no callback and keeps what it
                        // already shows.
                        throwable.printStackTrace();
                        LLog.d("联系人获取数据错误", "" + throwable.toString());
                    }
                });
    }

    @Override
    public void showEditRemarkActivity() {
        // Like initView and showDetailActivity, this forwards to mView and therefore needs an
        // attached view.
        mView.showEditRemarkActivity();

    }

    public void initView() {
        mView.initView();
    }

    public void showDetailActivity(FriendEntity contactBean) {
        mView.showDetailActivity(contactBean);
    }

    @Override
    public void deleteData(int friendApplyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_friend_id", friendApplyId);
        subscriptSpan = meApi.deleteFriend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            // Only status 1 counts as success; any other reply leaves the list
                            // un-reloaded.
                            if (baseEntity != null && 1 == baseEntity.status) {
                                getContactList();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("数据错误", "" + throwable.toString());
                    }
                });
    }
}
