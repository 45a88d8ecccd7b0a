/*
 * Presents a group list screen: forwarding methods pass navigation requests to the attached view,
 * and two methods call MeApi and handle each response on the Android main thread. attachView must
 * come before any forwarding call. detachView cancels the tracked request and clears the view, so
 * later callbacks return early. setTotalGroupNum empties a map of groups keyed by group id. Each
 * successful getGroupInfo response then adds or replaces one entry and pushes a list of the whole
 * map to the view, so the shown list grows as responses arrive, in HashMap order rather than
 * request order.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class GroupsPresenter implements GroupsContract.Presenter {

    /**
     * Null until attachView and again after detachView, which is why every asynchronous callback
     * checks it before use.
     */
    GroupsContract.View mView;

    MeApi mApi;

    /**
     * Holds only the most recently started request; each releaseGroup or getGroupInfo call
     * overwrites it, so detachView cancels just that one.
     */
    private Subscription subscriptSpan;

    /**
     * Group entities keyed by group id. The map is created by setTotalGroupNum or by the first
     * getGroupInfo response, whichever runs first. A repeated id replaces the earlier entity
     * instead of adding a second row.
     */
    Map<String, EMGroupEntity> totalMap;

    List<EMGroupEntity> totalList;

    int totalGroupNum;

    @Inject
    public GroupsPresenter(MeApi api) {
        this.mApi = api;
    }

    @Override
    public void attachView(@NonNull GroupsContract.View view) {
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
     * Besides storing the count, this empties the map so a new round of getGroupInfo calls starts
     * from an empty list; call it before fetching a fresh set.
     */
    public void setTotalGroupNum(int totalGroupNum) {
        this.totalGroupNum = totalGroupNum;
        if (totalMap==null){
            totalMap = new HashMap<>();
        }
        totalMap.clear();
    }

    /**
     * The forwarding methods below use mView without a null check, so they may only run between
     * attachView and detachView.
     */
    public void initView() {
        mView.initView();
    }

    public void back() {
        mView.back();
    }

    public void showNewGroupActivity() {
        mView.showNewGroupActivity();
    }

    public void showChatActivity(int position) {
        mView.showChatActivity(position);
    }

    @Override
    public void releaseGroup(Map<String, Object> map) {
        // The response string is parsed as JSON into BaseEntity; a status of 1 only logs the
        // message. The loading indicator is hidden for any non-error response, including a null
        // body.
        subscriptSpan = mApi.releaseGroup(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        // The response can arrive after detachView, so the callback bails out once
                        // the view is gone.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (baseEntity != null) {
                            BaseEntity entity = JSON.parseObject(baseEntity, BaseEntity.class);
                            if (entity != null && entity.status == 1) {
                                LLog.d("msg",entity.getMsg());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("解散群组", throwable.toString());
                    }
                });
    }

    public void getGroupInfo(String groupId, EMGroup emGroup) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_emchat_id", groupId);
        subscriptSpan = mApi.getGroupInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The map is created here too, in case setTotalGroupNum was never called.
                        if (totalMap==null){
                            totalMap = new HashMap<>();
                        }
                        if (baseEntity != null) {
                            EMGroupEntity entity = JSON.parseObject(baseEntity, EMGroupEntity.class);
                            if (entity != null) {
                                // Example: responses for ids A, B, then A again leave two entries,
                                // with the later A replacing the first, and the view receives
                                // lists of one, two, then two items.
                                totalMap.put(groupId,entity);
                                mView.updateGroupList(getTotalList(totalMap));
                                // The application singleton holds whichever group entity was
                                // parsed most recently, regardless of which request produced it.
                                MyApplication.getInstance().setGroupEntity(entity);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("解散群组", throwable.toString());
                    }
                });
    }

    /**
     * Copies the values into a new ArrayList, so later changes to the map do not alter a list
     * already handed to the view. The order follows HashMap iteration, and the lock is the
     * presenter itself.
     */
    public synchronized List<EMGroupEntity> getTotalList(Map<String, EMGroupEntity> totalMap ) {
        List<EMGroupEntity> list = new ArrayList<>();
        for ( Map.Entry<String,EMGroupEntity> entry :totalMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }
}
