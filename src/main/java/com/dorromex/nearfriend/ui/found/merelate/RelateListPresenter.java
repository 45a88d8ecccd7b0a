/*
 * Loads, clears and deletes the user's related entries through MeApi and hands the results to the
 * attached view on the main thread. Pages are fetched one at a time: page is counted up before
 * each request, and each successful page is appended to totalList, the same list object passed to
 * updateView every time. Each request's subscription is kept in subscriptSpan, so detachView
 * cancels the latest one and any reply arriving afterward is dropped by the mView null check.
 * attachView must come before any call that touches mView.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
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

@PerActivity
public class RelateListPresenter implements RelateListContract.Presenter {
    private RelateListContract.View mView;
    private Context mContext;
    private MeApi meApi;
    /**
     * Holds only the most recent request from any of the three calls; starting a new request
     * overwrites it.
     */
    private Subscription subscriptSpan;
    /**
     * The last requested page, starting at 0. It is raised before each request, lowered on failure
     * and never reset here.
     */
    int page;
    List<FriendGroupEntity> totalList;

    @Inject
    public RelateListPresenter(Context context, MeApi loginApi) {
        this.mContext = context;
        this.meApi = loginApi;
        this.totalList = new ArrayList<FriendGroupEntity>();
    }

    @Override
    public void attachView(@NonNull RelateListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // The pending request is cancelled before the view is dropped, so its callbacks do not run
        // afterward.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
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
    public void getRelatedList(int code) {
        // The first call sends page 1 and the second sends page 2. If page 2 fails, the error
        // handler lowers page to 1, so the next call sends page 2 again.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        subscriptSpan = meApi.getMeRelateList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (totalList == null) {
                            totalList = new ArrayList<>();
                        }
                        // Only the first page wipes earlier rows; later pages append to them.
                        if (page == 1) {
                            totalList.clear();
                        }
                        // Pushed before parsing, so a cleared first page shows as empty at once
                        // even if the reply brings no rows.
                        mView.updateView(totalList);
                        // Each failure branch below (no body, unparsable body, status other than
                        // 1, no data, empty array) shows the empty state only on page 1. On later
                        // pages the rows already shown stay as they are.
                        if (userData == null) {
                            if (page == 1) {
                                mView.onEmpty();
                            }
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity == null) {
                                if (page == 1) {
                                    mView.onEmpty();
                                }
                            } else {
                                if (1 != baseEntity.status) {
                                    if (page == 1) {
                                        mView.onEmpty();
                                    }
                                } else {
                                    if (baseEntity.getData() == null) {
                                        if (page == 1) {
                                            mView.onEmpty();
                                        }
                                    } else {
                                        // The data field is parsed a second time, as a JSON array
                                        // of FriendGroupEntity.
                                        List<FriendGroupEntity> relateEntities = JSON.parseArray(baseEntity.getData(), FriendGroupEntity.class);
                                        if ((relateEntities == null) || relateEntities.isEmpty()) {
                                            if (page == 1) {
                                                mView.onEmpty();
                                            }
                                        } else {
                                            totalList.addAll(relateEntities);
                                            mView.updateView(totalList);
                                        }
                                    }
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
                        // Logs, hides loading and steps page back, so the next call asks for the
                        // same page again.
                        throwable.printStackTrace();
                        page--;
                        mView.hideLoading();
                        LLog.d("与我相关数据获取错误", throwable.toString() + "");

                    }
                });

    }

    @Override
    public void clearAll() {
        // The clear request carries an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        subscriptSpan = meApi.delRelatedAll(map)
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
                            // Only an accepted clear (status 1) leads to the empty state.
                            if (baseEntity != null && baseEntity.status == 1) {
                                mView.onEmpty();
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
                        LLog.d("与我相关数据清空错误", throwable.toString() + "");

                    }
                });
    }

    @Override
    public void delRelatedToMe(FriendGroupEntity relateEntity) {
        Map<String, Object> map = new HashMap<>();
        // With a null entity, the request still goes out with an empty map.
        if(relateEntity!=null){
            //评论id
            map.put("comment_praise_reply_id",Integer.parseInt(relateEntity.getComment_praise_reply_id()));

            map.put("code",relateEntity.getCode());
        }

        subscriptSpan = meApi.delRelatedToMe(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        // Nothing here removes the entry from totalList or from the view. On
                        // status 1 only the server's message is shown.
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null ) {
                               if(baseEntity.status==1){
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
                        LLog.d("与我相关数据清空错误", throwable.toString() + "");

                    }
                });
    }


}
