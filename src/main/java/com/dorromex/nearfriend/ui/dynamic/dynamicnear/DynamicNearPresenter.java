/*
 * Loads paged lists of FriendGroupEntity posts for the saved location, sends praise and community
 * requests, and reports the results to an attached DynamicNearContract.View. Each request is an
 * RxJava call on MeApi whose reply string is observed on the main thread and parsed with fastjson
 * into a BaseEntity. A status of 1 is treated as success, and for the list, data holds a JSON
 * array of posts. page and totalList are shared with the view: callers set page to 0 to restart,
 * each list call increments it first, and page-1 replies clear totalList before appending.
 * attachView must come before any request, since every callback uses mView.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicnear;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DynamicNearPresenter implements DynamicNearContract.Presenter {


    private Activity mContext;
    private MeApi meApi;
    DynamicNearContract.View mView;
    /**
     * Holds only the latest list or report request. Starting another one overwrites it, so
     * detachView cancels only that one.
     */
    private Subscription subscriptSpan;
    /**
     * Latest praise request. A new praise replaces it, and detachView cancels it.
     */
    private Subscription praiseSubscription;

    /**
     * Number of the last requested page, where 0 means nothing has been requested yet. The
     * fragment writes it directly to restart at page 1.
     */
    int page=0;
    /**
     * All posts received since the last page-1 reply, in arrival order. The same list object is
     * handed to the view.
     */
    List<FriendGroupEntity> totalList;
    List<CommentEntity> commentList;

    /**
     * Row position that a rejected praise reverts. Set it with setGroupPosition before calling
     * praise.
     */
    int groupPosition;

    @Inject
    public DynamicNearPresenter(Activity context, MeApi loginApi) {
        mContext = context;
        meApi = loginApi;
        totalList=new ArrayList<>();
    }

    public void initView(){
        mView.initView();
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    public void attachView(@NonNull DynamicNearContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        if (praiseSubscription != null && !praiseSubscription.isUnsubscribed()) {
            praiseSubscription.unsubscribe();
        }
        // The view is cleared only after both subscriptions are cancelled.
        mView = null;
    }

    @Override
    public void praise(int id) {
        Map<String,Object> objectMap=new HashMap<>();
        // The post id is sent as community_id.
        objectMap.put("community_id",id);
        praiseSubscription=meApi.praise(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        if(userData!=null){
                            BaseEntity baseEntity= JSON.parseObject(userData,BaseEntity.class);
                            if (baseEntity!=null){
                                // Status 1 keeps the praise and only shows the server message. Any
                                // other status reverts the row at groupPosition. The error
                                // callback below only hides loading and leaves the row as it is.
                                if (baseEntity.status==1){
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }else{
                                    mView.updatePraiseView(groupPosition);
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getNearDynamicList() {
        mView.showLoading();
        // Incrementing first means a page of 0 asks for page 1. requestPage remembers which page
        // this reply belongs to.
        page++;
        final int requestPage=page;
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        // Coordinates come from the saved location and are sent as lng and lat alongside page.
        LatLng latLng= SettingPrefUtil.getLatlng(mContext);
        map.put("lng",latLng.longitude);
        map.put("lat",latLng.latitude);
        subscriptSpan = meApi.getNearDynamicList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // Replies for a page above the current count are stale and dropped.
                        // Example: load-more requests page 3, then a refresh sets page to 0 and
                        // requests page 1; when the page-3 reply arrives, 3 > 1 and it is ignored.
                        if(requestPage>page){
                            return;
                        }
                        if(totalList==null){
                            totalList=new ArrayList<>();
                        }
                        // A page-1 reply replaces everything, so the old list is cleared before
                        // appending. The view's adapter holds this same list.
                        if(requestPage==1){
                            totalList.clear();
                        }
                        // A missing or unusable reply shows the empty view only on page 1. On
                        // later pages the list stays. A missing reply rolls page back.
                        if (userData==null){
                            if(page==1){
                                mView.onEmpty();
                            }
                            // Rolls back only if no later request has moved page on, so the next
                            // load-more asks for this page again.
                            if(requestPage==page){
                                page--;
                            }
                            return;
                        }
                        BaseEntity baseEntity= JSON.parseObject(userData,BaseEntity.class);
                        if (baseEntity!=null){
                            if (baseEntity.status==1){
                                if(baseEntity.getData()!=null){
                                    List<FriendGroupEntity> currentList= null;
                                    // data is parsed as a JSON array of FriendGroupEntity.
                                    currentList = JSON.parseArray(baseEntity.getData(), FriendGroupEntity.class);
                                    // An empty later page adds nothing and leaves page advanced.
                                    if(currentList==null||currentList.isEmpty()){
                                        if(page==1){
                                            mView.onEmpty();
                                        }
                                    }else{
                                        // New posts are appended, and the whole accumulated list
                                        // goes to the view.
                                        totalList.addAll(currentList);
                                        mView.updateView(totalList);
                                    }
                                }else{
                                    if(page==1){
                                        mView.onEmpty();
                                    }
                                }
                            }else{
                                if(page==1){
                                    mView.onEmpty();
                                }
                            }
                        }else{
                            if(page==1){
                                mView.onEmpty();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error, page is rolled back and the view is not told the list is
                        // empty.
                        throwable.printStackTrace();
                        // Skipped when a newer request has already changed page, so that request's
                        // count is not lowered.
                        if(requestPage==page){
                            page--;
                        }
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());
                    }
                });
    }

    @Override
    public void reportDynaminc(int communityId) {
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("community_id",communityId);
        subscriptSpan=meApi.deletCommunity(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        if(userData!=null){
                            BaseEntity baseEntity= JSON.parseObject(userData,BaseEntity.class);
                            if (baseEntity!=null){
                                // The server message is shown whatever the status, and the list
                                // itself is not touched.
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status==1){

                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }
}
