/*
 * Turns the activity's button presses into MeApi calls and reports the results through the
 * attached View. Each request builds a parameter map, subscribes to the API observable with
 * results delivered on the main thread, and stores the Subscription in subscriptSpan so detachView
 * can cancel it. The top-up calls first check the amount and show loading, then on success pass
 * the Alipay order string or the parsed WeChat prepay entity to the view. The withdrawal call
 * reads a status envelope and closes the screen on status 1. attachView must run before any other
 * call, because every path uses mView.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.WeChatPayEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class MoneyActionPresenter implements MoneyActionContract.Presenter {
    private Context mContext;
    private MoneyActionContract.View mView;

    /**
     * Holds only the most recent request. Starting another one overwrites this reference, so
     * detachView can cancel only the latest.
     */
    private Subscription subscriptSpan;

    private MeApi meApi;

    @Inject
    public MoneyActionPresenter(Context context, MeApi loginApi) {
        mContext = context;
        this.meApi = loginApi;
    }

    @Override
    public void attachView(@NonNull MoneyActionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

        // Cancelling first stops a late response from calling into the view once mView is cleared
        // below.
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
    public void withDrawMoney(String moneyString, int pid, int pw) {
        // Here the amount goes to the server as the raw trimmed string, while the top-up calls
        // send it as a float.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("money", moneyString);
        map.put("user_pay_pwd", pw);
        subscriptSpan = meApi.requestWithDraw(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {

                        mView.hideLoading();
                        if (userData == null) {
                            ToastUtil.showToast("提现申请失败");
                        } else {
                            // The reply is a JSON envelope. A null parse, or any status other than
                            // 1, counts as a failed withdrawal and shows the same toast.
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            if (baseEntity == null) {
                                ToastUtil.showToast("提现申请失败");
                            } else if (baseEntity.status != 1) {
                                ToastUtil.showToast("提现申请失败");
                            } else {
                                ToastUtil.showToast("提现申请提交成功");
                                mView.back();
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        ToastUtil.showToast("提现申请失败");
                        LLog.d("收藏删除错误", throwable.toString() + "");
                    }
                });
    }

    public void topUpAlipay(String moneyString) {
        Map<String, Object> map = new HashMap<>();

        // parseMoney turns unparseable text into 0, so "", "abc", "0" and "-3" are all rejected
        // here. Any text that passes already parsed once, so Float.parseFloat below does not
        // throw.
        if ("".equals(moneyString) || parseMoney(moneyString) <= 0) {
            ToastUtil.showToast("请输入合法金额");
            return;
        }
        map.put("order_amount", Float.parseFloat(moneyString));
        mView.showLoading();
        subscriptSpan = meApi.topUpAliPay(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        // A null or empty reply counts as failure; any other string goes unchanged
                        // to the view as the Alipay order info.
                        if (userData == null || "".equals(userData)) {
                            ToastUtil.showToast("充值失败");
                        } else {
                            mView.showAliPayActivity(userData);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", throwable.toString() + "");
                    }
                })
        ;
    }

    /**
     * Returns 0 instead of throwing for text that Float cannot parse, which the callers' <= 0
     * check then rejects; for example, "1.2.3" gives 0.
     */
    private static float parseMoney(String moneyString) {
        try {
            return Float.parseFloat(moneyString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void topUpWechatPay(String moneyString) {
        Map<String, Object> map = new HashMap<>();
        if ("".equals(moneyString) || parseMoney(moneyString) <= 0) {
            ToastUtil.showToast("请输入合法金额");
            return;
        }
        map.put("order_amount", Float.parseFloat(moneyString));
        mView.showLoading();
        subscriptSpan = meApi.topUpWeChatPay(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        if (userData == null) {
                            ToastUtil.showToast("充值失败");
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                            // The WeChat reply nests the prepay fields as JSON text in the
                            // envelope's data, so it is parsed twice. A missing envelope, data or
                            // inner object each ends in the same failure toast.
                            if (baseEntity == null || baseEntity.getData() == null) {
                                ToastUtil.showToast("充值失败");
                            } else {
                                WeChatPayEntity weChatPayEntity = JSON.parseObject(baseEntity.getData(), WeChatPayEntity.class);
                                if (weChatPayEntity == null) {
                                    ToastUtil.showToast("充值失败");
                                } else {
                                    mView.showWeChatPayActivity(weChatPayEntity);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", throwable.toString() + "");
                    }
                })
        ;
    }
}
