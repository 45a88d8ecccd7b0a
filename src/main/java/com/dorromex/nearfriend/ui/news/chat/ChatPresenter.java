/*
 * Presenter for a chat screen. Navigation and setup calls pass straight to the attached view,
 * while chat-side requests go through MeApi and deliver their replies on the Android main thread.
 * attachView must run before any method that touches mView, and detachView cancels the newest
 * request and clears the view. Every request overwrites the single subscriptSpan field, and
 * several callbacks check mView for null so they stop once the view is gone. Replies either reach
 * the view (blacklist state, attention message lists, sending a paid message) or change shared
 * state: Constants.PAY_NOMAL_MSG and the cached user.
 */
package com.dorromex.nearfriend.ui.news.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMMessage;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Scoped to the activity component and built by Dagger through the injected constructor.
 */
@PerActivity
public class ChatPresenter implements ChatContract.Presenter {

    /**
     * Set by attachView and cleared by detachView, so callbacks that arrive after detach see null
     * here.
     */
    ChatContract.View mView;
    Context context;
    private MeApi meApi;
    /**
     * Holds only the latest request, because each new call overwrites it, so detachView can cancel
     * that one alone.
     */
    private Subscription subscriptSpan;

    @Inject
    public ChatPresenter(Context context, MeApi meApi) {
        this.meApi = meApi;
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ChatContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing keeps the pending callbacks of the latest request from running against a
        // view that is going away.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    /**
     * These methods only forward to the view, so they need attachView to have run first.
     */
    public void back() {
        mView.back();
    }

    public void showDetailActivity(String easeChatName) {
        mView.showDetailActivity(easeChatName);
    }

    public void sendAtMessage(String easeChatName) {
        mView.sendAtMessage(easeChatName);
    }

    public void initData() {
        mView.initData();
    }

    public void initView() {
        mView.initView();
    }

    @Override
    public void isBlack(String friendIds) {
        // A reply with status 201 is read as blacklisted. Any other status, and any failure,
        // reports not blacklisted to the view.
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        // The argument is sent unchanged under friend_id.
        map.put("friend_id", friendIds);
        subscriptSpan = meApi.isBlack(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        mView.hideLoading();
                        if (userData.status == 201) {
                            LLog.d("是否在黑名单中", userData.getData());
                            mView.isBlack(true);
                        } else {
                            mView.isBlack(false);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The error path checks the view first, since the failure can arrive after
                        // detach.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.isBlack(false);
                            LLog.d("是否在黑名单中错误", throwable.toString() + "");
                        }
                    }
                });

    }

    /**
     * Fetches the value kept in Constants.PAY_NOMAL_MSG, which coastCity later subtracts from the
     * cached balance. The request map goes out empty.
     */
    public void getCityCoast(String cityname) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        subscriptSpan = meApi.getCityCoast(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        // The shared constant is overwritten only when the reply has data that
                        // StringUtil.isEmptyContainZero does not reject; otherwise the earlier
                        // value stays. Integer.parseInt needs a whole number: data "3" sets the
                        // constant to 3.
                        if (baseEntity != null && !StringUtil.isEmptyContainZero(baseEntity.getData())) {
                            Constants.PAY_NOMAL_MSG = Integer.parseInt(baseEntity.getData());
                        }
                        if (mView != null) {
                            mView.hideLoading();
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
                        LLog.d("错误", throwable.toString() + "");
                    }
                });
    }

    /**
     * The page argument is sent under the key type, next to group_id.
     */
    public void getAttentionMsg(String groupId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("type", page);

        subscriptSpan = meApi.getAttentionMsgList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (mView == null) {
                            return;
                        }
                        // A null body, a body that fastjson parses to null, or a missing result
                        // list each call setToGetAllow(false). Only a present result list reaches
                        // showAttentionMsg.
                        if (userData == null) {
                            mView.setToGetAllow(false);
                            return;
                        }
                        LLog.d("chat_attentionmsg", userData);
                        // fastjson maps the raw JSON string onto EyeCatchingBaseEntity.
                        EyeCatchingBaseEntity entity = JSON.parseObject(userData, EyeCatchingBaseEntity.class);
                        if (entity != null && entity.getResult() != null) {
                            List<EyeCatchingBaseEntity.ResultBean> entityList = entity.getResult();
                            if (entityList == null) {
                                mView.setToGetAllow(false);
                            } else {
                                mView.showAttentionMsg(entityList);
                            }
                        } else {
                            mView.setToGetAllow(false);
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
                        LLog.d("错误", throwable.toString() + "");
                    }
                });
    }

    /**
     * Sends the id and only logs the raw reply. Nothing here touches mView.
     */
    public void releaseAttentionMsg(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        subscriptSpan = meApi.releaseEyeCatchingMsg(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        Log.e("data", userData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("错误", throwable.toString() + "");
                    }
                });
    }

    /**
     * Pays for one message before sending it. Only a reply with status 1 makes the view send the
     * given EMMessage and lowers the cached balance. A null body or a null parse shows the
     * payment-failed toast, and any other status shows the server's message.
     */
    public void coastCity(EMMessage message) {
        Map<String, Object> map = new HashMap<>();
        subscriptSpan = meApi.costCity(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (userData == null) {
                            ToastUtil.showToast("支付失败");
                            return;
                        }
                        BaseEntity entity = JSON.parseObject(userData, BaseEntity.class);
                        if (entity == null) {
                            ToastUtil.showToast("支付失败");
                        } else {
                            if (entity.status == 1) {
                                mView.sendMessage(message);
                                User user = MyApplication.getUser_2();
                                if (user != null) {
                                    // The balance is stored as a string, so it is parsed to a
                                    // double, reduced and written back. For example, balance
                                    // "10.5" with PAY_NOMAL_MSG 2 becomes "8.5".
                                    user.setBalance(String.valueOf(Double.parseDouble(user.getBalance()) - Constants.PAY_NOMAL_MSG));
                                    // Writes the updated user back under the userInfo key so the
                                    // cached copy holds the new balance.
                                    ACache.get(context).put("userInfo", user);
                                }

                            } else {
                                ToastUtil.showToast(entity.getMsg());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("错误", throwable.toString() + "");
                    }
                });
    }

    /**
     * 发送屏蔽词汇
     */
    public void sendForbidMsg(String textString) {
        // Empty text is dropped before any request is made. A successful reply is ignored, and
        // only errors are logged.
        if (!StringUtil.isEmpty(textString)) {
            Map<String, Object> map = new HashMap<>();
            map.put("message", textString);
            subscriptSpan = meApi.sendForbidMsg(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String userData) {

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            if (mView != null) {
                                LLog.d("错误", throwable.toString() + "");
                            }
                        }
                    });
        }
    }
}
