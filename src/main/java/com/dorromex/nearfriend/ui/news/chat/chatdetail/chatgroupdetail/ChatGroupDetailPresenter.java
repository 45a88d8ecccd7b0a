/*
 * Drives the group detail screen. Each method sends one request through MeApi, reads the reply on
 * the Android main thread and passes the outcome to the view, a toast or the local cache.
 * getFriendInfo loads members one request at a time and collects them in totalMap, keyed by chat
 * name. setTotalMember sets how many to expect and empties the map, so it belongs before each
 * round. The view gets the whole list once the count is reached or one short. Every request
 * overwrites subscriptSpan, so detachView can cancel only the latest one.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.GroupMsgObtainEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * PerActivity scope, so one instance is shared within a component of that scope.
 */
@PerActivity
public class ChatGroupDetailPresenter implements ChatGroupDetailContract.Presenter {

    /**
     * Used for every request; set in the constructor.
     */
    MeApi mApi;
    /**
     * Used to read the saved user token and to reach the cache.
     */
    Context context;

    @Inject
    public ChatGroupDetailPresenter(Context context, MeApi api){
        mApi=api;
        this.context=context;
    }

    /**
     * Also creates the map if missing. Example: setTotalMember(5) empties totalMap, and later
     * getFriendInfo replies publish the list when it holds 4 entries and again at 5.
     */
    public void setTotalMember(int total){
        totalMember=total;
        if (totalMap==null){
            totalMap=new HashMap<>();
        }
        totalMap.clear();
    }

    /**
     * Null until attachView and after detachView.
     */
    ChatGroupDetailContract.View mView;
    /**
     * Only the newest request is kept; earlier ones keep running and cannot be cancelled from
     * here.
     */
    private Subscription subscriptSpan;

    public void back(){
        mView.back();
    }
    public void initView(){
        mView.initView();
    }
    public void initData(){
        mView.initData();
    }

    /**
     * Expected member count, compared with the size of totalMap after each reply.
     */
    int totalMember;

    @Override
    public void attachView(@NonNull ChatGroupDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels only the request still held, then drops the view reference.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()){
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    /**解散群组*/
    @Override
    public void releaseGroup(Map<String,Object> map){
        // Only status 1 calls doResult. A failed request is logged, closes the loading dialog and
        // tells the user.
        subscriptSpan= mApi.releaseGroup(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Loading is not shown by this method, only hidden in both callbacks, so a
                        // caller that wants a spinner shows it before calling.
                        mView.hideLoading();
                        if (s!=null){
                            BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                            if (baseEntity!=null){
                                if (baseEntity.getStatus()==1){
                                    mView.doResult();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.hideLoading();
                        ToastUtil.showToast("网络异常，请稍后重试");
                        LLog.d("解散群组",throwable.toString());
                    }
                });
    }

    /**消息是否提醒*/
    public void groupMsgObtainStatueChange(boolean isDispose,String groupId){
        // isDispose true sends type 0 and false sends type 1; the group id goes under
        // group_emchat_id.
        final Map<String,Object> map=new HashMap<>();
        if (isDispose){
            map.put("type",0);
        }else{
            map.put("type",1);
        }
        map.put("group_emchat_id",groupId);
        subscriptSpan= mApi.groupMsgObtainStatueChange(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Nothing is shown to the user here, on success or on error, and no
                        // loading is touched.
                        if (s!=null){
                            BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                            if (baseEntity!=null){
                                if (baseEntity.getStatus()==1){
                                    // On status 1 the data field is parsed as a list of
                                    // GroupMsgObtainEntity and stored in ACache under
                                    // message_not_notify_group; any other status leaves the cache
                                    // alone.
                                    List<GroupMsgObtainEntity> mlist=JSON.parseArray(baseEntity.getData(),GroupMsgObtainEntity.class);
                                    ACache.get(context).put("message_not_notify_group",(Serializable)mlist);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("error",throwable.toString());
                    }
                });

    }

    /**
     * 获取群组信息
     * */
    public void getGroupInfoByGroupId(String groupId){
        // Only the group id is sent.
        Map<String,Object>map=new HashMap<>();
        map.put("group_emchat_id",groupId);
        subscriptSpan= mApi.getGroupInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s!=null){
                            // The reply is parsed straight into EMGroupEntity, not through
                            // BaseEntity, and only its group_about text reaches the view; errors
                            // are only logged.
                            EMGroupEntity emGroupEntity=JSON.parseObject(s,EMGroupEntity.class);
                            if (emGroupEntity!=null){
                                mView.updateGroupAbout(emGroupEntity.getGroup_about());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("解散群组",throwable.toString());
                    }
                });
    }

    @Override
    public void editGroupName(Map<String,Object> map){
        // Sends the caller's map to the createGroup endpoint and toasts the server message
        // whatever its status.
        subscriptSpan= mApi.createGroup(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.hideLoading();
                        if (s!=null){
                            BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                            ToastUtil.showToast(baseEntity.getMsg());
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
                        ToastUtil.showToast("网络异常，请稍后重试");
                        LLog.d("创建群组",throwable.toString());
                    }
                });
    }

    /**
     * 修改群组信息
     * */
    public void editGroupName(String imagePath,String echatName,String groupName){
        // If the image file does not exist, nothing is sent and neither callback runs.
        File file = new File(imagePath);
        if (file.exists()) {
            // Form fields are the user token read from settings, the group id, the new name, and
            // the image under logo with its file name.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("token", SettingPrefUtil.getUserToken(context));
            builder.addFormDataPart("group_emchat_id",echatName);
            builder.addFormDataPart("group_name",groupName);

            // The file is sent as is, typed multipart/form-data.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("logo", file.getName(), body);

            //上传
            subscriptSpan= mApi.updateGroupLogo(builder.build().parts())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // The server message is toasted on any status.
                            mView.hideLoading();
                            if (s!=null){
                                BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                                ToastUtil.showToast(baseEntity.getMsg());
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
                            ToastUtil.showToast("网络异常，请稍后重试");
                            LLog.d("创建群组",throwable.toString());
                        }
                    });
        }
    }

    /**
     * Members collected for the current round, keyed by the chat name passed to getFriendInfo; a
     * repeated name replaces its entry, so the size counts distinct members.
     */
    Map<String,FriendEntity> totalMap;

    /**
     * Fetches one member by chat name; call once per member after setTotalMember.
     */
    public void getFriendInfo(final String friendId){
        Map<String,Object> map= new HashMap<>();
        map.put("user_emchat_name",friendId);
        subscriptSpan=mApi.getFriendByEChatName(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Created here if setTotalMember has not run; with totalMember still 0 the
                        // size never matches, so the view is not updated.
                        if (totalMap==null) {
                            totalMap = new HashMap<>();
                        }
                        if (s!=null){
                            BaseEntity baseEntity=JSON.parseObject(s,BaseEntity.class);
                            if (baseEntity!=null){
                                FriendEntity friendEntity= JSON.parseObject(baseEntity.getData(),FriendEntity.class);
                                // A null member adds nothing and triggers no update.
                                if (friendEntity!=null) {
                                    totalMap.put(friendId, friendEntity);
                                    // Example: with totalMember 4 the list is sent when the map
                                    // holds 3 and again at 4. One failed fetch still reaches 3,
                                    // but with two or more failures the view never gets the list.
                                    if (totalMap.size()==totalMember||totalMap.size()==totalMember-1) {
                                        mView.updateFriendList(getTotalList(totalMap));
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged and do not count toward the total.
                        throwable.printStackTrace();
                        LLog.d("根据echatname获取用户信息错误",""+throwable.toString());
                    }
                });
    }

    /**
     * Copies the map's values into a new list. HashMap order is unspecified, so the list does not
     * follow request order. Synchronized on the presenter instance.
     */
    public  synchronized List<FriendEntity> getTotalList(Map<String,FriendEntity> totalMap) {
        List<FriendEntity> mList = new ArrayList<>();
        Iterator<Map.Entry<String, FriendEntity>> iterator = totalMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FriendEntity> stringGroupMemberEntityEntry = iterator.next();
            mList.add(stringGroupMemberEntityEntry.getValue());
        }
        return mList;
    }
}
