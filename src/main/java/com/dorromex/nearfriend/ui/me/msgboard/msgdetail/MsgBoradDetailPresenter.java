/*
 * Presenter for the board-detail screen, kept per activity. getMsgBoard and commentMsg each send a
 * map of form fields through MeApi, observe the result on the main thread and report to the
 * attached view. Each request overwrites subscriptSpan, so detachView cancels only the most recent
 * one. attachView must come first, because every path uses mView directly. Errors from either
 * request go to the shared onError handler.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.MsgBoradEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 留言详情：按 id 取一条留言，回复后通知界面把回复加到列表里
 */
@PerActivity
public class MsgBoradDetailPresenter implements MsgBoardDetailContract.Presenter {

    private Context mContext;
    private MeApi meApi;
    private Subscription subscriptSpan;
    private MsgBoardDetailContract.View mView;
    /**
     * Shared by both requests: it logs the failure and ends the view's loading state.
     */
    private final Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
            mView.hideLoading();
            LLog.d("错误", "" + throwable.toString());
        }
    };

    @Inject
    public MsgBoradDetailPresenter(Context context, MeApi meApi) {
        mContext = context;
        this.meApi = meApi;
    }

    @Override
    public void attachView(@NonNull MsgBoardDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed())
            subscriptSpan.unsubscribe();
        mView = null;
    }

    @Override
    public void getMsgBoard(String id) {
        // A null id never reaches the API; the view is told there is nothing to show.
        if (id == null) {
            mView.onEmpty();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mView.showLoading();
        subscriptSpan = meApi.getDetailMsgBoard(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        mView.hideLoading();
                        // Success needs status 1 and non-null data, which fastjson then parses as
                        // a single MsgBoradEntity. Otherwise the server message is toasted when
                        // there is a response, and the view is emptied either way.
                        if (userData != null && 1 == userData.status && userData.getData() != null) {
                            mView.updateView(JSON.parseObject(userData.getData(), MsgBoradEntity.class));
                        } else {
                            if (userData != null) {
                                ToastUtil.showToast(userData.getMsg());
                            }
                            mView.onEmpty();
                        }
                    }
                }, onError);
    }

    /**
     * 输入框里可能留着“回复xx:”前缀，只发送前缀后面的内容
     */
    public void commentMsg(String id, String content) {
        // For example, "回复abc: hi" becomes "hi". Text without the prefix or without a colon is
        // sent as typed, and only the first colon splits.
        if (content != null && content.startsWith("回复") && content.contains(":")) {
            content = content.substring(content.indexOf(":") + 1).trim();
        }
        // Checked after stripping, so a box holding only the reply prefix counts as empty and
        // nothing is sent.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast("请输入回复信息");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("forum_id", id);
        map.put("forum_comment_message", content);
        mView.showLoading();
        subscriptSpan = meApi.commentMsgBoard(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        mView.hideLoading();
                        // On status 1 the server message is shown and the view goes back to
                        // message mode. Any other status, or no response, shows a fixed failure
                        // toast.
                        if (userData != null && 1 == userData.status) {
                            ToastUtil.showToast(userData.getMsg());
                            mView.updateToMsgEditView();
                        } else {
                            ToastUtil.showToast("留言回复失败");
                        }
                    }
                }, onError);
    }

    @Override
    public void back() {
        mView.back();
    }
}
