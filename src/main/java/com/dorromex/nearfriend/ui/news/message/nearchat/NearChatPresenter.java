/*
 * Presenter for the near-chat screen: it builds requests from stored preferences or caller values,
 * sends them through MeApi, and hands results back to the attached view on the Android main
 * thread. attachView must run before any method that calls mView directly, and detachView
 * unsubscribes the latest request and clears the view. Each request overwrites the single
 * subscriptSpan field, so detachView cancels only the most recent one. Some methods only forward
 * to the view. sendMsg, isBlack, refreshLocation and getAttentionMsg report results through toasts
 * or view callbacks.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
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
public class NearChatPresenter implements NearChatContract.Presenter {

    private MeApi meApi;
    /**
     * Used as a Context for preferences and image compression. In refreshLocation it is also cast
     * to NearChatActivity to read and reset its isToRefresh flag, so it must be that activity when
     * refreshLocation runs.
     */
    Activity mContext;
    NearChatContract.View mView;
    /**
     * Holds only the subscription of the most recent request; each call that starts a request
     * replaces it, and earlier requests keep running.
     */
    private Subscription subscriptSpan;

    /**
     * Dagger supplies the Activity and MeApi here; the view is supplied later through attachView.
     */
    @Inject
    public NearChatPresenter(Activity activity, MeApi meApi) {
        this.meApi = meApi;
        this.mContext = activity;
    }


    @Override
    public void attachView(@NonNull NearChatContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the pending request's callbacks from running after the screen is
        // gone. mView is nulled afterwards so that any late callback that checks for null returns
        // early.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    /**
     * Requires an attached view, because it calls mView without a null check; the same holds for
     * the other forwarding methods.
     */
    public void back() {
        mView.back();
    }

    public void showDetailActivity(String toChatUsername) {
        mView.showDetailActivity(toChatUsername);
    }

    /**
     * 发送消息
     */
    public void sendMsg(Map<String, String> map) {
        // Builds a multipart form whose fields depend on map's "message_type". "2" sends a video
        // with "length" as videolen, and "3" sends an image plus a video with "videolen". "1"
        // sends a compressed image, "0" sends the text from "message", and "4" sends only the
        // type. Any other value sends just the token and coordinates. The map must contain
        // message_type, or the equals calls throw.
        mView.showLoading();

        // FORM makes the body multipart/form-data, and the user token is always the first field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", SettingPrefUtil.getUserToken(mContext));

        if (map.get("message_type").equals("2")) {//视频

            builder.addFormDataPart("videolen", map.get("length"));
            builder.addFormDataPart("message_type", "2");

            // The map carries a local file path, and the upload part takes the file's own name as
            // its filename.
            File videoFile = new File(map.get("video_file"));
            RequestBody videoFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
            builder.addFormDataPart("video_file", videoFile.getName(), videoFileBody);

        } else if (map.get("message_type").equals("3")) {//图片+视频
            // Unlike type "1", the image for this type is uploaded from the given path without
            // compression.
            File file = new File(map.get("img_file"));

            RequestBody avatarImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("img_file", file.getName(), avatarImg);

            builder.addFormDataPart("videolen", map.get("videolen"));
            builder.addFormDataPart("message_type", "3");

            File videoFile = new File(map.get("video_file"));
            RequestBody videoFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
            builder.addFormDataPart("video_file", videoFile.getName(), videoFileBody);

        } else if (map.get("message_type").equals("1")) {//图片
            builder.addFormDataPart("message_type", "1");
            // The path is passed through ImageUtil.getSmallNotPCompressBitmap, and the File it
            // returns is the one uploaded.
            File file = ImageUtil.getSmallNotPCompressBitmap(mContext, map.get("img_file"));
            RequestBody avatarImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("img_file", file.getName(), avatarImg);
        } else if (map.get("message_type").equals("0")) {//文字
            builder.addFormDataPart("message", map.get("message"));
            builder.addFormDataPart("message_type", "0");
        } else if (map.get("message_type").equals("4")) {
            builder.addFormDataPart("message_type", "4");
        }

        //获取经纬度
        LatLng latLng = SettingPrefUtil.getLatlng(mContext);
        // Coordinates come from the last location stored in preferences and are sent as decimal
        // strings, for example "116.40" for lng and "39.90" for lat.
        builder.addFormDataPart("lng", String.valueOf(latLng.longitude));
        builder.addFormDataPart("lat", String.valueOf(latLng.latitude));

        mView.showLoading();

        // Only the built parts are handed to MeApi, which receives them as a list rather than as a
        // finished request body.
        List<MultipartBody.Part> parts = builder.build().parts();
        // Results are observed on the main thread, so the view and toast calls run on the UI
        // thread.
        subscriptSpan = meApi.sendMsgNear(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   // The view may have been detached while the upload ran, so
                                   // loading is hidden only if a view is still attached.
                                   if (mView != null) {
                                       mView.hideLoading();
                                   }
                                   // A null reply, or one that fastjson cannot parse into a
                                   // BaseEntity, shows a failure toast. A parsed entity is not
                                   // inspected further, so its status is never checked.
                                   if (userData == null) {
                                       ToastUtil.showToast("发送失败");
                                       return;
                                   } else {
                                       BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                       if (baseEntity == null) {
                                           ToastUtil.showToast("发送失败");
                                           return;
                                       }
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Failures hide loading and write a log entry, but the user sees
                                // no toast.
                                throwable.printStackTrace();
                                if (mView == null) {
                                    return;
                                }
                                mView.hideLoading();
                                LLog.d("错误", "" + throwable.toString());
                            }
                        });
    }

    public void sendAtMessage(String name) {
        mView.sendAtMessage(name);
    }


    /**
     * 初始化数据
     */
    public void initData() {
        mView.initData();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        mView.initView();
    }

    public void leaveNearChat() {
    }

    /**
     * 发送禁止说话
     */
    public void sendForbidMsg(String textString) {
        // Sends the text as "message". The reply is ignored and failures are only logged, so the
        // caller never learns the outcome.
        Map<String, Object> map = new HashMap<>();
        map.put("message", textString);
        subscriptSpan = meApi.sendForbidMsg(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                if (mView == null) {
                                    return;
                                }
                                LLog.d("错误", "" + throwable.toString());
                            }
                        });
    }

    /**
     * 判断用户是否被禁言了
     */
    public void isBlack(String userID) {
        // Shows loading, then asks the server about friend_id. A reply status of 201 means the
        // user is muted, and any other status means not muted.
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("friend_id", userID);
        subscriptSpan = meApi.isBlack(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity userData) {
                                   if (mView == null) {
                                       return;
                                   }
                                   mView.hideLoading();
                                   // Example: a reply with status 201 logs its data and calls
                                   // isBlack(true), while status 200 calls isBlack(false).
                                   if (userData.status == 201) {
                                       LLog.d("是否被禁言", userData.getData());
                                       mView.isBlack(true);
                                   } else {
                                       mView.isBlack(false);
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                if (mView == null) {
                                    return;
                                }
                                mView.hideLoading();
                                // A failed check is reported to the view as not muted, after
                                // loading is hidden.
                                mView.isBlack(false);
                                LLog.d("错误", "" + throwable.toString());
                            }
                        });
    }

    /**
     * 刷新附近的人位置
     */
    public void refreshLocation(String lng, String lat) {
        // Coordinates are taken from the caller as strings, unlike sendMsg and getAttentionMsg,
        // which read them from preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        subscriptSpan = meApi.refreshNearChat(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   // A null reply, or one that cannot be parsed into a BaseEntity,
                                   // shows a refresh-failure toast.
                                   if (userData == null) {
                                       ToastUtil.showToast("刷新失败");
                                       return;
                                   } else {
                                       BaseEntity baseEntity = JSON.parseObject(userData, BaseEntity.class);
                                       if (baseEntity == null) {
                                           ToastUtil.showToast("刷新失败");
                                           return;
                                       } else {
                                           // The server's message is toasted only while the
                                           // activity's isToRefresh flag is set. The flag is then
                                           // reset, so later refreshes stay silent until the
                                           // activity sets it again.
                                           if (((NearChatActivity) mContext).isToRefresh) {
                                               ToastUtil.showToast(baseEntity.getMsg());
                                               ((NearChatActivity) mContext).isToRefresh = false;
                                           }
                                       }
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                if (mView == null) {
                                    return;
                                }
                                mView.hideLoading();
                                LLog.d("错误", "" + throwable.toString());
                            }
                        });
    }

    /**
     * 获取注意消息列表
     */
    public void getAttentionMsg(int type) {
        // Sends the stored coordinates as numbers along with the type. Replies that are null,
        // cannot be parsed or have no result list are dropped without telling the user.
        Map<String, Object> map = new HashMap<>();
        LatLng latlng = SettingPrefUtil.getLatlng(mContext);
        map.put("lng", latlng.longitude);
        map.put("lat", latlng.latitude);
        map.put("type", type);
        subscriptSpan = meApi.getAttentionMsgList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   if (userData != null) {
                                       LLog.d("near_attentionmsg", userData);
                                       EyeCatchingBaseEntity entity = JSON.parseObject(userData, EyeCatchingBaseEntity.class);
                                       if (entity != null && entity.getResult() != null) {
                                           List<EyeCatchingBaseEntity.ResultBean> entityList = entity.getResult();
                                           if (entityList != null) {
                                               // The parsed list goes to the view as it is, even
                                               // when empty, so the view decides how to show zero
                                               // messages.
                                               mView.showAttentionMsg(entityList);
                                           }
                                       }
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                if (mView == null) {
                                    return;
                                }
                                mView.hideLoading();
                                LLog.d("错误", "" + throwable.toString());
                            }
                        });
    }

    @Override
    public void releaseAttentionMsg(String id) {
        // Sends only the message id. The reply is written to the error log, and neither callback
        // touches the view, so this is safe to call without an attached view.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptSpan = meApi.releaseEyeCatchingMsg(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String userData) {
                                   Log.e("data", userData);
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // This error path does not hide loading, because this request
                                // never shows it.
                                LLog.d("错误", "" + throwable.toString());
                            }
                        });
    }
}
