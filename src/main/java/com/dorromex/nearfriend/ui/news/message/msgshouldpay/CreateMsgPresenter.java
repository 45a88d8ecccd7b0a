/*
 * Checks a composed message and packs it into multipart form parts with the user token, either the
 * location or a group id, a type code and compressed images, then sends it through MeApi. The view
 * must be attached before uploadImg is called. The reply is handled on the main thread. On success
 * the presenter reads the new message id, lowers the cached balance by a fixed charge, empties the
 * stored temp images and hands the id to the view. Each failure path re-enables publishing, and
 * detachView cancels the pending request and drops the view.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.ui.addpic.ImageItem;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class CreateMsgPresenter implements CreateMsgContract.Presenter {

    /**
     * Activity used for string resources, shared preferences, the cache and image compression.
     */
    private Activity mContext;
    private CreateMsgContract.View mView;
    private MeApi meApi;

    @Inject
    public CreateMsgPresenter(Activity context, MeApi loginApi) {
        this.mContext = context;
        this.meApi = loginApi; }
    /**
     * The pending send request. Each uploadImg call that passes the text check overwrites it, so
     * detachView can only cancel the latest one.
     */
    private Subscription subscriptSpan;

    @Override
    public void attachView(@NonNull CreateMsgContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing before nulling the view keeps a late reply from calling into a view that
        // is gone.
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
    public void updateView() {
        mView.updateView();
    }

    @Override
    public void back() {
        mView.back();
    }

    @Override
    public void uploadImg(List<ImageItem> pathList, String msg, int difData, String groupid) {
        // Text counts as empty when it is null, the empty string, or exactly the hint resource
        // text, so a field still showing its hint is rejected. For example, msg "" goes straight
        // to the else branch and no request is sent.
        if (msg != null&&!"".equals(msg)&&!mContext.getString(R.string.hint_msg_length).equals(msg)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("token", SettingPrefUtil.getUserToken(mContext));
            builder.addFormDataPart("message", msg);
            // Only one of group_id and the stored lng/lat pair is sent: a null or empty groupid
            // picks the location.
            if (groupid==null||"".equals(groupid)) {
                //没有群id时上传位置
                LatLng latLng=SettingPrefUtil.getLatlng(mContext);

                // Coordinates go out as decimal strings through String.valueOf, so a longitude of
                // 116.4 is sent as "116.4".
                builder.addFormDataPart("lng", String.valueOf(latLng.longitude));
                builder.addFormDataPart("lat", String.valueOf(latLng.latitude));

            }else {
                builder.addFormDataPart("group_id",groupid);

            }
            // The type code is sent as its decimal string, so 2 becomes "2".
            builder.addFormDataPart("type", String.valueOf(difData));
            // The loading indicator appears before the loop below, which compresses each image
            // synchronously on the calling thread.
            mView.showLoading();
            // Each image is shrunk by ImageUtil.getSmallBitmap and added under the repeated field
            // name img_file[], in list order. An empty list sends the form with no image parts.
            for (int i = 0; i < pathList.size(); i++) {
                File file = ImageUtil.getSmallBitmap(mContext, pathList.get(i).sourcePath);
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("img_file[]", file.getName(), imageBody);
            }
            // Building the body fixes the order of the parts, and only that list of parts is
            // passed to the API.
            List<MultipartBody.Part> parts = builder.build().parts();

            // observeOn moves both callbacks to the main thread so they can touch views. No
            // subscribeOn is applied here.
            subscriptSpan = meApi.sendEyeCatchingMsg(parts)

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String userData) {
                            mView.hideLoading();
                            // A null reply is treated as a failed release: the failure text is
                            // toasted and publishing is allowed again.
                            if (userData==null){
                                ToastUtil.showToast(mContext.getString(R.string.tip_failure_release));

                                mView.isAllowToPublish(true);
                            }else {
                                BaseEntity baseEntity= JSON.parseObject(userData,BaseEntity.class);
                                if (baseEntity==null){
                                    ToastUtil.showToast(mContext.getString(R.string.tip_failure_release));
                                    mView.isAllowToPublish(true);
                                }else {
                                    // The server's message is toasted for every parsed reply,
                                    // whatever its status.
                                    ToastUtil.showToast(baseEntity.getMsg());
                                    // Only status 1 counts as success. Other statuses show the
                                    // server message and re-enable publishing.
                                    if (baseEntity.status==1){
                                        String msgId="";
                                        // If the result does not parse as a JSON object, the error
                                        // is only printed. msgId stays empty and the success steps
                                        // below still run.
                                        try {
                                            JSONObject json=new JSONObject(baseEntity.getResult());
                                            // optString gives an empty string when the result has
                                            // no id key.
                                            msgId=json.optString("id");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        //付费成功，扣除余额
                                        User user=MyApplication.getUser_2();
                                        if (user!=null){
                                            // The balance is stored as a string, so it is parsed,
                                            // reduced by Constants.PAY_ATTENTION_MSG and written
                                            // back. For a charge of 2, "10.5" becomes "8.5". The
                                            // user is then saved to the cache under userInfo.
                                            user.setBalance(String.valueOf(Double.parseDouble(user.getBalance())- Constants.PAY_ATTENTION_MSG));
                                            ACache.get(mContext).put("userInfo",user);
                                        }



                                        // Empties the pref_temp_images entry in the myApp
                                        // preferences. commit writes it synchronously, before the
                                        // view hears of the result.
                                        SharedPreferences sp = mContext.getSharedPreferences("myApp", Activity.MODE_PRIVATE);
                                        sp.edit().putString("pref_temp_images", "").commit();
                                        // msgId can be empty here if the result carried no
                                        // readable id.
                                        mView.doResult(msgId);
                                    }else {
                                        mView.isAllowToPublish(true);
                                    }
                                }
                            }

                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            // On a network or stream error, publishing is re-enabled, loading is
                            // hidden and the throwable is logged. No toast is shown.
                            mView.isAllowToPublish(true);
                            throwable.printStackTrace();
                            mView.hideLoading();
                            LLog.d("错误", throwable.toString() + "");

                        }
                    });
        }else {
            // Rejected text sends nothing and shows a toast prompt. Publishing is re-enabled so
            // the user can edit and try again.
            mView.isAllowToPublish(true);
            ToastUtil.showToast("请输入消息内容");
        }
    }


}
