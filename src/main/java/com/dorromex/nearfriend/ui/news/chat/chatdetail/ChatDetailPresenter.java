/*
 * Presenter for a friend detail screen. Navigation calls go straight to the attached view. Friend
 * actions (lookup, delete, permissions, blacklist removal, alias, friend request and review) each
 * build a parameter map, call MeApi and handle the JSON string reply on the Android main thread.
 * Replies are parsed with fastjson into BaseEntity, and status 1 is the success code that leads to
 * view updates, going back, or Hyphenate contact changes. attachView must come before any call,
 * and detachView cancels the request in subscriptSpan and clears mView.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@PerActivity
public class ChatDetailPresenter implements ChatDetailContract.Presenter {

    /**
     * Null before attachView and after detachView; callbacks that check it stop once the screen is
     * gone.
     */
    ChatDetailContract.View mView;
    Context mContext;
    MeApi homeApi;
    /**
     * Only the latest request is kept. detachView cancels that one alone; an earlier request
     * still in flight finds mView cleared, and its callbacks that would crash stop there.
     */
    private Subscription subscriptSpan;

    /**
     * Dagger supplies both arguments through ChatDetailPresenter_Factory.
     */
    @Inject
    public ChatDetailPresenter(Context context, MeApi homeApi) {
        this.mContext = context;
        this.homeApi = homeApi;
    }

    @Override
    public void attachView(@NonNull ChatDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels only the request stored last, then drops the view reference.
        if (subscriptSpan != null && !subscriptSpan.isUnsubscribed()) {
            subscriptSpan.unsubscribe();
        }
        mView = null;
    }

    /**
     * Thin pass-throughs to the view. showInfoActivity maps to the view's showActionActivity.
     */
    public void showChatActivity() {
        mView.showChatActivity();
    }

    public void showInfoActivity() {
        mView.showActionActivity();
    }

    public void back() {
        mView.back();
    }

    public void initView() {
        mView.initView();
    }

    public void initData() {
        mView.initData();
    }


    /**
     * 根据id获取用户信息
     */
    @Override
    public void getFriendInfo(int friendId) {

        // The request carries the location saved by SettingPrefUtil, as lng and lat, along with
        // user_id.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", friendId);
        LatLng latLng = SettingPrefUtil.getLatlng(mContext);
        map.put("lng", latLng.longitude);
        map.put("lat", latLng.latitude);

        // Loading is shown only after the map is built. Both callbacks hide it, provided the view
        // is still attached.
        mView.showLoading();
        subscriptSpan = homeApi.getFriendInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            // Only status 1 with a non-null data field is parsed further. Any
                            // other reply just ends with the loading indicator hidden.
                            if (baseEntity != null && baseEntity.status == 1) {
                                if (baseEntity.getData() != null) {
                                    FriendEntity friendEntity = JSON.parseObject(baseEntity.getData(), FriendEntity.class);
                                    if (friendEntity != null) {
                                        // When the server omits user_friend_id or sends it empty,
                                        // the requested id is filled in, so friendId 42 gives
                                        // "42". The view always receives an entity whose friend id
                                        // is set.
                                        if (friendEntity.getUser_friend_id()==null || "".equals(friendEntity.getUser_friend_id())) {
                                            friendEntity.setUser_friend_id(String.valueOf(friendId));
                                        }
                                        mView.updateView(friendEntity);
                                    }
                                }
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
                        LLog.d("查看朋友信息错误", throwable.toString() + "");
                    }
                });

    }

    /**
     * 据echatname获取用户信息
     */
    public void getFriendInfoByEchatName(String chatname) {

        // Looks the friend up under user_emchat_name. Unlike getFriendInfo, it does not show
        // loading, it does not fill in user_friend_id, and it hides loading only on a reply, not
        // on error.
        Map<String, Object> map = new HashMap<>();
        map.put("user_emchat_name", chatname);

        subscriptSpan = homeApi.getFriendByEChatName(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        mView.hideLoading();
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null && baseEntity.status == 1) {
                                if (baseEntity.getData() != null) {
                                    FriendEntity friendEntity = JSON.parseObject(baseEntity.getData(), FriendEntity.class);
                                    if (friendEntity != null) {

                                        mView.updateView(friendEntity);
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("根据echatname获取用户信息错误", throwable.toString() + "");
                    }
                });

    }


    /**
     * 删除好友
     */
    @Override
    public void deletFriend(int friendId) {
        // On status 1 the view closes through back. Any other status, or a failure, leaves the
        // screen open with at most a log entry.
        Map<String, Object> map = new HashMap<>();
        map.put("user_friend_id", friendId);
        subscriptSpan = homeApi.deleteFriend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null && 1 == baseEntity.status) {
                                mView.back();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("数据错误", throwable.toString() + "");
                    }
                });

    }

    /**
     * 操作权限
     */
    public void actionPermission(int friendId, int type, int code) {
        // Sends user_friend_id, type and code as given. Nothing is shown to the view on any
        // outcome; errors are only logged.
        Map<String, Object> map = new HashMap<>();
        map.put("user_friend_id", friendId);
        map.put("type", type);
        map.put("code", code);
        subscriptSpan = homeApi.actionPermission(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null && 1 == baseEntity.status) {

                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("数据错误", throwable.toString() + "");
                    }
                });

    }

    /**
     * 移除黑名单
     */

    @Override
    public void actionBlack(Map<String, Object> map, String chatname) {
        // The caller supplies the whole parameter map for delBlackList, and loading is shown until
        // a reply or an error arrives.
        mView.showLoading();
        subscriptSpan = homeApi.delBlackList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity != null) {
                                // The server message is toasted for any parsed reply, so a failed
                                // removal is reported too. Only status 1 also closes the screen.
                                ToastUtil.showToast(baseEntity.getMsg());
                                if (baseEntity.status == 1) {
                                    mView.back();
                                }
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
                        LLog.d("移除黑名单错误", throwable.toString() + "");
                    }
                });
    }


    /**
     * 添加备注
     */
    @Override
    public void addFriendAlia(String friendId, String alias) {
        final Map<String, Object> map = new HashMap<>();

        // Nothing is sent when friendId is null. A null alias still sends the request with
        // user_friend_id alone, leaving friend_alias out.
        if (friendId != null) {
            if (alias != null) {
                map.put("friend_alias", alias);
            }
            map.put("user_friend_id", friendId);
            mView.showLoading();
            subscriptSpan = homeApi.addAlias(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String data) {
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            if (data != null) {
                                BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                                if (baseEntity != null) {
                                    // The server message is toasted whatever the status, and the
                                    // screen stays open.
                                    ToastUtil.showToast(baseEntity.getMsg());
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

    /**
     * 添加好友
     */
    @Override
    public void addFriendRequest(String chatusername, String friendId, String alias) {
        final Map<String, Object> map = new HashMap<>();
        // Built like addFriendAlia: nothing is sent for a null friendId, and the optional text
        // goes under friend_apply_msg.
        if (friendId != null) {
            if (alias != null) {
                map.put("friend_apply_msg", alias);
            }

            map.put("user_friend_id", friendId);
            mView.showLoading();
            subscriptSpan = homeApi.friendApply(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String data) {
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            if (baseEntity.status == 1) {
                                try {
                                    // The Hyphenate contact request to chatusername runs before
                                    // the toast and back. A HyphenateException therefore skips
                                    // both, and the screen stays open.
                                    EMClient.getInstance().contactManager().addContact(chatusername, "");
                                    ToastUtil.showToast(baseEntity.getMsg());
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

    /**
     * type 1为通过，2为拒绝
     * 好友审核
     */
    @Override
    public void reviewFriend(final String chatusername, String friendApplyId, String toAnswerMsg, String idFavor, String fromMemberAlias, String type) {

        // type defaults to 0 when null. "2" sends an empty to_answer_msg, "1" sends
        // from_member_alias, and any other value sends neither. friend_apply_id and the original
        // type string are sent in every case.
        final Map<String, Object> map = new HashMap<>();
        int typeDif = 0;
        if (type != null) {
            // parseInt throws NumberFormatException for a non-numeric string, before any request
            // is made.
            typeDif = Integer.parseInt(type);
        }
        if (typeDif == 2) {
            map.put("to_answer_msg", "");
        } else if (typeDif == 1) {
            map.put("from_member_alias", fromMemberAlias);
        }
        map.put("friend_apply_id", friendApplyId);
        map.put("type", type);

        // Copied to a final local so the anonymous callback can read it.
        final int finalTypeDif = typeDif;
        subscriptSpan = homeApi.reviewFriend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String data) {
                        BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                        // After the server approves with status 1, an accept also accepts the
                        // Hyphenate invitation and sends the agreed chat message, and a decline
                        // declines the invitation. A HyphenateException in either path suppresses
                        // the toast. This handler never touches mView.
                        if (baseEntity.status == 1) {
                            if (finalTypeDif == 1) {
                                try {
                                    EMClient.getInstance().contactManager().acceptInvitation(chatusername);
                                    // The text tells the other user the request was approved and
                                    // chatting can start.
                                    EaseActionUtils.getInstance().sendAgreedMsg(chatusername, "我通过了你的朋友验证请求,现在我们可以开始聊天了");
                                    ToastUtil.showToast(baseEntity.getMsg());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            } else if (finalTypeDif == 2) {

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
                        throwable.printStackTrace();

                        LLog.d("申请好友错误", throwable.toString() + "");
                    }
                });

    }

    /**
     * These contract methods only forward to the view.
     */
    @Override
    public void doResult() {
        mView.doResult();
    }

    @Override
    public void showUserCenterActivity() {
        mView.showUserCenterActivity();
    }

    @Override
    public void difJump() {
        mView.difJump();
    }
}
