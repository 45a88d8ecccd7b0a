/*
 * Loads the nearby-people list page by page from MeApi and deletes entries, reporting to the
 * attached FollowContract.View on the main thread. attachView must come first, because
 * getContactList, deleteData and the forwarding methods use mView immediately. getContactList
 * advances the page counter, sends it together with the saved location, and merges the answer into
 * totalList, clearing the list on page 1. Callers set page to 0 to start over. detachView cancels
 * the held list and delete requests and drops the view.
 */
package com.dorromex.nearfriend.ui.news.contract.follow;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.injector.PerActivity;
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

//联系人列表
@PerActivity
public class FollowPresenter implements FollowContract.Presenter {
    /**
     * Rows from all pages loaded so far. The list is handed to the view as is, so the view holds
     * the same object.
     */
    List<FriendEntity> totalList;
    FollowContract.View mView;
    /**
     * Number of the last page requested. It is public so that the view can set it to 0, which
     * makes the next request ask for page 1.
     */
    public int page = 0;
    private Context mContext;
    private MeApi meApi;
    /**
     * The latest list request is held here. detachView cancels it and the pending delete.
     */
    private Subscription subscriptSpan;
    private Subscription deleteSubscription;

    @Inject
    public FollowPresenter(Context mContext, MeApi meApi) {
        this.mContext = mContext;
        this.meApi = meApi;
    }

    @Override
    public void attachView(@NonNull FollowContract.View view) {
        this.mView = view;

    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void getContactList() {
        // The counter rises before the request is sent. Starting from 0, the first call sends page
        // 1 and the second sends page 2. A failure steps it back, so a retry asks for the same
        // page again.
        page++;
        Map<String, Object> param = new HashMap<>();
        // Sends the location read from SettingPrefUtil; latlng must be non-null, because its
        // fields are read directly.
        LatLng latlng = SettingPrefUtil.getLatlng(mContext);
        param.put("lat", latlng.latitude);
        param.put("lng", latlng.longitude);
        param.put("page", page);
        mView.showloading();

        subscriptSpan = meApi.getNearStrongeList(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        // The answer can arrive after the view has been dropped, so nothing is
                        // shown in that case.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (totalList == null) {
                            totalList = new ArrayList<FriendEntity>();
                        }
                        // Page 1 means a fresh load, so earlier rows are cleared before anything
                        // is added. Later pages append to the list.
                        if (page == 1) {
                            totalList.clear();
                        }
                        // Each empty case (no body, a null wrapper, no data field, an empty array)
                        // calls onEmpty only on page 1. On later pages the shown list stays as it
                        // was.
                        if (null == userData) {
                            if (page == 1) {
                                mView.onEmpty();
                            }
                        } else {
                            // The reply wraps the rows: its data field holds the JSON array that
                            // is parsed into FriendEntity objects below.
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (null == baseEntity) {
                                if (page == 1) {
                                    mView.onEmpty();
                                }
                            } else {
                                if (null == baseEntity.getData()) {
                                    if (page == 1) {
                                        mView.onEmpty();
                                    }
                                } else {
                                    List<FriendEntity> friendEntityList = JSON.parseArray
                                            (baseEntity.getData(), FriendEntity.class);
                                    if (null == friendEntityList || friendEntityList.isEmpty()) {
                                        if (page == 1) {
                                            mView.onEmpty();
                                        }
                                    } else {
                                        // Appends the new rows and hands over the whole list. For
                                        // example, 20 rows on page 1 plus 20 on page 2 give the
                                        // view 40 rows.
                                        totalList.addAll(friendEntityList);
                                        mView.updateView(totalList);
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged, the spinner hidden and page stepped back for a retry.
                        page--;
                        throwable.printStackTrace();
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());

                    }
                });
    }

    @Override
    public void showEditRemarkActivity() {
        mView.showEditRemarkActivity();
    }

    @Override
    public void deleteData(int type, int friendApplyId) {
        // These callbacks use mView without a null check, so a delete answer must not arrive after
        // detachView. detachView cancels deleteSubscription for this reason.
        mView.showloading();
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("friend_apply_id", friendApplyId);
        deleteSubscription = meApi.deleteFollowData(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (null != data) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (null != baseEntity) {
                                // Status 1 marks success and makes the view remove the
                                // long-pressed row. The server's message is shown as a toast in
                                // either case.
                                if (1 == baseEntity.status) {
                                    mView.updateDeleteList();
                                }
                                ToastUtil.showToast(baseEntity.getMsg());
                            }
                        }
                        mView.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        throwable.printStackTrace();
                        LLog.d("数据错误", "" + throwable.toString());
                    }
                });
    }

    /**
     * Called from the fragment's initUI after attachView. It only calls back into the view so that
     * the view builds its list.
     */
    public void initView() {
        mView.initView();
    }

    /*进入详情界面*/
    public void showDetailActivity(FriendEntity contact) {
        mView.showDetailActivity(contact);
    }
}
