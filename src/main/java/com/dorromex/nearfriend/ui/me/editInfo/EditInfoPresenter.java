/*
 * Drives the profile edit screen: it loads the current user, loads album data and submits edited
 * profile fields through MeApi, and hands results to the attached view on the Android main thread.
 * attachView must run before initView, back or any request method, because they use mView without
 * a null check. Each request stores its Subscription in one shared field. detachView cancels
 * whichever subscription is held there and clears the view. After that, every callback returns
 * early without touching the screen.
 */
package com.dorromex.nearfriend.ui.me.editInfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditInfoPresenter implements EditInfoContract.Presenter {
    private Context mContext;
    private EditInfoContract.View mView;
    private MeApi api;
    @Inject
    public EditInfoPresenter(Context context,MeApi api){
        this.mContext=context;
        this.api=api;
    }

    public void initView() {
        mView.initView();
    }

    public void back(boolean b) {
        mView.back(b);
    }

    @Override
    public void attachView(@NonNull EditInfoContract.View view) {
        mView=view;
    }


    @Override
    public void detachView() {
        // Only a subscription that is still active is cancelled; a finished or already cancelled
        // one is left alone.
        if(subscriptSpan!=null&&!subscriptSpan.isUnsubscribed()){
            subscriptSpan.unsubscribe();
        }
        // Clearing the view is what makes the null checks in every callback skip responses that
        // arrive after the screen is gone.
        mView=null;
    }
    /**
     * Each call to getUserInfo, getAlbum or a submitting editUserInfo overwrites this reference
     * with its own request.
     */
    private Subscription subscriptSpan;

    @Override
    public void getUserInfo() {
        // Loading is shown before the request starts. Both callbacks hide it, unless the view was
        // detached in the meantime.
        mView.showLoading();
       // The request is sent with an empty parameter map, an anonymous HashMap subclass that has
       // no entries.
       subscriptSpan= api.getUserInfo(new HashMap<String, Object>()
        {
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity data) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                // A status of 1 means success, and the data string is parsed into a User with
                // fastjson. Any other status shows the server's message as a toast instead.
                if(data.status==1){
                    LLog.d("用户信息", data.getData());
                    User userInfo = JSON.parseObject(data.getData(),User.class);
                    // The view is refreshed only when parsing actually yields a User.
                    if (userInfo!=null){
                        mView.updateView(userInfo);
                    }
                }else {
                    ToastUtil.showToast(data.getMsg());
                }

            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView == null) {
                    return;
                }
                // On failure the error is only logged and the loading indicator hidden; the user
                // sees no message.
                throwable.printStackTrace();
                mView.hideLoading();
                LLog.d("用户信息", throwable.toString() + "");
            }
        });

    }

    @Override
    public void getAlbum() {
        mView.showLoading();
         subscriptSpan= api.getAlbum(new HashMap<String, Object>()
        {
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<String>() {
            @Override
            public void call(String userData) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                // This endpoint returns a raw JSON string, which is parsed into a BaseEntity here
                // rather than by the API layer.
                if(userData!=null){
                    BaseEntity baseEntity = JSON.parseObject(userData,BaseEntity.class);
                    // Only a parsed entity with status 1 leads to reading ImageItem entries from
                    // its result field.
                    if (baseEntity!=null&&baseEntity.status == 1) {
                        //相册数据在result中
                        JSON.parseArray(baseEntity.getResult(), ImageItem.class);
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
                LLog.d("用户信息", throwable.toString() + "");
            }
        });

    }

    @Override
    public void editUserInfo(final User user) {
        // A null user does nothing: no loading indicator is shown and no request is sent.
        if (user!=null){
            Map<String, Object> map = new HashMap<>();
            // The nickname is required, so an empty one shows a toast and sends nothing. The
            // remaining fields are optional and are added only when non-empty, which leaves blank
            // fields out of the request instead of sending them as empty values.
            if (!StringUtil.isEmpty(user.getUser_nick_name()))
                map.put("user_nick_name", user.getUser_nick_name());
            else {
                ToastUtil.showToast("请输入昵称");
                return;
            }
            if (!StringUtil.isEmpty(user.getUser_school()))
                map.put("user_school", user.getUser_school());
            if (!StringUtil.isEmpty(user.getUser_occupation()))
                map.put("user_occupation", user.getUser_occupation());
            if (!StringUtil.isEmpty(user.getUser_birthday()))
                map.put("user_birthday", user.getUser_birthday());
            if (!StringUtil.isEmpty(user.getUser_signature()))
                map.put("user_signature", user.getUser_signature());
            if (!StringUtil.isEmpty(user.getUser_hobby()))
                map.put("user_hobby", user.getUser_hobby());
            // Loading is shown only once validation has passed, so a rejected nickname never
            // leaves the spinner up.
            mView.showLoading();
           subscriptSpan= api.updataUserInfo(map)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Action1<String>() {
                @Override
                public void call(String data) {
                    if (mView == null) {
                        return;
                    }
                    mView.hideLoading();

                    if (data!=null) {
                        BaseEntity baseEntity = JSON.parseObject(data,BaseEntity.class);
                        // On success the edited user is cached under "userInfo", then the view is
                        // refreshed, then back(true) is requested. Another status, or a body that
                        // will not parse, shows a fixed failure toast. A null body only hides
                        // loading.
                        if (baseEntity!=null&&baseEntity.status == 1) {
                            ACache.get(mContext).put("userInfo", user);
                            mView.updateView(user);
                            mView.back(true);
                        }else
                            ToastUtil.showToast("个人信息修改失败");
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
                    LLog.d("修改用户信息", throwable.toString() + "");
                }
            });
        }
    }
}
