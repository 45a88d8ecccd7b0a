/*
 * Loads and deletes the user's withdrawal accounts through MeApi and reports the results to the
 * attached view. attachView must come before initView, back or getCollectList, because they call
 * mView directly. detachView cancels the latest request and clears mView. Every result callback
 * returns early when mView is null, so replies that arrive after detaching are dropped. Both
 * requests deliver on the Android main thread and parse the reply with fastjson into a BaseEntity.
 * A fetch then hands a list to updateView, and a delete reports success through deleteData.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.WithDrawEntity;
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
public class MyWithDrawPresenter implements MyWithDrawContract.Presenter {
    List<WithDrawEntity> totalList;
    private Context mContext;
    private MeApi meApi;
    private MyWithDrawContract.View mView;
    /**
     * Holds the latest request's subscription; each new request replaces it, and detachView
     * cancels whatever it holds.
     */
    private Subscription subscriptSpan;

    int page;

    @Inject
    public MyWithDrawPresenter(Context context, MeApi loginApi) {

        mContext = context;
        meApi = loginApi;
        totalList = new ArrayList<>();

    }

    @Override
    public void attachView(@NonNull MyWithDrawContract.View view) {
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
    public void initView() {
        mView.initView();
    }

    @Override
    public void getCollectList() {
        mView.showLoading();
        // The list request sends an empty parameter map.
        Map<String, Object> map = new HashMap<>();

        // observeOn moves the callbacks onto the main thread so they can touch views; the thread
        // the request itself runs on is left to MeApi.
        subscriptSpan = meApi.getCollectList(map)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Each failed parse step ends in onEmpty: a null reply, a null BaseEntity,
                        // a null result or a null parsed array. Only a parsed list, which may
                        // itself be empty, reaches updateView.
                        if (userData == null) {
                            mView.onEmpty();
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity == null) {
                                mView.onEmpty();
                            } else {
                                if (baseEntity.getResult() == null) {
                                    mView.onEmpty();
                                } else {
                                    // The result field holds a JSON array string, which is parsed
                                    // a second time into WithDrawEntity objects.
                                    List<WithDrawEntity> collectEntities = JSON.parseArray(baseEntity.getResult(), WithDrawEntity.class);
                                    if (collectEntities == null) {
                                        mView.onEmpty();
                                    } else {
                                        mView.updateView(collectEntities);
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
                        // On error the presenter only hides the loading indicator and logs; the
                        // view is not told the list is empty.
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("信息错误", throwable.toString() + "");
                    }
                });
    }

    @Override
    public void back() {
        mView.back();
    }

    public void deleteWithDraw(WithDrawEntity entity) {
        Map<String, Object> map = new HashMap<>();

        // The account to delete is identified to the server by the entity's id.
        map.put("id", entity.getId());

        subscriptSpan = meApi.delWithDraw(map)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Whenever the reply parses, its message is shown as a toast, but the view
                        // removes the row only when status equals 1.
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity != null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status == 1)
                                    mView.deleteData();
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
                        LLog.d("删除错误", throwable.toString() + "");
                    }
                });
    }

}
