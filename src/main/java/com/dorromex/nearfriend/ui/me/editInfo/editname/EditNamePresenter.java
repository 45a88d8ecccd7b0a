/*
 * Handles three friend actions against MeApi for the name-editing screen: saving a friend's alias,
 * sending a friend request and answering a request. Each action builds a parameter map and
 * subscribes to the API call on the Android main thread. It then parses the reply with fastjson
 * into a BaseEntity and reports through toasts and the attached view. The request and review
 * actions also update the Hyphenate contact list through EMClient. addFriendAlia and
 * addFriendRequest call the view at once, so attachView must come first.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editname;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 修改名字
 *
 */

@PerActivity
public class EditNamePresenter implements EditNameContract.Presenter {

    EditNameContract.View mView;

    private Context mContext;

    private MeApi api;
    LanguageBean languageBean;

    public void setLanguageBean(LanguageBean languageBean) {
        this.languageBean = languageBean;
    }

    @Inject
    public EditNamePresenter(MeApi meApi, Context context) {
        this.mContext = context;
        this.api = meApi;
    }
    @Override
    public void attachView(@NonNull EditNameContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Cancelling here reaches only the request held in subscriptSpan. Clearing mView
        // afterwards is what the callbacks' null checks test for.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        this.mView = null;
    }


    /**
     * back, doResult and initView only forward to the view, so they need it attached.
     */
    public void back() {
        mView.back();
    }

    public void doResult() {
        mView.doResult();
    }

    public void initView() {
        mView.initView();
    }


    /**
     * Each of the three actions stores its subscription here and replaces the one before, so the
     * field always holds the request started last.
     */
    private Subscription subscriptSpan;

    @Override
    public void addFriendAlia(String id, String alia) {
        // With a null id nothing is sent and no loading state is shown. A null alias is simply
        // left out, so the server then gets only user_friend_id.
        if (id != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_friend_id", id);
            if (alia != null) {
                map.put("friend_alias", alia);
            }
            mView.showLoading();
            subscriptSpan = api.addAlias(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String data) {
                            // The early return stops a reply that arrives with no attached view
                            // from calling methods on a null mView.
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            // A null reply only hides the spinner. Any non-null parsed entity
                            // counts as done: the server message is toasted and doResult runs,
                            // whatever the status value is.
                            if (data != null) {
                                BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                                if (baseEntity == null) {
                                    ToastUtil.showToast(mContext.getString(R.string.tip_remark_failure));
                                } else {
                                    ToastUtil.showToast(baseEntity.getMsg());
                                    mView.doResult();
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
                            LLog.d("修改备注", throwable.toString() + "");
                        }
                    });
        }
    }

    @Override
    public void addFriendRequest(final String chatusername, final String friendId, final String alias) {
        if (friendId != null && chatusername != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_friend_id", friendId);
            if (alias != null){
                map.put("friend_apply_msg",alias);
            }
            mView.showLoading();
            subscriptSpan = api.friendApply(map).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String data) {
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            // The server message is toasted for any status. Only status 1 adds the
                            // chat contact with an empty reason and closes the screen; if
                            // addContact throws a HyphenateException, the exception is printed and
                            // the screen stays open.
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            ToastUtil.showToast(baseEntity.getMsg());
                            if (baseEntity.status == 1){

                                try {
                                    LLog.d("环信账号",chatusername+"||" + alias);
                                    EMClient.getInstance().contactManager().addContact(chatusername, "");
                                    mView.back();
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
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
                            LLog.d("申请好友错误", throwable.toString() + "");
                        }
                    });

        }
    }

    @Override
    public void reviewFriend(final String chatusername, String friendApplyId, final String toAnswerMsg, final String idFavor, final String fromMemberAlias, String type) {

        Map<String, Object> map = new HashMap<>();
        // type is parsed as an int to pick the branch. A null type gives 0, and a non-numeric
        // string makes Integer.parseInt throw a NumberFormatException before any request is sent.
        int typeDif = 0 ;
        if (type != null){
            typeDif = Integer.parseInt(type);
        }
        // Type 2 sends an empty to_answer_msg and type 1 sends the alias as from_member_alias;
        // other values add neither. For example, type "1" with alias "abc" sends friend_apply_id,
        // type "1" and from_member_alias "abc".
        if (typeDif == 2){
            map.put("to_answer_msg", "");
        }else if (typeDif  == 1){
              map.put("from_member_alias", fromMemberAlias);
        }

        map.put("friend_apply_id", friendApplyId);
        // The server receives the original type string, not the parsed int.
        map.put("type", type);

        // Copied into a final local so the anonymous callback can read it.
        final int finalTypeDif = typeDif;
        subscriptSpan = api.reviewFriend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);

                        // Nothing is shown unless status is 1. Then type 1 accepts the invitation
                        // in EMClient and sends the agreed chat message, and type 2 declines it.
                        // In each try the toast comes after the EMClient call, so a
                        // HyphenateException skips it.
                        if (baseEntity.status == 1){
                            if (finalTypeDif == 1) {
                                try {
                                    EMClient.getInstance().contactManager().acceptInvitation(chatusername);
                                    EaseActionUtils.getInstance().sendAgreedMsg(chatusername,"我通过了你的朋友验证请求,现在我们可以开始聊天了");
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            } else if (finalTypeDif  == 2){
                                try {
                                    EMClient.getInstance().contactManager().declineInvitation(chatusername);
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            }

                        }




                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed and logged; no view or toast is touched.
                        throwable.printStackTrace();
                        LLog.d("申请好友错误", throwable.toString() + "");
                    }
                });

    }
}
