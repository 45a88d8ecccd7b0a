/*
 * Drives a paged push-message list screen: onLoad asks MeApi for the next page, receives the reply
 * on the Android main thread and merges it into totalList, which is then passed whole to the view.
 * attachView must run before initData, initView, back or toCheck, because they call the view
 * directly. detachView cancels the latest request and drops the view. The page counter is shared
 * between the request and its callbacks.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.PushMsg;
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

/**
 * 功能：推送消息列表Presenter
 */
@PerActivity
public class PushMsgDetailPresenter implements PushMsgContract.Presenter {
    String currentType = "";
    int page = 0;
    PushMsgContract.View mView;
    /**
     * Holds the rows of every page loaded so far. It is cleared only when page 1 succeeds.
     */
    List<PushMsg> totalList = new ArrayList<>();


    private Context mContext;

    /**
     * Each onLoad overwrites this field, so it only refers to the most recent request.
     */
    private Subscription subscriptSpan;

    private MeApi meApi;


    @Inject
    public PushMsgDetailPresenter(Context context, MeApi api) {
        this.mContext = context;
        this.meApi = api;
    }

    @Override
    public void attachView(@NonNull PushMsgContract.View view) {
        this.mView = view;

    }

    @Override
    public void detachView() {
        // Cancelling stops a pending reply from being delivered after the view is gone.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;

    }

    /**
     * These forwarders throw if called before attachView or after detachView, since mView is then
     * null.
     */
    public void initData() {
        this.mView.initData();
    }

    public void initView() {
        this.mView.initView();
    }

    public void back() {
        this.mView.back();
    }

    @Override
    public void onLoad() {
        // Incremented before the request, so the first call asks for page 1. A failed load steps
        // the counter back, so the next load asks for the same page again.
        page++;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        subscriptSpan = meApi.getPushMsgList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity data) {
                        // The reply can arrive after detachView. With no view, the result is
                        // dropped and the page counter is left as it is.
                        if (mView == null) {
                            return;
                        }

                        mView.hideLoading();
                        if (totalList == null) {
                            totalList = new ArrayList<>();
                        }
                        if (page == 1) {
                            totalList.clear();
                        }
                        // An empty result on the first page means there is nothing to show
                        if (data.getData().length() == 0 || data.getData().equals("") || data
                                .getData().equals("[]") || data
                                .getData().isEmpty()) {
                            // On later pages, an empty reply does not return early. It falls
                            // through to the status check.
                            if (page > 1) {

                            } else {
                                mView.onEmpty();
                                return;
                            }
                        }
                        // Rows are appended only when status is 1. With any other status the view
                        // still gets the unchanged list. For example, if page 2 returns status 0,
                        // the view shows only the page 1 rows.
                        if (data != null && data.status == 1) {
                            LLog.d("企业文化", data.getData());
                            List<PushMsg> list = JSON.parseArray(data.getData(), PushMsg.class);
                            totalList.addAll(list);
                        }
                        mView.updateView(totalList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        // On failure the view is not updated. It keeps whatever list it showed
                        // before.
                        mView.hideLoading();
                        page--;
                        throwable.printStackTrace();
                        LLog.d("推送列表数据获取失败", throwable.toString());
                    }
                });
    }

    @Override
    public void toCheck(int id) {
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        // Builds only the id parameter and shows the loading indicator. No request is sent here.
        mView.showLoading();
    }

}
