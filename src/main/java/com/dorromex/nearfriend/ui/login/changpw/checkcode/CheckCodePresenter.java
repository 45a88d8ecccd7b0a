/*
 * Sends the check-code screen's verification requests and turns the server's JSON replies into
 * view calls. Each request builds a parameter map, shows loading and subscribes to a LoginApi or
 * MeApi observable delivered on the main thread. Loading is hidden in both the success and the
 * error callback. A reply is parsed into BaseEntity, and status 1 counts as success. Code-sending
 * requests are kept in subscriptSpan and code checks in subscriptCheck. attachView must precede
 * any request, since the request and navigation paths call mView.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CheckCodePresenter implements CheckCodeContract.Presenter {
    private CheckCodeContract.View mView;
    /**
     * Used for string resources and for the ACache writes that keep the cached user in step with
     * the server.
     */
    private Activity mContext;
    /**
     * Holds only the most recent code-sending request. Each call replaces it, and detachView
     * unsubscribes just that one. The code checks are held in subscriptCheck.
     */
    private Subscription subscriptSpan;
    /**
     * Holds the latest code check: secureMailBox, checkCodeForgetPW and changePhoneNumber each
     * replace it.
     */
    private Subscription subscriptCheck;
    private LoginApi loginApi;
    LanguageBean languageBean;
    MeApi meApi;
    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    @Inject
    public CheckCodePresenter(Activity context,LoginApi loginApi,MeApi meApi) {
        this.mContext = context;
        this.loginApi = loginApi;
        this.meApi = meApi;
    }

    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void getCheckCode(String userPhone, int dif) {
        Map<String, String> map = new HashMap<>();
        map.put("user_phone", userPhone);
        // Empty input, or input equal to either hint text, counts as nothing entered and sends no
        // request. The toast names the new phone for flow 12 and the account otherwise.
        if (userPhone == null || "".equals(userPhone) || mContext.getString(R.string.hint_account).equals(userPhone)
                ||mContext.getString(R.string.hint_new_phone).equals(userPhone)) {
            if(dif==12) {
                ToastUtil.showToast(mContext.getString(R.string.hint_new_phone));
                return;
            }
            ToastUtil.showToast(mContext.getString(R.string.hint_account));
            return;
        }
        // Flow 12 requests a phone-change code; every other flow, 3 included, uses the
        // password-reset code endpoint.
        if (dif == 12) {
            mView.showLoading();
            subscriptSpan = loginApi.getChangePhoneCode(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String userData) {
                            mView.hideLoading();
                            if (userData != null) {
                                BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                // Status 1 disables the get-code button, which starts the view's
                                // countdown. Any other status, a null entity or a null reply
                                // re-enables it with a failure toast.
                                if (baseEntity != null && baseEntity.status == 1) {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                    mView.showCheckCodeEnable(false);
                                } else {
                                    mView.showCheckCodeEnable(true);
                                    ToastUtil.showToast(mContext.getString(R.string.tip_failure_get_checkcode));
                                }
                            } else {
                                mView.showCheckCodeEnable(true);
                                ToastUtil.showToast(mContext.getString(R.string.tip_failure_get_checkcode));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            mView.hideLoading();
                            LLog.d("错误", "" + throwable.toString());

                        }
                    });
        } else {
            mView.showLoading();
            subscriptSpan = loginApi.getRePWRandNumber(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String userData) {
                            mView.hideLoading();
                            if (userData != null) {
                                BaseEntity baseEntity = JSON.parseObject(userData,BaseEntity.class);
                                if(baseEntity!=null && baseEntity.status == 1) {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                    mView.showCheckCodeEnable(false);
                                } else {
                                    mView.showCheckCodeEnable(true);
                                    if (baseEntity != null) {
                                        ToastUtil.showToast(baseEntity.getMsg());
                                    }
                                }
                            } else {
                                mView.showCheckCodeEnable(true);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            mView.hideLoading();
                            LLog.d("错误", "" + throwable.toString());

                        }
                    });

        }

    }

    /**
     * 绑定电子邮箱
     *
     * @param code  验证码
     * @param email 电子邮箱
     */
    public void secureMailBox(String code, final String email) {
        Map<String, Object> map = new HashMap<>();
        map.put("verification_code", code);
        // The code is not checked here; the activity has already rejected an empty one.
        if (email == null || "".equals(email)) {
            ToastUtil.showToast(mContext.getString(R.string.tip_edit_email));
            return;
        }
        map.put("user_email", email);
        mView.showLoading();
        subscriptCheck = meApi.secureMailBox(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        mView.hideLoading();
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity == null) {
                                ToastUtil.showToast("绑定邮箱失败");
                                return;
                            }
                            ToastUtil.showToast(baseEntity.getMsg());
                            // On status 1 the cached user's email is updated and stored in ACache
                            // under userInfo, then the screen closes. Other statuses leave it
                            // open, with the server message already shown.
                            if (baseEntity.status == 1) {
                                User user = MyApplication.getUser_2();
                                if (user != null) {
                                    user.setUser_email(email);
                                    ACache.get(mContext).put("userInfo", user);
                                }
                                mView.back();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("修改备注", "" + throwable.toString());

                    }
                });
    }

    /**
     * 忘记密码，验证手机和验证码是否正确
     */

    public void checkCodeForgetPW(String phonenumber, String codeString) {
        Map<String, Object> map = new HashMap<>();
        // Rejects an empty phone or one equal to the account hint, then an empty code or one equal
        // to the code hint. Each case gets its own toast and sends no request.
        if (phonenumber == null || "".equals(phonenumber)
                || mContext.getString(R.string.hint_account).equals(phonenumber)) {
            ToastUtil.showToast(mContext.getString(R.string.hint_account));
            return;
        }
        map.put("user_phone", phonenumber);
        if (codeString == null || "".equals(codeString)
                || mContext.getString(R.string.hint_code).equals(codeString)) {
            ToastUtil.showToast(mContext.getString(R.string.hint_code));
            return;

        }
        map.put("verification_code", codeString);
        map.put("type", 1);
        mView.showLoading();
        subscriptCheck = loginApi.verifyPhoneNumber(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData,BaseEntity.class);
                            // Only status 1 moves on to ChangePWActivity. Failures show the server
                            // message or a fixed error toast, and a network error shows that same
                            // fixed toast.
                            if(baseEntity!=null && baseEntity.status == 1) {
                                mView.showEditPwActivity();
                            } else {
                                if(baseEntity==null) {
                                    ToastUtil.showToast("验证码验证有误");
                                } else {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                }
                            }
                        }  else {
                            ToastUtil.showToast("验证码验证有误");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        ToastUtil.showToast("验证码验证有误");
                        LLog.d("错误", "" + throwable.toString());

                    }
                });
    }

    /**
     * 更换绑定手机号
     *
     * @param code      验证码
     * @param userphone 新的手机号
     */
    public void changePhoneNumber(String code, final String userphone) {
        // Neither value is checked here; the activity has already rejected an empty code and an
        // empty or hint-text phone.
        Map<String, Object> map = new HashMap<>();
        map.put("verification_code", code);
        map.put("new_mobile", userphone);
        mView.showLoading();
        subscriptCheck = loginApi.changePhoneNumber(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String userData) {
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData,BaseEntity.class);
                            if(baseEntity!=null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                // Status 1 writes the new phone into the cached user and ACache
                                // before closing. A null reply or entity shows nothing at all.
                                if(baseEntity.status == 1) {
                                    // 更改本地用户信息
                                    User user = MyApplication.getUser_2();
                                    if (user != null) {
                                        user.setUser_phone(userphone);
                                        ACache.get(mContext).put("userInfo", user);
                                    }
                                    mView.back();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("修改密码错误", "" + throwable.toString());

                    }
                });
    }

    /**
     * 发送邮箱绑定验证码
     */

    public void sendEmailVerificationCode(String email) {
        Map<String, Object> map = new HashMap<>();
        // The address is not checked here; difHttpRequest only calls this with non-empty text.
        map.put("user_email", email);
        mView.showLoading();
        subscriptSpan = loginApi.sendEmailVerificationCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String userData) {
                        mView.hideLoading();
                        if (userData != null) {
                            BaseEntity baseEntity = JSON.parseObject(userData,BaseEntity.class);
                            // Any parsed reply, success or not, only shows the server message; no
                            // countdown starts and the button stays as it was. A null reply or
                            // entity gets the fixed failure toast.
                            if(baseEntity != null) {
                                ToastUtil.showToast(baseEntity.getMsg());
                                return;
                            }
                        }
                        ToastUtil.showToast("发送邮箱验证码失败");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("错误", "" + throwable.toString());

                    }
                });

    }

    @Override
    public void initView() {
        // Passes straight back to the view, so the activity lays out its flow only after the
        // presenter is attached.
        mView.initView();
    }

    @Override
    public void attachView(@NonNull CheckCodeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Both subscriptions are cancelled before mView is cleared, so pending replies stop being
        // delivered to a view that is gone.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        if (subscriptCheck != null && !subscriptCheck.isUnsubscribed()) {
            subscriptCheck.unsubscribe();
        }
        mView = null;

    }


}
