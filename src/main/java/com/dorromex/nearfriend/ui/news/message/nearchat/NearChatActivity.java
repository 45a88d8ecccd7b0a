/*
 * Runs the nearby group chat screen. It hosts a NearChatFragment for the conversation and sends
 * every outgoing text, image, voice and video message both into that fragment and to the presenter
 * as a map of fields. Paid attention messages rotate through a banner. One Handler runs the timed
 * steps by message code: the banner cycle, location refresh, the permission-then-exit path after a
 * location error, and the five-minute pull-to-refresh cooldown. The presenter is injected in
 * initInjector and reports back through View callbacks such as isBlack, showAttentionMsg and
 * locationError.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.me.withdraw.NyWithDrawActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail.NearChatDetailActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.CreateMsgActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail.MsgDetailActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.AppHolder;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.ImageUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NearChatActivity extends BaseActivity implements NearChatContract.View
        , EaseChatFragment.SendMsgListener {
    /**
     * Request code for CreateMsgActivity, started from showBalanCheck; its result is turned into
     * an attention message in onActivityResult.
     */
    private static final int REQUEST_PERSIONAL_CHAT = 17;
    /**
     * Request code for ChatDetailActivity; any result carrying data closes this screen.
     */
    public static final int REQUEST_DETAIL = 6;
    @Inject
    NearChatPresenter mPresenter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.group_fragment)
    LinearLayout groupFragment;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    @Bind(R.id.line1)
    ImageView line1;
    @Bind(R.id.attention_msg_view)
    TextView attentionMsgView;
    @Bind(R.id.group_attention_msg)
    LinearLayout groupAttentionMsg;
    /**
     * Queue of attention messages still to show. Index 0 is the entry being displayed, and handler
     * message 1 removes the entry whose text matches the banner.
     */
    private List<EyeCatchingBaseEntity.ResultBean> entityList;
    /**
     * startX and startY hold the raw screen position of ACTION_DOWN; xP and yP hold the position
     * relative to the refresh view.
     */
    int startY;
    int startX;
    User user;
    public boolean isToRefresh;
    Animation out;
    Animation in;
    int xP;
    int yP;
    /**
     * Set inside the word scan in sendTextMessage and cleared right after the report is sent, so
     * it is false between calls.
     */
    boolean exitForbidWord;//存在敏感词汇标记
    /**
     * Keeps the cooldown toast to one per cooldown window; message 9 clears it together with
     * isAllowToRefresh.
     */
    boolean isToasted;
    /**
     * False for 300000 ms (five minutes) after each pull refresh.
     */
    boolean isAllowToRefresh = true;
    public boolean toGetAttentionMsg;
    /**
     * When the enter animation ends, the shown message stays up for Constants.STA_TIME, then
     * message 1 retires it.
     */
    private Animation.AnimationListener amimListenerIn = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            handler.sendEmptyMessageDelayed(1, Constants.STA_TIME);
        }
    };

    EaseChatFragment chatFragment;

    /**
     * When the exit animation ends, message 4 shows the next queue head.
     */
    private Animation.AnimationListener amimListenerOut = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            handler.sendEmptyMessage(4);
        }
    };
    String emobUserId;


    /**
     * Banner cycle: 4 shows the head with the enter animation; after STA_TIME, 1 removes that
     * entry; then either 2 hides the group when the queue is empty, or the exit animation leads
     * back to 4. Location path: 8 shows the permission dialog; cancelling posts 3, which toasts
     * and posts 7 to leave after 3000 ms. 6 pushes coordinates, 9 ends the refresh cooldown. Any
     * exception in a branch is swallowed and that step simply stops.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    // Only the first entry whose trimmed text equals the banner text is removed.
                    // Example: queue [A, B] with A shown becomes [B], the exit animation runs,
                    // then message 4 shows B.
                    for (int i = 0; i < entityList.size(); i++) {
                        if (entityList.get(i).getMessage().trim().equals(attentionMsgView.getText().toString().trim())) {
                            entityList.remove(i);
                            break;
                        }
                    }
                    attentionMsgView.setText("");
                    // An empty queue ends the cycle: the group is hidden and the fetch flag is
                    // cleared.
                    if (entityList.isEmpty()) {
                        handler.sendEmptyMessage(2);
                        if (toGetAttentionMsg) {
                            toGetAttentionMsg = false;
                        }
                    } else {
                        out.setAnimationListener(amimListenerOut);
                        attentionMsgView.startAnimation(out);
                    }
                } else if (msg.what == 2) {
                    if (groupAttentionMsg != null) {
                        groupAttentionMsg.setVisibility(View.GONE);
                    }
                } else if (msg.what == 3) {
                    ToastUtil.showToast("定位失败,将退出附近聊天");
                    handler.sendEmptyMessageDelayed(7, 3000);
                } else if (msg.what == 4) {
                    in.setAnimationListener(amimListenerIn);
                    attentionMsgView.setText(entityList.get(0).getMessage());
                    attentionMsgView.startAnimation(in);
                    groupAttentionMsg.setVisibility(View.VISIBLE);
                } else if (msg.what == 6) {
                    // Longitude is passed before latitude, each as a string.
                    mPresenter.refreshLocation(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
                } else if (msg.what == 7) {
                    mPresenter.back();
                } else if (msg.what == 8) {
                    showActionDialog();
                } else if (msg.what == 9) {
                    isAllowToRefresh = true;
                    isToasted = false;
                } else if (msg.what == 10) {
                    if (toGetAttentionMsg && entityList != null) {
                        if (entityList.isEmpty()) {
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    public int initContentView() {
        return R.layout.activity_nearchat;
    }

    @Override
    public void initInjector() {
        // mPresenter stays null until this inject call completes.
        DaggerNearChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound before attachView, so the fields are set before the presenter receives
        // this view.
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        user = MyApplication.getUser_2();
        out = AnimationUtils.loadAnimation(this, R.anim.exit_anim);
        in = AnimationUtils.loadAnimation(this, R.anim.enter_anim);
        mPresenter.initData();

        // Marks all messages in the "jinyou" conversation as read, if that conversation exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("jinyou");
        if (conversation != null)
            conversation.markAllMessagesAsRead();
    }

    @Override
    public void initData() {
        // The target id for attention messages built in onActivityResult.
        emobUserId = getIntent().getStringExtra("userId");
        mPresenter.initView();
        // initView runs before the user check, so the fragment is created even when there is no
        // user and the screen then closes.
        if (user == null) {
            mPresenter.back();
            return;
        }
        // The answer comes back through isBlack(boolean), which writes it onto the fragment
        // created in initView.
        mPresenter.isBlack(user.getUser_id());
    }

    @Override
    public void isBlack(boolean isBlack) {
        chatFragment.isBlackFriend = isBlack;
    }

    @Override
    public void initView() {
        imgAction.setImageResource(R.mipmap.jinyou_message_group_near);
        imgAction.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.message_near_chat));

        // Implements pull-to-refresh on the refresh icon. During the cooldown, events only trigger
        // the one-time toast. Otherwise ACTION_DOWN records the start position, a downward drag of
        // more than 40 raw px stretches line1, and any ACTION_UP starts a refresh, even if the
        // finger never moved. Returning false leaves the events to the view's own click handling.
        imgRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isAllowToRefresh) {
                    if (!isToasted) {
                        ToastUtil.showToast("5分钟内只能刷新一次噢!");
                        isToasted = true;
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        xP = (int) event.getX();
                        yP = (int) event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (event.getRawY() - startY > 40) {
                            startRefreshAnim(1, (int) (event.getRawY() - startY));
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        startRefreshAnim(2, yP);
                    }
                }
                return false;
            }
        });
        chatFragment = new NearChatFragment();
        Bundle extras = getIntent().getExtras();

        // Initial block flag taken from user.isForbid(); a later isBlack callback overwrites the
        // fragment's field.
        extras.putBoolean("isBlackFriend", user != null && user.isForbid());
        chatFragment.setArguments(extras);
        chatFragment.setSendMsgListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.group_fragment, chatFragment).commit();
    }

    /**
     * Re-reads the current user and asks the presenter again; nothing happens when there is no
     * user.
     */
    public void checkIsBeForbid() {
        user = MyApplication.getUser_2();
        if (user != null) {
            mPresenter.isBlack(user.getUser_id());
        }
    }

    /**
     * Type 1 is a drag in progress: line1 grows from the 100 dp base by the drag distance, capped
     * at twice the base. Example: if dip2px(100) is 300, a 120 px drag gives 420, and a 400 px
     * drag caps at 600. Any other type is the release step.
     */
    public void startRefreshAnim(int type, int dyPoint) {
        ViewGroup.LayoutParams layoutParams = line1.getLayoutParams();
        if (type == 1) {
            if (dyPoint > 0) {
                if (dyPoint > AppHolder.dip2px(this, 100)) {
                    layoutParams.height = (int) (AppHolder.dip2px(this, 100) * 2);
                    layoutParams.width = AppHolder.dip2px(this, 2);
                } else {
                    layoutParams.height = AppHolder.dip2px(this, 100) + dyPoint;
                    layoutParams.width = AppHolder.dip2px(this, 2);
                }
            } else {
                layoutParams.height = AppHolder.dip2px(this, 100);
                layoutParams.width = AppHolder.dip2px(this, 2);
            }
        } else {
            // Release step: line1 returns to its base size, a location request starts, and refresh
            // is blocked until message 9 arrives 300000 ms later.
            layoutParams.height = AppHolder.dip2px(this, 100);
            layoutParams.width = AppHolder.dip2px(this, 2);
            getLocation();
            isToRefresh = true;
            isAllowToRefresh = false;
            handler.sendEmptyMessageDelayed(9, 300000L);
        }

        line1.setLayoutParams(layoutParams);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a location each time the screen comes to the front; the refreshLngLatData
        // override below then posts message 6.
        getLocation();
    }

    @Override
    public void showDetailActivity(String easeChatName) {
        // Tapping your own chat name opens your user center. Any other name opens chat detail with
        // INTENT_DIF 12, for a result.
        boolean isMySelf = BeanUtils.getInstance().isMySelf(easeChatName);
        if (isMySelf) {
            user = MyApplication.getUser_2();
            Intent intent = new Intent(this, UserCenterActivity.class);
            intent.putExtra(Constants.INTENT_ID, user.getUser_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ChatDetailActivity.class);
            intent.putExtra(Constants.INTENT_DIF, 12);
            intent.putExtra(Constants.INTENT_ID, easeChatName);
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    }

    //@某人
    @Override
    public void sendAtMessage(String easeChatName) {
        // Puts the user's nick, prefixed with "@", into the fragment's input box.
        EaseUserUtils.setUserNick(easeChatName, chatFragment.inputMenu.chatPrimaryMenu.getEditText(), "@");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever its resultCode.
        if (data != null) {
            if (requestCode == REQUEST_DETAIL) {
                mPresenter.back();
            } else if (requestCode == REQUEST_PERSIONAL_CHAT) {
                // Builds a custom attention message from the returned id and text, addressed to
                // emobUserId. It is sent only when both the message and the fragment exist.
                EMMessage emMessage = EaseActionUtils.getInstance().sendCustomeAttentionMsg(data.getStringExtra(Constants.INTENT_ID),
                        emobUserId, data.getStringExtra(Constants.INTENT_MSG));
                if (emMessage != null && chatFragment != null) {
                    chatFragment.sendMessage(emMessage);
                }
            }
        }
    }

    @Override
    public void back() {
        // A failure to hide the keyboard is ignored so that finishing still happens.
        try {
            hiddenInput(this);
        } catch (Exception e) {

        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showAttentionMsg(List<EyeCatchingBaseEntity.ResultBean> entitys) {
        // A null or empty list is ignored and leaves the current queue in place. Otherwise it
        // replaces the queue and starts the banner cycle.
        if (entitys != null && !entitys.isEmpty()) {
            entityList = entitys;
            initAutoPlay();
            groupAttentionMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToGetAllow(boolean toGetAllow) {
        // Message 10 checks the flag and the queue on the handler thread.
        toGetAttentionMsg = toGetAllow;
        handler.sendEmptyMessage(10);
    }

    @OnClick({R.id.attention_msg_view, R.id.tv_back, R.id.img_action, R.id.img_refresh
    })
    public void onClick(View view) {
        // The attention view opens the detail for the queue head, which is the message being
        // shown. The refresh case does nothing, because the touch listener drives refresh.
        switch (view.getId()) {
            case R.id.attention_msg_view:
                Intent intentMsgDetail = new Intent(this, MsgDetailActivity.class);
                intentMsgDetail.putExtra(Constants.INTENT_MSG, entityList.get(0));
                startActivity(intentMsgDetail);
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.img_action:
                Intent intent = new Intent(this, NearChatDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.img_refresh:

                break;
        }
    }

    public void startAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        // Clearing first restarts the scale animation from its beginning, even if it is already
        // running.
        imgRefresh.clearAnimation();// 清除view原有的动画
        imgRefresh.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first so that no delayed cooldown, banner or exit step runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        try {
            hiddenInput(this);
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    @Override
    public void sendLocationMessage(double latitude, double longitude, String locationAddress, EMMessage emMessage) {

    }

    @Override
    public void sendImageMessage(String imagePath, EMMessage emMessage) {
        // The picked image is compressed. A null result is reported; a file over 3*1024*1024 =
        // 3145728 bytes is rejected. Otherwise the presenter receives the original path with
        // message_type "1", and the fragment sends the message.
        File file = new File(imagePath);
        file = ImageUtil.getSmallNotPCompressBitmap(this, imagePath);
        if (file == null) {
            ToastUtil.showToast("图片不存在");
        } else if (file.length() > 3 * 1024 * 1024) {
            ToastUtil.showToast("图片不超过3M,请选择小图片");
            return;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("img_file", imagePath);
            map.put("message_type", "1");
            mPresenter.sendMsg(map);
            chatFragment.sendMessage(emMessage);
        }
    }

    @Override
    public void sendVoiceMessage(String filePath, int length, EMMessage emMessage) {
        // Voice has no size check; its duration goes under "length" with message_type "2".
        Map<String, String> map = new HashMap<>();
        map.put("video_file", filePath);
        map.put("length", String.valueOf(length));
        map.put("message_type", "2");
        mPresenter.sendMsg(map);
        chatFragment.sendMessage(emMessage);
    }

    @Override
    public void sendVideoMessage(String videoPath, String thumbPath, int videoLength, EMMessage emMessage) {
        // Videos over 5*1024*1024 = 5242880 bytes are rejected. Otherwise the path, thumbnail and
        // duration go to the presenter with message_type "3".
        File vFile = new File(videoPath);
        if (vFile == null) {
            ToastUtil.showToast("视频不存在");
        } else if (vFile.length() > 5 * 1024 * 1024) {
            ToastUtil.showToast("视频不超过5M,请选择小视频");
            return;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("video_file", videoPath);
            map.put("img_file", thumbPath);
            map.put("videolen", String.valueOf(videoLength));
            map.put("message_type", "3");
            mPresenter.sendMsg(map);
            chatFragment.sendMessage(emMessage);
        }
    }

    @Override
    public void sendTextMessage(EMMessage message, String content) {
        // The word list comes from ACache key "forbid_word". A match does not block the message:
        // it still goes to the fragment and the presenter, and the text is also reported through
        // sendForbidMsg. Example: list ["x"] and content "axb" give a toast, a normal send and a
        // report. The scan stops at the first match.
        List<String> forbigList = (List<String>) ACache.get(this).getAsObject("forbid_word");
        if (forbigList != null && !forbigList.isEmpty()) {
            for (String element : forbigList) {
                if (content.contains(element)) {
                    ToastUtil.showToast("存在违禁词汇");
                    exitForbidWord = true;
                    break;
                }
            }
            chatFragment.sendMessage(message);
            Map<String, String> map = new HashMap<>();
            map.put("message", content);
            map.put("message_type", "0");
            mPresenter.sendMsg(map);

            if (exitForbidWord) {
                mPresenter.sendForbidMsg(content);
                exitForbidWord = false;
            }
        } else {
            chatFragment.sendMessage(message);
            Map<String, String> map = new HashMap<>();
            map.put("message", content);
            map.put("message_type", "0");
            mPresenter.sendMsg(map);
        }
    }

    @Override
    public void refreshLngLatData() {
        super.refreshLngLatData();
        handler.sendEmptyMessage(6);
    }

    public void initAutoPlay() {
        if (entityList != null && !entityList.isEmpty()) {
            // The first banner message appears 2000 ms after the queue is set.
            handler.sendEmptyMessageDelayed(4, 2000L);
        }
    }

    /**
     * Confirming opens this app's system settings: the app details page on SDK 9 and above, the
     * legacy InstalledAppDetails screen below that. Cancelling leads through message 3 to leaving
     * the screen.
     */
    private void showActionDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString("我们需要定位权限,请赐予我们定位权限", "好，设置权限", "取消");
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);
            }

            @Override
            public void cancelAction() {
                handler.sendEmptyMessage(3);
            }
        });
        dialog.show();
    }

    public void showTipDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        // The small tip shows the cost of one attention message, Constants.PAY_ATTENTION_MSG
        // coins. Confirming moves on to the balance check.
        dialog.setActionString("确定发送醒目消息?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setShowTipSmallView(true);
        dialog.setTipSmallString("一条醒目消息将扣除" + Constants.PAY_ATTENTION_MSG + "个友币");
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                showBalanCheck();
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    public void showBalanCheck() {
        user = MyApplication.getUser_2();
        // A null or empty balance, or one below the cost, opens the top-up dialog. Example:
        // balance "3.5" against a cost of 5 goes to top-up. Otherwise CreateMsgActivity opens with
        // INTENT_DIF 0, and its result is handled in onActivityResult.
        if (user.getBalance() == null ||
                "".equals(user.getBalance()) || Double.parseDouble(user.getBalance()) < Constants.PAY_ATTENTION_MSG) {
            showGotoTopUpDialog();
        } else {
            Intent intentMsg = new Intent(NearChatActivity.this, CreateMsgActivity.class);
            intentMsg.putExtra(Constants.INTENT_DIF, 0);
            startActivityForResult(intentMsg, REQUEST_PERSIONAL_CHAT);
        }
    }

    public void showGotoTopUpDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString("友币数不足,请先充值", "充值", getString(R.string.pickerview_cancel));
        dialog.setTipColor(ContextCompat.getColor(this, R.color.text_default_letter));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                Intent intent = new Intent(NearChatActivity.this, NyWithDrawActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 1);// 1:充值
                startActivity(intent);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    @Override
    public void locationError() {
        // Location failures lead to the permission dialog through message 8.
        handler.sendEmptyMessage(8);
    }

    /**
     * Sends an empty-action CMD message as a group chat.
     */
    public void sendCMDMsg() {
        user = MyApplication.getUser_2();
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD); //新建一条发送类型透传
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);  //chatType 设置为 GroupChat
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("");
//接收用户名 或 群组 id
        String toUsername = user.getUser_emchat_name().substring(0, user.getUser_emchat_name().length() - 1).trim();
        cmdMsg.setReceipt(toUsername);
        cmdMsg.addBody(cmdBody);
//发送消息
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }
}
