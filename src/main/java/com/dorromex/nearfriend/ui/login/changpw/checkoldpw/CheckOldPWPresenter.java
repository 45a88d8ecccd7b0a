/*
 * Verifies the user's current password with the server before a password change may go on. The
 * activity attaches its view, then calls checkUserPassWord; the presenter posts the password
 * through MeApi, observes the reply on the Android main thread, and on status 1 asks the view to
 * open the edit-password screen. One subscription field holds the in-flight request so detachView
 * can cancel it.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkoldpw;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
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
public class CheckOldPWPresenter implements CheckOldPWContract.Presenter {

    private Context mContext;
    /**
     * view接口
     */
    private CheckOldPWContract.View mView;

    /**
     * 网络API
     */
    private MeApi meApi;

    /**
     * 最小一个Subscription
     */
    private Subscription subscriptSpan;
    /**
     * Optional; when set by the caller it supplies the localized text shown for an empty password.
     */
    LanguageBean languageBean;
    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }
    /**
     * 构造函数注入
     */
    @Inject
    public CheckOldPWPresenter(Context context, MeApi loginApi) {

        mContext = context;
        meApi = loginApi;
    }

    @Override
    public void attachView(@NonNull CheckOldPWContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels any pending check so its callbacks stop reaching the view after detach.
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
    public void checkUserPassWord(String password) {
        // With a language bean present, a null or empty password shows its message and returns
        // before any loading or network call.
        if ((password==null||"".equals(password))&&languageBean!=null){
            ToastUtil.showToast(languageBean.getLogin_failt3());
            return;
        }
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        // At most one check is in flight: a second tap cancels the earlier request before starting
        // a new one.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        subscriptSpan = meApi.checkUserPW(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity userData) {
                        if (userData.status==1){
                            mView.showEditPWActivity();
                        }
                        // The server message is shown whether or not status was 1, so a wrong
                        // password is reported through the same toast.
                        ToastUtil.showToast(userData.getMsg());
                        mView.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        LLog.d("私密日记验证身份错误", "" + throwable.toString());
                    }
                });
    }
}
