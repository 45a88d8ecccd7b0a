/*
 * Drives a chat-detail screen. It sends MeApi requests to change the message-receive setting,
 * dissolve a group, edit a group's name or logo, and load friend data, and it reports results to
 * the attached view on the Android main thread. attachView must run before any other method,
 * because every delegating method and callback dereferences mView. Each request overwrites the
 * single stored subscription, so detachView cancels only the most recent one before dropping the
 * view. Replies arrive as JSON strings, which fastjson parses into BaseEntity before the view is
 * told anything.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FreindBaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class NearChatDetailPresenter implements NearChatDetailContract.Presenter {
    Context context;
    NearChatDetailContract.View mView;
    MeApi mApi;
    /**
     * Holds only the latest request's subscription; each API method replaces it.
     */
    private Subscription subscriptSpan;
    Map<String,FriendEntity> totalMap;
    @Inject
    public NearChatDetailPresenter(Context context, MeApi mApi) {
        this.mApi = mApi;
        this.context=context;
    }


    @Override
    public void attachView(@NonNull NearChatDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;
    }

    public void back() {
        mView.back();
    }


    /**
     * Sends met=1 when messages should be received and met=0 otherwise; for example, toReceivedMsg
     * false posts {"met":0}.
     */
    public void updateMsgRight(boolean toReceivedMsg) {
        Map<String, Object> map = new HashMap<>();
        if (toReceivedMsg) {
            map.put("met", 1);
        } else {
            map.put("met", 0);
        }
        subscriptSpan = mApi.receiveMsgRight(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        // Loading is hidden before parsing, so it clears even when the body is
                        // null.
                        mView.hideLoading();
                        if (baseEntity != null) {
                            BaseEntity baseEntity1 = JSON.parseObject(baseEntity, BaseEntity.class);
                            // The toast shows the server message and the view flips its setting
                            // whenever the reply parses, whatever its status field holds.
                            if(baseEntity1!=null){
                                ToastUtil.showToast(baseEntity1.getMsg());
                                mView.changeMsgReceiveRight();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed and logged; the view is not told anything.
                        throwable.printStackTrace();
                        LLog.d("解散群组", throwable.toString());
                    }
                });
    }

    public void initView() {
        mView.initView();
    }

    public void initData() {
        mView.initData();
    }

    /**
     * Asks the server to dissolve the group described by the caller's map; only a parsed reply
     * with status 1 triggers doResult on the view.
     */
    @Override
    public void releaseGroup(Map<String, Object> stringObjectMap) {
        subscriptSpan = mApi.releaseGroup(stringObjectMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        mView.hideLoading();
                        if (baseEntity != null) {
                            BaseEntity baseEntity1 = JSON.parseObject(baseEntity, BaseEntity.class);
                            if(baseEntity1!=null&&baseEntity1.status==1){
                                mView.doResult();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("解散群组", throwable.toString());
                    }
                });
    }

    /**
     * Sends the caller's map through the API's createGroup call and toasts the message the server
     * returns.
     */
    @Override
    public void editGroupName(Map<String, Object> stringObjectMap) {
        subscriptSpan = mApi.createGroup(stringObjectMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        mView.hideLoading();
                        if (baseEntity != null) {
                            BaseEntity baseEntity1 = JSON.parseObject(baseEntity, BaseEntity.class);
                            ToastUtil.showToast(baseEntity1.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("创建群组", throwable.toString());
                    }
                });
    }

    /**
     * Uploads a new group logo together with the group id and name as one multipart form. When no
     * file exists at path, nothing is sent and the view is not called.
     */
    public void editGroupName(String path,String groupId,String groupName) {
        File file = new File(path);
        if (file.exists()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The user token is read from settings and sent as a form field, not as a header.
            builder.addFormDataPart("token", SettingPrefUtil.getUserToken(context));
            builder.addFormDataPart("group_emchat_id",groupId);
            builder.addFormDataPart("group_name",groupName);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The logo part carries the file's own name, so a path ending in logo.png uploads as
            // logo.png.
            builder.addFormDataPart("logo",file.getName(),requestFile);
                // Only the list of parts is passed, so the API method supplies its own multipart
                // wrapper.
                subscriptSpan = mApi.updateGroupLogo(builder.build().parts()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String baseEntity) {
                                mView.hideLoading();
                                if (baseEntity != null) {
                                    BaseEntity baseEntity1 = JSON.parseObject(baseEntity, BaseEntity.class);
                                    ToastUtil.showToast(baseEntity1.getMsg());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                LLog.d("创建群组", throwable.toString());
                            }
                        });

        }
    }


    /**
     * Requests friend data with an empty parameter map, then updates both the receive-messages
     * toggle and the member list.
     */
    public void getFriendInfo() {
        Map<String, Object> map = new HashMap<>();
        subscriptSpan = mApi.getNearFriendList(map).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null && baseEntity.getResult() != null) {
                                // An is_mask value of "1" sets the toggle off; any other value,
                                // null included, sets it on.
                                if (baseEntity.getIs_mask()!=null&&"1".equals(baseEntity.getIs_mask())){
                                    mView.setMsgReceivedStatues(false);
                                }else {
                                    mView.setMsgReceivedStatues(true);
                                }
                                // The result field is itself a JSON string and is parsed a second
                                // time, into FreindBaseEntity.
                                FreindBaseEntity freindBaseEntity = JSON.parseObject(baseEntity.getResult(), FreindBaseEntity.class);
                                if (freindBaseEntity != null&&freindBaseEntity.getUser()!=null) {
                                    // The member list is only pushed when the nested parse yields
                                    // a non-null user list; otherwise the view keeps what it had.
                                    mView.updateFriendList(freindBaseEntity.getUser());
                                }
                            }
                        }
                    }
                    }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("根据echatname获取用户信息错误", "" + throwable.toString());
                    }
                });
    }

    /**
     * Copies the map's values into a new list in the map's iteration order; an empty map gives an
     * empty list. The method is synchronized on the presenter, so concurrent calls run one at a
     * time.
     */
    public synchronized List<FriendEntity> getTotalList(Map<String, FriendEntity> totalMap) {
        List<FriendEntity> totalList = new ArrayList<>();
        for (Map.Entry<String, FriendEntity> entity : totalMap.entrySet()) {
            totalList.add(entity.getValue());
        }
        return totalList;
    }

}
