/*
 * Loads friends' dynamics page by page and sends praise and delete requests through MeApi, handing
 * results to the attached view on the main thread. A view must be attached before
 * getFriendDynamicList, which calls it before any request. Page numbers and the accumulated list
 * live here: page 1 replies replace the list, later pages append, and a failure moves page back by
 * one. Every callback returns early once detachView has cleared the view, and detachView also
 * cancels the latest request.
 */
package com.dorromex.nearfriend.ui.dynamic.dynamicfriend;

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

public class DynamicFriendPresenter implements DynamicFriendContract.Presenter {
    private Activity mContext;
    private MeApi meApi;
    /**
     * Holds only the most recent request, so detachView cancels that one; earlier ones still
     * finish but see a null view.
     */
    private Subscription subscriptSpan;
    DynamicFriendContract.View mView;
    /**
     * Holds the last page requested; callers set it to 0 to restart, since getFriendDynamicList
     * increments it before sending.
     */
    int page=0;// 分页
    /**
     * Grows across pages and is passed to the view by reference, so the view and presenter share
     * one list.
     */
    List<FriendGroupEntity> totalList;
    List<CommentEntity> commentList;
    /**
     * The list position reported back to the view if a praise request fails; it must be set
     * through setGroupPosition before praise.
     */
    int groupPosition;

    @Inject
    public DynamicFriendPresenter(Activity mContext, MeApi meApi) {
        this.mContext = mContext;
        this.meApi = meApi;
        totalList=new ArrayList<>();
    }

    public void initView() {
        mView.initView();
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    public void attachView(@NonNull DynamicFriendContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Skips an already-finished request; cancelling stops a late result from arriving after
        // detach.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;
    }
    /**
     * 点赞
     * @param id
     */
    @Override
    public void praise(int id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id",id);
        subscriptSpan = meApi.praise(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        // The view may have been detached while the request was in flight; without
                        // this check the callback would call into a null view.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                // Any status other than 1 counts as failure: the view takes back
                                // the like at groupPosition and the server message is shown either
                                // way.
                                if (baseEntity.status != 1) {
                                    mView.updatePraiseView(groupPosition);
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } else {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }
    /**
     * 获取朋友动态
     */
    @Override
    public void getFriendDynamicList() {
        mView.showLoading();
        // Incremented before sending so the first call after a reset asks for page 1; for example
        // 0 becomes 1, and a load-more then asks for 2.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The request carries the stored location as lng and lat.
        LatLng latLng = SettingPrefUtil.getLatlng(mContext);
        map.put("lng", latLng.longitude);
        map.put("lat", latLng.latitude);
        subscriptSpan = meApi.getMyCommunityList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Restores the list if it was ever set to null before merging new items.
                        if(totalList==null){
                            totalList=new ArrayList<>();
                        }
                        // A first-page reply replaces everything, so a refresh does not duplicate
                        // items from earlier pages.
                        if (page == 1) {
                            totalList.clear();
                        }
                        // Only an empty first page reports onEmpty; an empty later page just ends
                        // loading and keeps the shown items.
                        if (userData == null) {
                            if (page == 1) {
                                mView.onEmpty();
                            }
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null && baseEntity.status == 1) {
                                if (baseEntity.getData() != null) {
                                    List<FriendGroupEntity> currentList =
                                            JSON.parseArray(baseEntity.getData(), FriendGroupEntity.class);
                                    // New items are appended and the whole accumulated list is
                                    // sent, for example 10 shown items plus a page of 10 give 20.
                                    if (currentList != null && (!currentList.isEmpty())) {
                                        totalList.addAll(currentList);
                                        mView.updateView(totalList);
                                    } else {
                                        if (page == 1) {
                                            mView.onEmpty();
                                        }
                                    }
                                } else {
                                    if (page == 1) {
                                        mView.onEmpty();
                                    }
                                }
                            }else{
                                if (page == 1) {
                                    mView.onEmpty();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        // An error stops the spinner. The list is kept, and page is stepped back
                        // for a retry.
                        throwable.printStackTrace();
                        page--;
                        mView.hideLoading();
                        LLog.d("错误",""+throwable.toString());
                    }
                });
    }
    /**
     * 删除动态
     * @param id
     */
    @Override
    public void reportDynaminc(int id) {
        // Sends the dynamic id as community_id to the delete call; the reply only produces a toast
        // with the server message and the list is not refreshed here.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("community_id",id);
        subscriptSpan = meApi.deletCommunity(objectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                if(baseEntity.status==1){
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        mView.hideLoading();
                    }
                });
    }
}
