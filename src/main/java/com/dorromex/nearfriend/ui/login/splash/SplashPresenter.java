/*
 * Drives the splash screen: it fetches the start picture, the language strings and the country
 * list over RxJava calls, and caches each result in SharedPreferences or ACache. It also checks
 * for app updates through the Pgyer update manager. login posts the given credentials, saves the
 * returned user, token and id, and then signs in to the Hyphenate chat client; the chat result
 * decides whether the view goes to the main screen or the login screen. Every request result is
 * observed on the Android main thread, so the view calls made from those callbacks run there.
 */
package com.dorromex.nearfriend.ui.login.splash;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dorromex.nearfriend.api.login.LoginApi;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.commonviews.CostomHintDialog;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.CountryEntity;
import com.dorromex.nearfriend.entity.StartPictureEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.SharedPreferencesUtils;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Describe:启动页
 */

public class SplashPresenter implements SplashContact.Presenter {

    /**
     * Injected context used for the preference helpers and the ACache store.
     */
    private Context mContext;
    /**
     * Source of the start picture, language and login requests.
     */
    private LoginApi mApi;
    /**
     * Source of the country-code request.
     */
    private MeApi meApi;
    /**
     * Set by attachView and cleared by detachView, so it is null outside that window; the picture
     * callbacks and the login error path check it before use.
     */
    private SplashContact.View mView;

    /**
     * Holds the Subscription of the most recent request; downloadImg, getLang, getCountry and
     * login each overwrite it, and detachView unsubscribes whatever it holds at that moment.
     */
    private Subscription subscriptSpan;
    private ACache aCache;

    /**
     * Dagger builds this through SplashPresenter_Factory, passing one value from each of the three
     * providers.
     */
    @Inject
    public SplashPresenter(Context mContext, LoginApi mApi, MeApi meApi) {
        this.mContext = mContext;
        this.mApi = mApi;
        this.meApi = meApi;
        aCache = ACache.get(mContext);
    }

    /**
     * Registers the given activity with the Pgyer update manager; when an update is found, a
     * confirm dialog is shown, and when none is found nothing happens.
     */
    @Override
    public void checkVersion(final Activity context) {

        PgyUpdateManager.register(context, new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {

                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                // The dialog is built on the passed Activity rather than the injected context,
                // because a dialog needs an activity window to attach to.
                CostomHintDialog.Builder builder = new CostomHintDialog.Builder(context);
                builder.setMessage("发现新的版本需要升级");
                builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the download with the URL from the parsed AppBean and then closes
                        // the dialog; the negative button below only closes it.
                        startDownloadTask(context, appBean.getDownloadURL());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
    }

    @Override
    public void automaticLogin() {

    }

    /**
     * Fetches the splash image path with an empty parameter map; only a status of 1 with non-empty
     * data is acted on, and any other answer leaves the stored picture and the view unchanged.
     */
    @Override
    public void downloadImg() {
        Map<String, Object> params = new HashMap<>();
        subscriptSpan = mApi.startPicture(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity banner) {

                        if (banner.status == 1) {
                            if (banner.getData() != null && banner.getData().length() > 0) {
                                LLog.d("banner",banner.getData());
                                // The data string is parsed as a StartPictureEntity, and its start
                                // picture path decides which URL is stored and shown.
                                StartPictureEntity entity = JSON.parseObject(banner.getData(),StartPictureEntity.class);
                                // The comparison with the text "null" keeps a path that is
                                // literally that word from being turned into a host URL ending in
                                // null; such a path falls through to the fixed fallback URL.
                                if (!TextUtils.isEmpty(entity.getStartPicture()) && entity.getStartPicture() != null && !entity.getStartPicture().equals("null")) {
                                    // Example: a path a/b.jpg is stored under startPicture as the
                                    // image host prefix followed by a/b.jpg, and the same URL is
                                    // passed to the view if one is attached.
                                    SharedPreferencesUtils.setParam(mContext, "startPicture", "http://images.example/" + entity.getStartPicture());
                                    if (mView != null) {
                                        mView.initImage("http://images.example/" + entity.getStartPicture());
                                    }
                                } else {
                                    SharedPreferencesUtils.setParam(mContext, "startPicture", "http://img.zcool.cn/community/0192b15543c6ac0000019ae9b03379.jpg");
                                    if (mView != null) {
                                        mView.initImage("http://img.zcool.cn/community/0192b15543c6ac0000019ae9b03379.jpg");
                                    }
                                }
                                // This log always shows the prefixed path, even when the fallback
                                // URL was the one chosen.
                                LLog.d("startPicture","http://images.example/" + entity.getStartPicture());
                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    // On a network or parse error, the no-argument initImage is called instead of
                    // passing a URL.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("错误",""+throwable.toString());
                        if (mView != null) {
                            mView.initImage();
                        }
                    }
                });
    }


    @Override
    public void getAddress() {

    }


    /**
     * Requests the language strings; on status 1 with data, the raw data string is stored under
     * language_string in ACache, another status shows the server message as a toast, and errors
     * are only logged.
     */
    @Override
    public void getLang() {

        subscriptSpan = mApi.getLang()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity data) {
                        if (data != null) {
                            if (data.status == 1) {
                                if (data.getData() != null) {
                                    ACache.get(mContext).put("language_string", data.getData());
                                }
                            } else {
                                ToastUtil.showToast(data.getMsg());
                            }
                        } else {
                            ToastUtil.showToast(data.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("省", "" + throwable.toString());
                    }
                });

    }

    /**
     * Requests the country-code list; on status 1 the data is parsed as a JSON array of
     * CountryEntity and the list is stored under country in ACache, cast to Serializable for the
     * object form of put.
     */
    @Override
    public void getCountry() {
        subscriptSpan = meApi.countryCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity data) {
                        if (data != null) {
                            if (data.status == 1) {
                                List<CountryEntity> countryEntity = JSON.parseArray(data.getData(), CountryEntity.class);
                                if (countryEntity != null) {
                                    ACache.get(mContext).put("country", (Serializable) countryEntity);
                                }
                            } else {
                                ToastUtil.showToast(data.getMsg());
                            }
                        } else {
                            ToastUtil.showToast(data.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("国籍错误", "" + throwable.toString());
                    }
                });
    }

    /**
     * An empty phone number or password goes straight to the login screen and sends no request; a
     * null response body does nothing.
     */
    @Override
    public void login(final String username, final String pwd) {
        if (TextUtils.isEmpty(username)) {
            mView.goLogin();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.goLogin();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // These keys are the form field names the login request sends for the phone number and the
        // password.
        map.put("user_phone", username);
        map.put("user_password", pwd);

        subscriptSpan = mApi.login(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userData) {
                        if (userData != null) {
                            // the payload carries the token and chat credentials, so only its size is logged
                            LLog.d("登录信息", "length " + userData.length());
                            User data = JSON.parseObject(userData, User.class);
                            // A refused login (a changed password) goes to the login screen, as LoginPresenter refuses it.
                            if (data.getStatus() == 0) {
                                mView.goLogin();
                                return;
                            }
                            data.setUser_password(pwd);
                            // On a nonzero status, the login flag, token and user id are saved,
                            // and the user and its forbidden-word list are cached, before the chat
                            // login starts.
                            SettingPrefUtil.setisLogin(mContext, true);
                            SettingPrefUtil.setUserToken(mContext, data.getToken());
                            SettingPrefUtil.setLoginUid(mContext, data.getUser_id());
                            ACache.get(mContext).put("userInfo", data);
                            ACache.get(mContext).put("forbid_word", (Serializable) data.getForbid_word());
                            // Navigation waits for the chat login: goMain is reached only from its
                            // success path.
                            loginEmob(data.getUser_emchat_name(),data.getUser_emchat_password());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("登录错误", "" + throwable.toString());
                        // A failed request (no network, or an answer that is no user) goes to the
                        // login screen, as a refused login does.
                        if (mView != null) {
                            mView.goLogin();
                        }
                    }
                });
    }

    /**
     * 登录环信
     */
    public void loginEmob(String userName,String password) {
        // the stored chat credentials carry one padding character: last of the name, first of the password
        String emUserName=userName.substring(0,userName.length()-1).trim();
        // Example: a stored name ab12x becomes ab12 and a stored password zpass becomes pass,
        // after which trim drops any surrounding spaces.
        String emPassword=password.substring(1,password.length()).trim();
        EMClient.getInstance().login(emUserName, emPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The view is sent to the main screen first, and then groups and conversations are
                // loaded into the chat client.
                mView.goMain();
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LLog.e("success", "emob-login-success-");
            }

            @Override
            public void onError(int code, String message) {
                // Error code 200 means the chat layer already has this user logged in, which counts
                // as a success. Any other error returns the user to the login screen.
                if(code==200){
                    // Reusing onSuccess means an already-logged-in user also loads groups and
                    // conversations, not only reaches the main screen.
                    onSuccess();
                    return;
                }
                mView.goLogin();
                LLog.e("error", "emob-login-error-" + code + "--msg--" + message);
            }

            @Override
            public void onProgress(int progress, String message) {

            }
        });
    }

    /**
     * Must be called before login, since login and the chat callbacks call mView without checking
     * it for null.
     */
    @Override
    public void attachView(@NonNull SplashContact.View view) {
        mView = view;
    }

    /**
     * Cancels the last request if it is still running and drops the view, so later callbacks that
     * check mView skip the view.
     */
    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }
}
