/*
 * Connects the chat SDK to the app. init builds the SDK options and starts EaseUI, then installs
 * providers that resolve users and groups for display, per-message settings and notification
 * content. It also registers global listeners for connection, incoming-call, contact, group and
 * message events. User and group lookups first search the application's cached lists and, on a
 * miss, ask the server through MeApi; those Rx callbacks run on the main thread, fill any views
 * passed in, cache the result and may send local broadcasts such as action_contact_changed or
 * action_group_changed. getInstance hands out one shared helper, and init must have run before any
 * provider or listener fires, because meApi, easeUI and broadcastManager are only set there.
 */
package com.dorromex.nearfriend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketui.utils.RedPacketUtil;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.dorromex.nearfriend.api.me.MeApi;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.GroupMsgObtainEntity;
import com.dorromex.nearfriend.entity.InviteMessage;
import com.dorromex.nearfriend.entity.KeyWoreEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.easevideovoice.VideoCallActivity;
import com.dorromex.nearfriend.ui.easevideovoice.VoiceCallActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.receiver.CallReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Easemob UI类
 *
 */
public class EaseHelper {
    /**
     * Log tag shared by the class and its inner listeners.
     */
    public final String TAG = "easeHelper";

    /**
     * Local broadcast sender for login, contact, group and red-packet events. init assigns it only
     * after the listeners are registered, so every callback that sends through it depends on init
     * having completed.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Receiver for the SDK's incoming-call broadcast action. It is created at most once in
     * setGlobalListeners and registered on the application object.
     */
    public CallReceiver callReceiver;
    /**
     * EaseUI
     */
    public static EaseUI easeUI;
    /**
     * Shared instance handed out by getInstance; created on the first request.
     */
    public static EaseHelper easeHelper;
    /**
     * Application object captured at construction. It supplies the cached contact, explore, group
     * and muted-group lists, and it is the context for receivers, intents and resources.
     */
    public MyApplication instance;
    /**
     * Server API for user and group lookups. init sets it first, so getFriendInfoByChatName and
     * both getGroupInfoByGroupId overloads need init to have run.
     */
    MeApi meApi;
    /**
     * Becomes true once a friend invitation has been resolved in the INVITFRIEND branch of
     * getFriendInfoByChatName; the class never sets it back to false.
     */
    public static boolean HASINVITED = false;
    /**
     * Call flags read by getLaunchIntent. While either one is true, tapping a notification opens
     * the matching call screen instead of the chat.
     */
    public boolean isVideoCalling;
    public boolean isVoiceCalling;

    /**
     * Reads the application singleton, so the application must exist before the first getInstance
     * call.
     */
    public EaseHelper() {
        instance = MyApplication.getInstance();
    }

    /**
     * Creates the helper on the first call and returns that same object on every later call.
     */
    public static EaseHelper getInstance() {
        if (null == easeHelper) {
            easeHelper = new EaseHelper();
        }
        return easeHelper;
    }

    /**
     * 初始化操作
     */
    public void init(MeApi api) {
        // Stored before anything else, so server lookups started by later callbacks have an API to
        // call.
        meApi = api;
        // The red packet SDK gets the application context, with debug mode on, before the chat SDK
        // is set up.
        RedPacket.getInstance().initContext(MyApplication.getInstance());
        RedPacket.getInstance().setDebugMode(true);
        EMOptions options = initChatOptions();
        //初始化
        if (EaseUI.getInstance().init(MyApplication.getInstance(), options)) {
            // Reached only when EaseUI reports a successful init. On failure, easeUI stays null
            // and no providers, listeners or broadcast manager are installed; meApi is still set.
            easeUI = EaseUI.getInstance();
            setEaseUIProviders();
            setGlobalListeners();
            broadcastManager = LocalBroadcastManager.getInstance(instance);
        }
    }

    /**
     * Builds the SDK options. Friend requests are not auto-accepted, read acks are required and
     * delivery acks are off. Group invitations are accepted automatically, which leads to
     * onAutoAcceptInvitationFromGroup. Login is automatic, and local messages are deleted when the
     * user leaves a group.
     */
    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        options.setAutoAcceptGroupInvitation(true);
        options.setAutoLogin(true);
        options.setAcceptInvitationAlways(false);
        options.setDeleteMessagesAsExitGroup(true);
        options.setDeleteMessagesAsExitGroup(true);
        return options;
    }

    /**
     * Installs the three EaseUI providers: user and group lookup for rendering, per-message
     * settings, and notification content. easeUI must already be set, which init guarantees.
     */
    public void setEaseUIProviders() {
        Log.e("init", "init--userprofile--");
        // Resolves a chat username to an EaseUser in a fixed order: the logged-in user, then
        // cached lists, then a server fetch that fills the passed views later.
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username, final ImageView avaterView, final TextView nickView) {
                // Stays null when nothing matches locally. The asynchronous fetch can still fill
                // avaterView and nickView once the server answers.
                EaseUser easeUser = null;
                // The logged-in user is checked first, so the user's own avatar and name never
                // need a lookup.
                User bean = MyApplication.getUser_2();
                if (bean != null) {
                    String nameString = bean.getUser_emchat_name();
                    // Drops the last character of the stored chat name before matching. For
                    // example, "user12" becomes "user1", so only the username "user1" is treated
                    // as the current user. The stored name must be non-empty.
                    nameString = nameString.substring(0, nameString.length() - 1).trim();
                    // A match builds the EaseUser from the account's own avatar and name and
                    // returns at once, skipping the contact search.
                    if (username.equals(nameString)) {
                        easeUser = new EaseUser();
                        easeUser.setAvatar(BeanUtils.getInstance().getUserAvatar(bean));
                        easeUser.setNickname(BeanUtils.getInstance().getUserName(bean, 0));
                        easeUser.setNick(BeanUtils.getInstance().getUserName(bean, 0));
                        return easeUser;
                    }
                }
                // Contacts and explored entries are searched as one list. Contacts are added
                // first, so a contact wins over an explored entry with the same chat name; the
                // first match ends the loop.
                List<FriendEntity> contactBeens = instance.getContactList();
                if (contactBeens != null) {
                    List<FriendEntity> allFriendList = new ArrayList<>();
                    if (contactBeens != null)
                        allFriendList.addAll(contactBeens);
                    List<FriendEntity> storageList = instance.getExploreEntityList();
                    if (storageList != null)
                        allFriendList.addAll(storageList);
                    for (FriendEntity contactBean : allFriendList) {
                        // Entries without a chat name are skipped instead of compared.
                        if (contactBean.getUser_emchat_name() != null && username.equals(contactBean.getUser_emchat_name())) {
                            easeUser = new EaseUser();
                            easeUser.setAvatar(BeanUtils.getInstance().getFriendAvatar(contactBean));
                            String nickname = BeanUtils.getInstance().getFriendName(contactBean);
                            easeUser.setNickname(nickname);
                            easeUser.setNick(nickname);
                            break;
                        }
                    }
                    // A second pass over contacts alone decides whether to fetch. A user found
                    // only in the explore list still gets a server request with type STROGE (15),
                    // which refreshes the views once it completes.
                    boolean myFriend = false;
                    if (contactBeens != null) {
                        for (FriendEntity contactBean : contactBeens) {
                            if (contactBean.getUser_emchat_name() != null) {
                                if (username.equals(contactBean.getUser_emchat_name())) {
                                    myFriend = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!myFriend) {
                        getFriendInfoByChatName(null, username, avaterView, nickView, 15, null);
                    }
                } else {
                    // 根据环信id获取用户信息
                    getFriendInfoByChatName(null, username, avaterView, nickView, 15, null);
                }
                // Can return an explored entry while a fetch for the same user is still in flight.
                return easeUser;
            }

            // The view-less variant uses the same last-character trimming for the logged-in user,
            // but then searches only the contact list. It never reads explored entries and never
            // asks the server, so an unknown user gives null.
            @Override
            public EaseUser getUser(String username) {
                EaseUser easeUser = null;
                User bean = MyApplication.getUser_2();
                if (bean != null) {
                    String nameString = bean.getUser_emchat_name();
                    nameString = nameString.substring(0, nameString.length() - 1).trim();
                    if (username.equals(nameString)) {
                        easeUser = new EaseUser();
                        easeUser.setAvatar(BeanUtils.getInstance().getUserAvatar(bean));
                        easeUser.setNickname(BeanUtils.getInstance().getUserName(bean, 0));
                        easeUser.setNick(BeanUtils.getInstance().getUserName(bean, 0));
                        return easeUser;
                    }
                }
                List<FriendEntity> contactBeens = instance.getContactList();
                if (contactBeens != null) {
                    List<FriendEntity> allFriendList = new ArrayList<>();
                    if (contactBeens != null)
                        allFriendList.addAll(contactBeens);
                    for (FriendEntity contactBean : allFriendList) {
                        if (contactBean.getUser_emchat_name() != null && username.equals(contactBean.getUser_emchat_name())) {
                            easeUser = new EaseUser();
                            easeUser.setAvatar(BeanUtils.getInstance().getFriendAvatar(contactBean));
                            String nickname = BeanUtils.getInstance().getFriendName(contactBean);
                            easeUser.setNickname(nickname);
                            easeUser.setNick(nickname);
                            break;
                        }
                    }
                }
                return easeUser;
            }

            // Both group overloads delegate to getEMGroup, passing only the view to fill and null
            // for the other.
            @Override
            public EMGroupEntity getGroup(String groupId, ImageView logoView) {
                return getEMGroup(groupId, logoView, null);
            }

            @Override
            public EMGroupEntity getGroup(String groupId, TextView nameView) {
                return getEMGroup(groupId, null, nameView);
            }
        });

        // Turns on speaker, vibration, sound and notification for every message, without
        // inspecting the message.
        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }
        });

        Log.e("init", "init--easenotifer--video--");
        // Supplies the notification title, icon, status-bar text, summary line, and the screen
        // that a tap opens.
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                // The title is always the app name, whatever the message.
                return MyApplication.getInstance().getString(R.string.app_name);
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return R.mipmap.logo;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // Starts from EaseUI's digest of the message. For text messages, any bracketed run
                // of two or three characters is then replaced by a fixed label, so "ok [abc]"
                // becomes "ok [表情]".
                String ticker = EaseCommonUtils.getMessageDigest(message, instance);
                if (message.getType() == EMMessage.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // Group messages show text only when a text body contains one of the keywords
                // cached under jinyoukeywords; otherwise the method falls through to the empty
                // string. Non-group messages show "nickname: ticker" when the sender is a known
                // contact.
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    // 群聊天模式下,只有包含关键词的内容才显示通知
                    List<KeyWoreEntity> keyWoreEntities = (List<KeyWoreEntity>) ACache.get(MyApplication.getInstance()).getAsObject("jinyoukeywords");
                    if (null != keyWoreEntities && !keyWoreEntities.isEmpty() && message.getBody() instanceof EMTextMessageBody) {
                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                        for (KeyWoreEntity k : keyWoreEntities) {
                            // Plain substring test, so the keyword "run" matches "running late".
                            // The first keyword found returns the fixed prompt.
                            if (textMessageBody.getMessage().contains(k.getMessage())) {
                                return "好友发布了你感兴趣的内容，快去查看吧";
                            }
                        }
                    }
                    // 群聊天模式下默认不显示状态栏通知
                } else {
                    // getLocalFriend returns "" for senders who are not in the contact list and
                    // starts a server fetch. As a result, a message from a stranger produces empty
                    // text here.
                    String nickName = getLocalFriend(message.getFrom());
                    if (nickName == null || "".equals(nickName)) {
                        return "";
                    } else {
                        return nickName + ": " + ticker;
                    }
                }

                return "";
            }

            // Groups follow the same keyword rule. For one-on-one chats, the summary
            // "<nickname>发来一条消息" is returned only while no app activity is in the foreground and
            // the sender is a known contact. Every other case returns null.
            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    List<KeyWoreEntity> keyWoreEntities = (List<KeyWoreEntity>) ACache.get(MyApplication.getInstance()).getAsObject("jinyoukeywords");
                    if (null != keyWoreEntities && !keyWoreEntities.isEmpty() && message.getBody() instanceof EMTextMessageBody) {
                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                        for (KeyWoreEntity k : keyWoreEntities) {
                            if (textMessageBody.getMessage().contains(k.getMessage())) {
                                return "好友发布了你感兴趣的内容，快去查看吧";
                            }
                        }
                    }
                } else if (!easeUI.hasForegroundActivies()) {
                    String nickName = getLocalFriend(message.getFrom());
                    if (nickName == null || "".equals(nickName)) {
                        return null;
                    } else {
                        return nickName + "发来一条消息";
                    }
                }
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // Defaults to ChatActivity. An active video call takes precedence over a voice
                // call, and both replace the chat target with no extras attached.
                Intent intent = new Intent(instance, ChatActivity.class);
                if (isVideoCalling) {
                    intent = new Intent(instance, VideoCallActivity.class);
                } else if (isVoiceCalling) {
                    intent = new Intent(instance, VoiceCallActivity.class);
                } else {
                    // For one-on-one chats, userId is the sender and chatType is 1. For any other
                    // type, userId is the recipient id, with chatType 2 for group chat and 3 for
                    // the rest.
                    EMMessage.ChatType chatType = message.getChatType();
                    if (chatType == EMMessage.ChatType.Chat) {
                        intent.putExtra("userId", message.getFrom());
                        intent.putExtra("chatType", 1);
                    } else { // 群聊
                        intent.putExtra("userId", message.getTo());
                        if (chatType == EMMessage.ChatType.GroupChat) {
                            intent.putExtra("chatType", 2);
                        } else {
                            intent.putExtra("chatType", 3);
                        }
                    }
                }
                return intent;
            }
        });
    }


    /**
     * Returns the cached group whose chat id equals id. On a miss, or when there is no cached
     * list, it returns null and starts getGroupInfoByGroupId. That fetch fills img or textView
     * later and stores the group through setGroupEntity.
     */
    public EMGroupEntity getEMGroup(String id, ImageView img, TextView textView) {
        List<EMGroupEntity> emGroupEntities = instance.getGroupList();
        if (emGroupEntities != null) {
            for (EMGroupEntity groupInfo : emGroupEntities) {
                if (groupInfo.getGroup_emchat_id().equals(id)) {
                    return groupInfo;
                }
            }
            getGroupInfoByGroupId(id, img, textView);
        } else {
            getGroupInfoByGroupId(id, img, textView);
        }
        return null;
    }

    /**
     * Registers, in order, the connection listener, the incoming-call receiver, then the group,
     * contact and message listeners. The connection listener is built before addConnectionListener
     * is called so that a non-null object is registered.
     */
    protected void setGlobalListeners() {
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                // USER_REMOVED is only logged. A login on another device clears the saved login
                // flag and notifies the UI with a local action_login_other_device broadcast. Any
                // other error code is ignored.
                if (error == EMError.USER_REMOVED) {
                    Log.e("emob", "账户移除");
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) { // 显示帐号在其他设备登陆dialog
                    Log.e("emob", "在其他设备登录");
                    SettingPrefUtil.setisLogin(MyApplication.getInstance(), false);
                    broadcastManager.sendBroadcast(new Intent("action_login_other_device"));
                }
            }

            @Override
            public void onConnected() {
            }
        };

        // The action string comes from the SDK call manager, so CallReceiver gets only
        // incoming-call broadcasts.
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // Reuses a receiver object created by an earlier call instead of allocating another.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }

        //注册通话广播接收者
        instance.registerReceiver(callReceiver, callFilter);
        //注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
        //注册群组和联系人监听
        registerGroupAndContactListener();
        // Message listener comes last, after the group and contact listeners are in place.
        registerMessageListener();
    }

    /**
     * Assigned in setGlobalListeners just before it is added to the client.
     */
    EMConnectionListener connectionListener;

    /**
     * Both listeners are inner classes, so their callbacks reach this helper's broadcastManager
     * and fetch methods directly.
     */
    public void registerGroupAndContactListener() {
        EMClient.getInstance().groupManager().addGroupChangeListener(new MyGroupChangeListener());
        EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
    }

    /**
     * Global message listener, created in registerMessageListener and added to the chat manager
     * there.
     */
    protected EMMessageListener messageListener = null;

    /**
     * 全局消息事件监听
     */
    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {
            private BroadcastReceiver broadCastReceiver = null;

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // For each message in the batch, decides whether to raise a system notification.
                // After the loop, one global "message" broadcast covers the whole batch.
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    // Seconds since the last throttled notification. oldNotifyTime starts at 0, so
                    // the first message passes this check. After a notification at second 1000, a
                    // message at 1003 gives 3 and is not notified, while one at 1005 gives 5 and
                    // is.
                    int divTime = (int) (System.currentTimeMillis() / 1000 - oldNotifyTime);
                    // For a group message, a keyword hit notifies whenever the app is in the
                    // background. That path ignores the 5-second throttle and does not update
                    // oldNotifyTime.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat){
                        // 判断是否存在群组免打扰
                        List<GroupMsgObtainEntity> groupMsgObtainEntities = instance.getNotNotifyGroupList();
                        // 群聊天模式下,只有包含关键词的内容才直接显示通知
                        List<KeyWoreEntity> keyWoreEntities = (List<KeyWoreEntity>) ACache.get(MyApplication.getInstance()).getAsObject("jinyoukeywords");
                        boolean exsistKey = false;
                        if (null != keyWoreEntities && !keyWoreEntities.isEmpty() && message.getBody() instanceof EMTextMessageBody) {
                            EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                            for (KeyWoreEntity k : keyWoreEntities) {
                                if (textMessageBody.getMessage().contains(k.getMessage())) {
                                    exsistKey = true;
                                    break;
                                }
                            }
                        }
                        if (exsistKey) {
                            if (!easeUI.hasForegroundActivies()) {
                                getNotifier().onNewMsg(message);
                            }
                        } else {
                            // Without a keyword, three conditions must hold: the group is not in
                            // the muted list (its chat id compared with message.getTo()), the app
                            // is in the background, and at least 5 seconds have passed.
                            if (groupMsgObtainEntities != null && !groupMsgObtainEntities.isEmpty()) {
                                boolean flag = true;
                                for (GroupMsgObtainEntity groupMsgObtainEntity : groupMsgObtainEntities) {
                                    if (message.getTo().equals(groupMsgObtainEntity.getGroup_emchat_id())) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag && !easeUI.hasForegroundActivies() && divTime >= 5) {
                                    getNotifier().onNewMsg(message);
                                    oldNotifyTime = System.currentTimeMillis() / 1000;
                                }
                            } else {
                                // A missing or empty muted list makes every group eligible, under
                                // the same background and throttle rules.
                                if (!easeUI.hasForegroundActivies() && divTime >= 5) {
                                    getNotifier().onNewMsg(message);
                                    oldNotifyTime = System.currentTimeMillis() / 1000;
                                }
                            }
                        }
                    }else { // EMMessage.ChatType.Chat
                        //要去掉系统聚友的消息
                        if (!easeUI.hasForegroundActivies() && divTime >= 5 && !message.getFrom().equals("jinyou")) {
                            // One-on-one messages use the same background and 5-second rules, and
                            // messages sent by the account named jinyou never notify.
                            getNotifier().onNewMsg(message);
                            oldNotifyTime = System.currentTimeMillis() / 1000;
                        }
                    }
                }

                // Sent after every batch, including batches that raised no notification. It goes
                // through the application as a system broadcast, not through the local manager.
                Intent it = new Intent();
                it.setAction("message");
                instance.sendBroadcast(it);
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Only the refresh_group_money_action command is handled, and only while the app
                // is in the background. In that case the red packet ack is processed and a local
                // broadcast with the same action is sent. Every command is logged.
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    //get message body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMsgBody.action();//获取自定义action
                    if (!easeUI.hasForegroundActivies() && action.equals("refresh_group_money_action")) {
                        RedPacketUtil.receiveRedPacketAckMessage(message);
                        broadcastManager.sendBroadcast(new Intent("refresh_group_money_action"));
                    }
                    //end of red packet code
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }

            // Message changes, delivery acks and read acks are ignored.
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> messages) {
            }


        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Epoch seconds of the last throttled notification; 0 until the first one.
     */
    long oldNotifyTime;

    /**
     * notify invitation message
     *
     * @param inviteMessage
     */
    private void notifyNewInviteMessage(InviteMessage inviteMessage) {
        //发送有震动提示
        getNotifier().vibrateAndPlayTone(null);//App内置提示音
    }

    /**
     * 根据环信id获取本地好友名称
     */
    public String getLocalFriend(String hxId) {
        // Searches only the contact list, and a match returns the friend's display name. A miss,
        // or a missing list, returns "" and starts a fetch with type STROGE_MSG_TIP (16). That
        // callback gets no item and calls getNotifier().onNewMsg(null).
        List<FriendEntity> contactBeens = instance.getContactList();
        if (contactBeens != null) {
            List<FriendEntity> allFriendList = new ArrayList<>();
            if (contactBeens != null)
                allFriendList.addAll(contactBeens);
            for (FriendEntity contactBean : allFriendList) {
                if (hxId.equals(contactBean.getUser_emchat_name())) {
                    return BeanUtils.getInstance().getFriendName(contactBean);
                }
            }
            getFriendInfoByChatName(null, hxId, null, null, 16, null);
            return "";
        } else {
            // 根据环信id获取用户信息
            getFriendInfoByChatName(null, hxId, null, null, 16, null);
            return "";
        }
    }

    /**
     * 获取消息通知实例
     */
    public EaseNotifier getNotifier() {
        // Reads the static easeUI, so it only works after init has succeeded.
        return easeUI.getNotifier();
    }


    /**
     * Turns SDK contact events into local action_contact_changed broadcasts. INTENT_DIF is
     * "accept" for an added contact and "invite" for an incoming request; deletions and agreements
     * send the action without extras.
     */
    public class MyContactListener implements EMContactListener {

        @Override
        public void onContactAdded(String username) {
            Intent intent = new Intent("action_contact_changed");
            // The added contact's username travels as INTENT_ID so receivers know which entry
            // changed.
            intent.putExtra(Constants.INTENT_ID, username);
            intent.putExtra(Constants.INTENT_DIF, "accept");
            broadcastManager.sendBroadcast(intent);
            //增加好友
            Log.d(TAG, username + "--- onContactAdded");
        }

        @Override
        public void onContactDeleted(String username) {
            //被删除
            Log.d(TAG, username + "--- onContactDeleted");
            // 从好友列表中移除好友
            List<FriendEntity> allFriendEntities = instance.getContactList();
            // Removes every entry whose chat name equals username from the list that
            // getContactList returns. The i-- after each removal re-checks the slot the next
            // element shifted into, so with [a, b, b, c] and username b, both copies are removed.
            if (allFriendEntities != null) {
                for (int i = 0; i < allFriendEntities.size(); i++) {
                    if (allFriendEntities.get(i).getUser_emchat_name().equals(username)) {
                        allFriendEntities.remove(i);
                        i--;
                    }
                }
            }

            // Sent even when the list was null or nothing matched.
            broadcastManager.sendBroadcast(new Intent("action_contact_changed"));
        }

        @Override
        public void onContactInvited(String username, String reason) {
            //邀请
            Log.d(TAG, username + "--- onContactInvited");
            // The INVITFRIEND (11) lookup runs asynchronously, and its callback plays the tone and
            // sets HASINVITED. This broadcast, carrying the username and the request reason, goes
            // out at once, before that lookup finishes.
            getFriendInfoByChatName(null, username, null, null, 11, null);
            Intent intent = new Intent("action_contact_changed");
            intent.putExtra(Constants.INTENT_ID, username);
            intent.putExtra(Constants.INTENT_MSG, reason);
            intent.putExtra(Constants.INTENT_DIF, "invite");
            broadcastManager.sendBroadcast(intent);
        }

        @Override
        public void onContactAgreed(String username) {  //同意添加好友申请

            // The AGGREDDFROEND (12) lookup plays the tone once the server answers; the broadcast
            // here does not wait for it.
            getFriendInfoByChatName(null, username, null, null, 12, null);
            Log.d(TAG, username + "--- onContactAgreed");
            broadcastManager.sendBroadcast(new Intent("action_contact_changed"));
        }

        @Override
        public void onContactRefused(String username) {
            Log.d(TAG, username + " refused to your request");
            // No branch in the callback matches REFUSED (14), so this lookup only caches the user
            // through setExploreEntity.
            getFriendInfoByChatName(null, username, null, null, 14, null);
        }

    }



    /**
     * Type codes for getFriendInfoByChatName and getGroupInfoByGroupId. In action_group_changed
     * broadcasts, INTENT_DIF carries the same number as the group code, so GROUP_DESTORY sends 5.
     */
    public final static int GROUP_USER_BE_REMOVE = 1;
    public final static int GROUP_INVITATION_RECEIVED = 2;
    public final static int GROUP_INVITAION_DECLINED = 3;
    public final static int GROUP_INVITATION_ACCEPTED = 4;
    public final static int GROUP_DESTORY = 5;
    public final static int GROUP_APPLICATION_RECEIVED = 6;
    public final static int GROUP_APPLICATION_ACCEPT = 7;
    public final static int GROUP_APPLICATION_DECLINED = 8;
    public final static int GROUP_AUTO_ADD_BACK = 9;
    public final static int GROUP_INFO = 10;

    //邀请
    public final static int INVITFRIEND = 11;
    //同意好友申请
    public final static int AGGREDDFROEND = 12;
    //删除好友
    public final static int DELETEFRIEND = 13;
    //拒绝好友申请
    public final static int REFUSED = 14;
    //本地储存
    public final static int STROGE = 15;
    //提醒;
    public final static int STROGE_MSG_TIP = 16;

    /**
     * Group events either play a tone through notifyNewInviteMessage, fetch group info to send an
     * action_group_changed broadcast, or do both.
     */
    class MyGroupChangeListener implements EMGroupChangeListener {
        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
            // The InviteMessage is filled in, but notifyNewInviteMessage plays the tone without
            // reading it.
            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setReason(reason);
            msg.setGroupInviter(inviter);
            Log.d(TAG, "receive invitation to join the group：" + groupName);
            msg.setStatus(InviteMessage.InviteMesageStatus.GROUPINVITATION);
            notifyNewInviteMessage(msg);
        }

        @Override
        public void onInvitationAccepted(String groupId, String invitee, String reason) {
            Log.d(TAG, "onInvitationAccepted  receive invitation to join the group：" + invitee);
            // Continues only when the group is among the SDK's locally known groups; otherwise the
            // event is dropped without a tone.
            boolean hasGroup = false;
            EMGroup _group = null;
            for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
                if (group.getGroupId().equals(groupId)) {
                    hasGroup = true;
                    _group = group;
                    break;
                }
            }
            if (!hasGroup) return;

            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(_group == null ? groupId : _group.getGroupName());
            msg.setReason(reason);
            msg.setGroupInviter(invitee);
            Log.d(TAG, invitee + "Accept to join the group：" + (_group == null ? groupId : _group.getGroupName()));
            msg.setStatus(InviteMessage.InviteMesageStatus.GROUPINVITATION_ACCEPTED);
            notifyNewInviteMessage(msg);
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {
            Log.d(TAG, "onInvitationDeclined  receive invitation to join the group：" + invitee);
            // Same local-group check as onInvitationAccepted: unknown groups are dropped.
            EMGroup group = null;
            for (EMGroup _group : EMClient.getInstance().groupManager().getAllGroups()) {
                if (_group.getGroupId().equals(groupId)) {
                    group = _group;
                    break;
                }
            }
            if (group == null) return;

            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(group.getGroupName());
            msg.setReason(reason);
            msg.setGroupInviter(invitee);
            Log.d(TAG, invitee + "Declined to join the group：" + group.getGroupName());
            msg.setStatus(InviteMessage.InviteMesageStatus.GROUPINVITATION_DECLINED);
            notifyNewInviteMessage(msg);
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            Log.d(TAG, "onUserRemoved  receive invitation to join the group：" + groupName);
            // The group name is fetched from the server with empty user name and id. Because the
            // fetch is asynchronous, the local conversation is deleted before the broadcast with
            // INTENT_DIF 1 is sent.
            getGroupInfoByGroupId(groupId, GROUP_USER_BE_REMOVE, "", "");
            // 本地删除聊天记录
            EMClient.getInstance().chatManager().deleteConversation(groupId, true);
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            Log.d(TAG, "onGroupDestroyed  receive invitation to join the group：" + groupName);
            // Same flow as onUserRemoved, but the broadcast carries INTENT_DIF 5.
            getGroupInfoByGroupId(groupId, GROUP_DESTORY, "", "");
            // 本地删除聊天记录
            EMClient.getInstance().chatManager().deleteConversation(groupId, true);
        }

        @Override
        public void onApplicationReceived(String groupId, String groupName, String applyer, String reason) {
            Log.d(TAG, "onApplicationReceived  receive invitation to join the group：" + groupName);
            InviteMessage msg = new InviteMessage();
            msg.setFrom(applyer);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setReason(reason);
            Log.d(TAG, applyer + " Apply to join group：" + groupName);
            msg.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
            notifyNewInviteMessage(msg);
            // Second step of a two-step path. The applicant's chat name is resolved with type
            // GROUP_APPLICATION_RECEIVED (6), and the callback takes the group id from msg to call
            // getGroupInfoByGroupId. That call broadcasts INTENT_DIF 6 with the nickname as
            // INTENT_INFO, the applicant's chat name as INTENT_APPLYID and the group id as
            // INTENT_ID.
            getFriendInfoByChatName(new EaseUser(), applyer, null, null, 6, msg);
        }

        @Override
        public void onApplicationAccept(String groupId, String groupName, String accepter) {
            Log.d(TAG, "onApplicationAccept  receive invitation to join the group：" + groupName);
            String s4 = instance.getString(R.string.Agreed_to_your_group_chat_application);
            // Builds a received text message from the accepter into the group conversation and
            // saves it locally, so the acceptance appears in the chat history. A random UUID
            // serves as the message id, and the status is set to SUCCESS.
            EMMessage msg = EMMessage
                    .createReceiveMessage(EMMessage.Type.TXT);
            msg.setChatType(EMMessage.ChatType.GroupChat);
            msg.setFrom(accepter);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new EMTextMessageBody("群主 " + s4));
            msg.setStatus(EMMessage.Status.SUCCESS);
            EMClient.getInstance().chatManager().saveMessage(msg);
            getNotifier().vibrateAndPlayTone(msg);
            // The tone plays first; the INTENT_DIF 7 broadcast follows once the group info
            // arrives.
            getGroupInfoByGroupId(groupId, GROUP_APPLICATION_ACCEPT, "", "");
        }

        @Override
        public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
            Log.d(TAG, "onApplicationDeclined  receive invitation to join the group：" + groupName);
            // Broadcasts only INTENT_DIF 8 with the group name; the decliner and reason are not
            // forwarded.
            getGroupInfoByGroupId(groupId, GROUP_APPLICATION_DECLINED, "", "");
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
            Log.d(TAG, "onApplicationDeclined  receive invitation to join the group：" + inviter);
            // Builds a group text message whose body is the inviter's name. It is never saved and
            // is only passed to vibrateAndPlayTone.
            EMMessage msg = EMMessage
                    .createReceiveMessage(EMMessage.Type.TXT);
            msg.setChatType(EMMessage.ChatType.GroupChat);
            msg.setFrom(inviter);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new EMTextMessageBody(inviter));
            msg.setStatus(EMMessage.Status.SUCCESS);
            getNotifier().vibrateAndPlayTone(msg);
            EMLog.d(TAG, "onAutoAcceptInvitationFromGroup groupId:" + groupId);
        }
    }

    //根据环信id获取用户信息
    public void getFriendInfoByChatName(final EaseUser easeUser, String chatname,
                                        ImageView avatarView, TextView namView, int type, final InviteMessage item) {
        // Looks up a user by chat name and, once the server answers, dispatches on type. A leading
        // @ is stripped for the query, so "@alice" is sent as "alice"; the original chatname is
        // kept for display and forwarding.
        Map<String, Object> params = new HashMap<>();
        if (chatname.startsWith("@")) {
            params.put("user_emchat_name", chatname.substring(1));
        } else {
            params.put("user_emchat_name", chatname);
        }
        // The result is handled on the main thread because the branches touch views and post
        // broadcasts. Errors are only logged, and no branch runs.
        meApi.getFriendByEChatName(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (data != null) {
                            BaseEntity baseEntity = JSON.parseObject(data, BaseEntity.class);
                            // A status of 1 means success. The data payload is then parsed a
                            // second time, into a FriendEntity.
                            if (baseEntity != null && 1 == baseEntity.status) {
                                FriendEntity friendEntity = JSON.parseObject(baseEntity.getData(), FriendEntity.class);
                                if (friendEntity != null) {
                                    // Every successful lookup caches the user through
                                    // setExploreEntity before the type branch runs, whatever the
                                    // type.
                                    instance.setExploreEntity(friendEntity);
                                    String userAvaner = BeanUtils.getInstance().getFriendAvatar(friendEntity);
                                    String nickname = BeanUtils.getInstance().getFriendName(friendEntity);
                                    // STROGE fills the avatar as a circular bitmap, or loads the
                                    // default avatar when the avatar string is empty. A null
                                    // avatarView skips the image work entirely.
                                    if (STROGE == type) {
                                        if (null != avatarView) {
                                            if (!StringUtil.isEmpty(userAvaner)) {
                                                Glide.with(MyApplication.getInstance())
                                                        .load(BeanUtils.getInstance().getImgUrl(userAvaner))
                                                        .asBitmap()
                                                        .centerCrop()
                                                        .error(R.drawable.ease_default_avatar)
                                                        .into(new BitmapImageViewTarget(avatarView) {
                                                            @Override
                                                            protected void setResource(Bitmap resource) {
                                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                                        RoundedBitmapDrawableFactory.create(MyApplication.getInstance().getResources(), resource);
                                                                circularBitmapDrawable.setCircular(true);
                                                                avatarView.setImageDrawable(circularBitmapDrawable);
                                                            }
                                                        });
                                            } else {
                                                Glide.with(MyApplication.getInstance())
                                                        .load(R.drawable.ease_default_avatar)
                                                        .asBitmap()
                                                        .centerCrop()
                                                        .error(R.drawable.ease_default_avatar)
                                                        .into(new BitmapImageViewTarget(avatarView) {
                                                            @Override
                                                            protected void setResource(Bitmap resource) {
                                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                                        RoundedBitmapDrawableFactory.create(MyApplication.getInstance().getResources(), resource);
                                                                circularBitmapDrawable.setCircular(true);
                                                                avatarView.setImageDrawable(circularBitmapDrawable);
                                                            }
                                                        });
                                            }
                                        }

                                        // The name view is left unchanged when the nickname is
                                        // null or empty. Otherwise it shows the nickname, with @
                                        // in front when the query came from a mention such as
                                        // "@alice".
                                        if (namView != null) {
                                            if (nickname != null && !"".equals(nickname)) {
                                                if (chatname.startsWith("@")) {
                                                    namView.setText("@" + nickname);
                                                } else {
                                                    namView.setText(nickname);
                                                }
                                            }
                                        }
                                    } else if (INVITFRIEND == type) {
                                        // INVITFRIEND and AGGREDDFROEND both only play the tone
                                        // through notifyNewInviteMessage; only INVITFRIEND sets
                                        // HASINVITED.
                                        InviteMessage message = new InviteMessage();
                                        message.setFrom(friendEntity.getUser_emchat_name());
                                        message.setTime(System.currentTimeMillis());
                                        message.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
                                        notifyNewInviteMessage(message);
                                        HASINVITED = true;
                                    } else if (AGGREDDFROEND == type) {
                                        InviteMessage message = new InviteMessage();
                                        message.setFrom(friendEntity.getUser_emchat_name());
                                        message.setTime(System.currentTimeMillis());
                                        message.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
                                        notifyNewInviteMessage(message);
                                    } else if (STROGE_MSG_TIP == type) {
                                        // STROGE_MSG_TIP sets the item's sender to the resolved
                                        // nickname when an item was passed.
                                        if (null != item && nickname != null)
                                            item.setFrom(nickname);

                                        getNotifier().onNewMsg(null);
                                    } else if (type == GROUP_INVITATION_ACCEPTED) {
                                        // The four group types read the group id from item, so
                                        // they need a non-null item; onApplicationReceived
                                        // supplies one. They forward the resolved nickname and the
                                        // unstripped chatname to the broadcast method.
                                        getGroupInfoByGroupId(item.getGroupId(), GROUP_INVITATION_ACCEPTED, nickname, chatname);
                                    } else if (type == GROUP_INVITAION_DECLINED) {
                                        getGroupInfoByGroupId(item.getGroupId(), GROUP_INVITAION_DECLINED, nickname, chatname);
                                    } else if (type == GROUP_APPLICATION_RECEIVED) {
                                        getGroupInfoByGroupId(item.getGroupId(), GROUP_APPLICATION_RECEIVED, nickname, chatname);
                                    } else if (type == GROUP_INVITATION_RECEIVED) {
                                        getGroupInfoByGroupId(item.getGroupId(), GROUP_INVITATION_RECEIVED, nickname, chatname);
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

    /***
     * 根据群组id获取群组信息并发送群组变化广播
     */
    public void getGroupInfoByGroupId(final String GroupId, final int type, final String userName, final String userId) {
        // Fetches a group by chat id and sends one action_group_changed local broadcast chosen by
        // type. INTENT_DIF is the type code and INTENT_MSG is the group name. A type with no
        // branch, such as GROUP_INFO, sends nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("group_emchat_id", GroupId);
        meApi.getGroupInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        if (baseEntity != null) {
                            // The response is parsed straight into an EMGroupEntity, without the
                            // BaseEntity wrapper used for user lookups.
                            EMGroupEntity groupEntity = JSON.parseObject(baseEntity, EMGroupEntity.class);
                            if (groupEntity != null) {
                                // Invitation and application broadcasts also carry the group id
                                // and the applicant id. Invitation accept and decline carry the
                                // user name in INTENT_INFO.
                                if (type == GROUP_INVITATION_RECEIVED) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(Constants.INTENT_DIF, 2).putExtra(
                                            Constants.INTENT_MSG, groupEntity.getGroup_name()).putExtra(Constants.INTENT_ID, GroupId).putExtra(Constants.INTENT_APPLYID, userId));
                                } else if (type == GROUP_USER_BE_REMOVE) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(Constants.INTENT_DIF, 1).putExtra(
                                            Constants.INTENT_MSG, groupEntity.getGroup_name()));
                                } else if (type == GROUP_DESTORY) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_DIF, 5));
                                } else if (type == GROUP_APPLICATION_ACCEPT) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_DIF, 7));
                                } else if (type == GROUP_APPLICATION_DECLINED) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_DIF, 8));
                                } else if (type == GROUP_AUTO_ADD_BACK) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(Constants.INTENT_DIF, 9).putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_ID, GroupId));
                                } else if (type == GROUP_INVITATION_ACCEPTED) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_DIF, 4).putExtra(Constants.INTENT_INFO, userName));
                                } else if (type == GROUP_INVITAION_DECLINED) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_DIF, 3).putExtra(Constants.INTENT_INFO, userName));
                                } else if (type == GROUP_APPLICATION_RECEIVED) {
                                    broadcastManager.sendBroadcast(new Intent(
                                            "action_group_changed").putExtra(
                                            Constants.INTENT_MSG,
                                            groupEntity.getGroup_name()).putExtra(Constants.INTENT_DIF, 6).putExtra(Constants.INTENT_INFO, userName)
                                            .putExtra(Constants.INTENT_APPLYID, userId).putExtra(Constants.INTENT_ID, GroupId));
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("解散群组", throwable.toString() + "");
                    }
                });
    }


    public void getGroupInfoByGroupId(final String GroupId, final ImageView imageView, final TextView textView) {
        // Variant that fills views instead of broadcasting. It caches the fetched group through
        // setGroupEntity, then labels the name view and picks the icon by group_about.
        Map<String, Object> params = new HashMap<>();
        params.put("group_emchat_id", GroupId);
        meApi.getGroupInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String baseEntity) {
                        if (baseEntity != null) {
                            EMGroupEntity groupEntity = JSON.parseObject(baseEntity, EMGroupEntity.class);
                            if (groupEntity != null) {
                                instance.setGroupEntity(groupEntity);
                                if (textView != null) {
                                    // A group_about of "同城" or "团体" puts the bracketed category
                                    // before the name, so a group named Runners with "团体" shows
                                    // "[团体]Runners". Any other value, or null, shows the plain
                                    // name.
                                    if (groupEntity.getGroup_about() != null && "同城".equals(groupEntity.getGroup_about())) {
                                        textView.setText("[同城]" + groupEntity.getGroup_name());
                                    } else if (groupEntity.getGroup_about() != null && "团体".equals(groupEntity.getGroup_about())) {
                                        textView.setText("[团体]" + groupEntity.getGroup_name());
                                    } else {
                                        textView.setText(groupEntity.getGroup_name());
                                    }
                                }

                                if (imageView != null) {
                                    // Those two categories use bundled icons. Other groups load
                                    // the logo from BeanUtils.getGroupLogo and fall back to
                                    // ease_group_icon on error. Each icon is drawn as a circle.
                                    if (groupEntity.getGroup_about() != null && "同城".equals(groupEntity.getGroup_about())) {
                                        Glide.with(MyApplication.getInstance())
                                                .load(R.mipmap.jinyou_avaner_city)
                                                .asBitmap()
                                                .centerCrop()
                                                .into(new BitmapImageViewTarget(imageView) {
                                                    @Override
                                                    protected void setResource(Bitmap resource) {
                                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                                RoundedBitmapDrawableFactory.create(instance.getResources(), resource);
                                                        circularBitmapDrawable.setCircular(true);
                                                        imageView.setImageDrawable(circularBitmapDrawable);
                                                    }
                                                });
                                    } else if (groupEntity.getGroup_about() != null && "团体".equals(groupEntity.getGroup_about())) {
                                        Glide.with(MyApplication.getInstance())
                                                .load(R.mipmap.jinyou_avaner_group)
                                                .asBitmap()
                                                .centerCrop()
                                                .into(new BitmapImageViewTarget(imageView) {
                                                    @Override
                                                    protected void setResource(Bitmap resource) {
                                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                                RoundedBitmapDrawableFactory.create(instance.getResources(), resource);
                                                        circularBitmapDrawable.setCircular(true);
                                                        imageView.setImageDrawable(circularBitmapDrawable);
                                                    }
                                                });
                                    } else {
                                        Glide.with(MyApplication.getInstance())
                                                .load(BeanUtils.getInstance().getGroupLogo(groupEntity))
                                                .asBitmap()
                                                .centerCrop()
                                                .error(R.drawable.ease_group_icon)
                                                .into(new BitmapImageViewTarget(imageView) {
                                                    @Override
                                                    protected void setResource(Bitmap resource) {
                                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                                RoundedBitmapDrawableFactory.create(instance.getResources(), resource);
                                                        circularBitmapDrawable.setCircular(true);
                                                        imageView.setImageDrawable(circularBitmapDrawable);
                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        LLog.d("解散群组", throwable.toString() + "");
                    }
                });
    }

    /**圆角头像加载**/
    public static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, computed as dp times the screen density: 4 dp on a density-2.0
         * screen gives 8 px.
         */
        private  float radius = 0f;

        /**
         * Defaults to a 4 dp radius.
         */
        public GlideRoundTransform(Context context) {
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            super(context);
            // Density comes from the system display metrics, not from the context passed in.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the output keeps the source's size.
            return roundCrop(pool, toTransform);
        }

        /**
         * Returns null for a null source. Otherwise it draws the source into a same-size bitmap
         * through a rounded rectangle.
         */
        private  Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Reuses a pooled ARGB_8888 bitmap of the source size when one is available, and
            // allocates a new one only when the pool returns null.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader supplies the source pixels, and CLAMP repeats edge pixels if drawing goes
            // past the bounds. Drawing the rounded rectangle with this paint clips the image to
            // that shape.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The cache key includes the rounded radius, so transforms with different radii do not
            // share cached results. A radius of 8.0 yields the class name followed by 8.
            return getClass().getName() + Math.round(radius);
        }
    }

}
