/*
 * Runs a chat screen for either a one-to-one chat (chatType 1) or a group chat (chatType 2). It
 * embeds a ChatFragment and receives that fragment's send callbacks as its SendMsgListener.
 * initData reads the intent, resolves the group or the friend, and asks the presenter to initView,
 * which reads status, group and contactBean to set the title and add the fragment. In a group
 * whose description marks it as same-city (attentionMsg 1), location, image, voice, video and text
 * sends go through a paid confirmation and a balance check before reaching the presenter. A
 * Handler cycles a banner of attention messages through an enter animation, a pause, an exit
 * animation and the next entry.
 */
package com.dorromex.nearfriend.ui.news.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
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
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.me.withdraw.NyWithDrawActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail.ChatGroupDetailActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.CreateMsgActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail.MsgDetailActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class ChatActivity extends BaseActivity implements ChatContract.View, EaseChatFragment.SendMsgListener {
    @Inject
    ChatPresenter mPresenter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.attention_msg_view)
    TextView attentionMsgView;
    @Bind(R.id.group_attention_msg)
    LinearLayout groupAttentionMsg;
    /**
     * Request code shared by ChatDetailActivity and ChatGroupDetailActivity. Any result that comes
     * back with data under this code closes the chat.
     */
    public static final int REQUEST_DETAIL = 6;
    public String emobUserId;//调起聊天窗时的用户id
    public FriendEntity contactBean;//好友信息
    /**
     * Set by getFriendUser when the chat partner is the logged-in user. In that case contactBean
     * is not reset and the friend lookup is skipped.
     */
    boolean isMySelf;
    /**
     * Set to true when the partner is found in the contact list. Nothing in this class sets it
     * back to false.
     */
    boolean isMyFriend;
    public User user;
    public int status;//1好友聊天,2群聊
    /**
     * Attention messages for the banner. Entries are removed one by one as they finish displaying,
     * and index 0 is always the entry being shown or shown next.
     */
    private List<EyeCatchingBaseEntity.ResultBean> entityList;

    boolean exitForbidWord;//是否存在包含的禁止词汇
    String txtContent;//发送的文本内容

    /**
     * Chosen in initData from the group description. Only the value 1 turns on the paid-send path.
     * The value is also passed on as INTENT_DIF to the group detail and message creation screens.
     */
    int attentionMsg = 0;// 0不是同城同行群  1同城  2同行

    EMGroup group;//群对象
    /**
     * These are loaded only for a group with a non-null description, so in other chats both
     * animations stay null.
     */
    Animation out;
    Animation in;//文字动画

    public boolean toGetAttentionMsg;//是否需要重新获取醒目消息

    @Override
    public int initContentView() {
        return R.layout.activity_chat;
    }

    @Override
    public void initInjector() {
        DaggerChatComponent.builder().
                applicationComponent(getApplicationComponent()).
                activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound before the presenter is attached, and user is read before the presenter
        // starts, because initData and initView both read user.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        user = MyApplication.getUser_2();
        mPresenter.initData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // userId holds the group id for a group chat or the partner's chat name for a one-to-one
        // chat. A missing chatType defaults to 1, a one-to-one chat.
        emobUserId = intent.getStringExtra("userId");
        status = intent.getIntExtra("chatType", 1);
        if (status == 2) {
            // getGroup looks the group up locally, and the null check below covers a group that is
            // not found.
            group = EMClient.getInstance().groupManager().getGroup(emobUserId);

            if (group != null && group.getDescription() != null) {
                // The same-city marker is checked first, so a description containing both markers
                // gives attentionMsg 1, not 2.
                if (group.getDescription().contains(getString(R.string.echat_same_city))) {
                    attentionMsg = 1;
                    mPresenter.getCityCoast(group.getGroupName());
                } else if (group.getDescription().contains(getString(R.string.echat_same_group))) {
                    attentionMsg = 2;
                }

                out = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.exit_anim);

                in = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.enter_anim);
            }

        } else if (status == 1) {
            getFriendUser(emobUserId);
        }
        mPresenter.initView();
        // Without a logged-in user the screen closes after initView has already run, and the
        // blacklist query is skipped.
        if (user == null) {
            mPresenter.back();
            return;
        }
        // isBlack(boolean) on this view is what copies the blacklist flag into the fragment.
        mPresenter.isBlack(user.getUser_id());
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        if (status == 2) {
            imgAction.setVisibility(View.VISIBLE);
            imgAction.setImageResource(R.mipmap.jinyou_message_group_near);
            if (group != null) {
                tvTitle.setText(group.getGroupName());
            }
        } else if (status == 1) {
            // contactBean is null when chatting with oneself or with someone not in the contact
            // list; in those cases the title text is left as the layout sets it.
            if (contactBean != null) {
                tvTitle.setText(BeanUtils.getInstance().getFriendName(contactBean));
            }
            imgAction.setVisibility(View.VISIBLE);
            imgAction.setImageResource(R.mipmap.jinyou_message_chat_ico_self);
        }
        chatFragment = new ChatFragment();
        // The fragment reuses the activity's intent extras, so it also receives userId and
        // chatType. getExtras returns null when there are none, as with startActivity(Context).
        Bundle args = getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        // This is only the initial value. A later isBlack(boolean) call overwrites isBlackFriend
        // on the fragment.
        args.putBoolean("isBlackFriend", user != null && user.isForbid());
        chatFragment.setArguments(args);
        chatFragment.setSendMsgListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.group_fragment, chatFragment).commit();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showDetailActivity(String easeChatName) {
        // This local shadows the isMySelf field, which is left unchanged.
        boolean isMySelf = BeanUtils.getInstance().isMySelf(easeChatName);
        if (isMySelf) {
            user = MyApplication.getUser_2();
            Intent intent = new Intent(ChatActivity.this, UserCenterActivity.class);
            intent.putExtra(Constants.INTENT_ID, user.getUser_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent(ChatActivity.this, ChatDetailActivity.class);
            intent.putExtra(Constants.INTENT_ID, easeChatName);
            intent.putExtra(Constants.INTENT_DIF, 12);
            // When the detail screen returns with data, onActivityResult closes this chat.
            startActivityForResult(intent, REQUEST_DETAIL);

        }
    }

    /**
     * 获取聊天好友信息
     *
     * @param username
     */
    public void getFriendUser(String username) {
        if (user != null) {
            String echatName = user.getUser_emchat_name();
            // The logged-in user's chat name is compared with its last character dropped and
            // trimmed. For example, a name of "abc1" matches a username of "abc".
            String substring = echatName.substring(0, echatName.length() - 1);
            if (substring.trim().equals(username)) {
                isMySelf = true;
                return;
            }

        }
        // The loop has no break, so if several contacts share the chat name, the last one wins.
        // Null and empty names never match.
        contactBean = null;
        List<FriendEntity> contactBeanList = MyApplication.getContactList();
        if (contactBeanList != null) {
            for (FriendEntity user :
                    contactBeanList) {
                if (user.getUser_emchat_name() != null && !user.getUser_emchat_name().equals("") && user.getUser_emchat_name().equals(username)) {
                    contactBean = user;
                    isMyFriend = true;
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored entirely, whatever the request code.
        if (data != null) {
            if (requestCode == REQUEST_DETAIL) {
                mPresenter.back();
            } else if (requestCode == 17) {
                //发送关注消息
                EMMessage emMessage = EaseActionUtils.getInstance().sendCustomeAttentionMsg(data.getStringExtra(Constants.INTENT_ID), emobUserId, data.getStringExtra(Constants.INTENT_MSG));
                if (emMessage != null && chatFragment != null) {
                    chatFragment.sendMessage(emMessage);
                }

            }

        }
    }

    /**
     * Re-reads the logged-in user and asks the presenter again about the blacklist. It does
     * nothing when no user is logged in.
     */
    public void checkIsBeForbid() {
        user = MyApplication.getUser_2();
        if (user != null) {
            mPresenter.isBlack(user.getUser_id());
        }
    }

    @Override
    public void back() {
        // Any exception from hiding the keyboard is swallowed, so the activity is always finished.
        try {
            hiddenInput(ChatActivity.this);

        } catch (Exception e) {

        }
        AppManager.getAppManager().finishActivity(ChatActivity.this);
    }

    /**
     * Assigned only in initView. The send callbacks, isBlack and sendAtMessage all dereference it,
     * so they rely on initView having run.
     */
    EaseChatFragment chatFragment;

    @Override
    public void sendAtMessage(String easeChatName) {
        // Inserts the member's nickname, prefixed with "@", into the fragment's text input rather
        // than sending anything.
        EaseUserUtils.setUserNick(easeChatName, chatFragment.inputMenu.chatPrimaryMenu.getEditText(), "@");
    }

    @Override
    public void sendMessage(EMMessage message) {
        // A forbidden word flagged by sendTextMessage is reported with its stored text before the
        // message goes out. The flag and text are then cleared, and the message is still sent.
        if (exitForbidWord) {
            mPresenter.sendForbidMsg(txtContent);
            exitForbidWord = false;
            txtContent = null;
        }
        chatFragment.sendMessage(message);
    }

    @Override
    public void isBlack(boolean isBlack) {
        chatFragment.isBlackFriend = isBlack;
    }

    @Override
    public void setToGetAllow(boolean toGetAllow) {
        // Only stores the flag and posts handler message 10.
        this.toGetAttentionMsg = toGetAllow;
        handler.sendEmptyMessage(10);
    }


    @OnClick({R.id.tv_back, R.id.img_action, R.id.attention_msg_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attention_msg_view:
                Intent intentMsgDetail = new Intent(ChatActivity.this, MsgDetailActivity.class);
                // Opens the detail for entityList.get(0), which is the entry the banner shows.
                intentMsgDetail.putExtra(Constants.INTENT_MSG, entityList.get(0));
                startActivity(intentMsgDetail);
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.img_action:
                Log.e("contact", "chat--statue--" + status);
                if (status == 2) {
                    Intent intent = new Intent(ChatActivity.this, ChatGroupDetailActivity.class);
                    intent.putExtra("groupdetailid", emobUserId);
                    // The group detail screen receives the same-city or same-trade marker.
                    intent.putExtra(Constants.INTENT_DIF, attentionMsg);
                    startActivityForResult(intent, REQUEST_DETAIL);
                } else if (status == 1) {
                    // The presenter is given the partner id, and showDetailActivity then chooses
                    // between the user's own center and the chat detail.
                    mPresenter.showDetailActivity(emobUserId);
                }
                break;


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Message 5 stays: the paid message is still released a minute after it was sent.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(10);
        // Exceptions from hiding the keyboard or detaching the presenter are swallowed, so unbind
        // below always runs.
        try {
            hiddenInput(ChatActivity.this);
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    /**
     * Adds no extras, so the chat opens with chatType 1 and a null userId.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        context.startActivity(intent);

    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void locationError() {

    }

    @Override
    public void sendLocationMessage(double latitude, double longitude, String locationAddress, EMMessage emMessage) {
        // Only a same-city group (1) asks for payment. Ordinary chats (0) and same-trade groups
        // (2) send at once. The image, voice and video callbacks below use the same rule.
        if (attentionMsg != 1) {
            chatFragment.sendMessage(emMessage);
        } else {
            shopTipSendDialog(emMessage);
        }
    }

    @Override
    public void sendImageMessage(String imagePath, EMMessage emMessage) {
        if (attentionMsg != 1) {
            chatFragment.sendMessage(emMessage);
        } else {
            shopTipSendDialog(emMessage);
        }
    }

    @Override
    public void sendVoiceMessage(String filePath, int length, EMMessage emMessage) {
        if (attentionMsg != 1) {
            chatFragment.sendMessage(emMessage);
        } else {
            shopTipSendDialog(emMessage);
        }
    }

    @Override
    public void sendVideoMessage(String videoPath, String thumbPath, int videoLength, EMMessage emMessage) {
        if (attentionMsg != 1) {
            chatFragment.sendMessage(emMessage);
        } else {
            shopTipSendDialog(emMessage);
        }
    }

    @Override
    public void sendTextMessage(EMMessage message, String content) {
        // Forbidden words come from the ACache entry "forbid_word". When that entry is missing or
        // empty, the text is sent without any check.
        List<String> forbigList = (List<String>) ACache.get(ChatActivity.this).getAsObject("forbid_word");
        if (forbigList != null && !forbigList.isEmpty()) {
            // The first forbidden word found shows a toast, sets exitForbidWord and keeps the
            // content, then the loop stops. For example, with list ["x"] and content "axb",
            // sendMessage reports "axb" and still sends it.
            for (String forbid : forbigList) {
                if (content.contains(forbid)) {
                    ToastUtil.showToast("存在违禁词汇");
                    exitForbidWord = true;
                    txtContent = content;
                    break;
                }
            }
            // The message is sent or goes to payment whether or not a forbidden word was found. On
            // the payment path, exitForbidWord stays set until sendMessage next runs.
            if (attentionMsg != 1) {
                sendMessage(message);
            } else {
                shopTipSendDialog(message);
            }
        } else {
            if (attentionMsg != 1) {
                this.sendMessage(message);
            } else {
                shopTipSendDialog(message);
            }
        }
    }


    public void shopTipSendDialog(EMMessage emMessage) {

        // With a non-positive price there is no dialog and no balance check. A null message opens
        // CreateMsgActivity (result code 17), and any other message goes straight to
        // presenter.coastCity.
        if (Constants.PAY_NOMAL_MSG <= 0) {
            if (emMessage == null) {
                Intent intentMsg = new Intent(ChatActivity.this, CreateMsgActivity.class);
                intentMsg.putExtra(Constants.INTENT_DIF, attentionMsg);
                intentMsg.putExtra(Constants.INTENT_ID, emobUserId);
                startActivityForResult(intentMsg, 17);
            } else {
                mPresenter.coastCity(emMessage);
            }
            return;
        }

        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString("确定发送此消息?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));

        dialog.setShowTipSmallView(true);
        dialog.setTipSmallString("一条消息将扣除" + Constants.PAY_NOMAL_MSG + "个友币");

        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                // Confirming checks the balance against the ordinary-message price before sending
                // this message.
                showBalanCheck(Constants.PAY_NOMAL_MSG, emMessage);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }


    /**
     * Confirms a paid attention message. It passes null to showBalanCheck, so after the balance
     * check CreateMsgActivity opens instead of an existing message being sent.
     */
    public void showTipDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString("确定发送醒目消息?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));

        dialog.setShowTipSmallView(true);
        dialog.setTipSmallString("一条醒目消息将扣除" + Constants.PAY_ATTENTION_MSG + "个友币");

        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                showBalanCheck(Constants.PAY_ATTENTION_MSG, null);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    public void showBalanCheck(int numPay, EMMessage emMessage) {
        user = MyApplication.getUser_2();
        // The balance is a string. It must be non-null, non-empty and at least numPay once parsed.
        // For example, "3.5" against 3 proceeds, while "2" against 3 shows the top-up dialog.
        if (user.getBalance() != null && !"".equals(user.getBalance()) && !(Double.parseDouble(user.getBalance()) < numPay)) {
            if (emMessage == null) {
                Intent intentMsg = new Intent(ChatActivity.this, CreateMsgActivity.class);
                intentMsg.putExtra(Constants.INTENT_DIF, attentionMsg);
                intentMsg.putExtra(Constants.INTENT_ID, emobUserId);
                startActivityForResult(intentMsg, 17);
            } else {
                mPresenter.coastCity(emMessage);
            }

        } else {
            showGotoTopUpDialog();
        }
    }


    public void showGotoTopUpDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        dialog.setActionString("友币数不足,请先充值", "充值", getString(R.string.pickerview_cancel));
        dialog.setTipColor(ContextCompat.getColor(this, R.color.text_default_letter));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                Intent intent = new Intent(ChatActivity.this, NyWithDrawActivity.class);
                // Opens the top-up screen with INTENT_DIF 1.
                intent.putExtra(Constants.INTENT_DIF, 1);
                startActivity(intent);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }


    @Override
    public void showAttentionMsg(List<EyeCatchingBaseEntity.ResultBean> entitys) {
        // A null or empty result is ignored, leaving the previous list and banner as they were.
        if (entitys != null && !entitys.isEmpty()) {
            this.entityList = entitys;
            initAutoPlay();
            groupAttentionMsg.setVisibility(View.VISIBLE);
        }

    }

    public void initAutoPlay() {
        if (entityList != null && !entityList.isEmpty()) {
            // The first entry appears 2000 ms later through handler message 4.
            handler.sendEmptyMessageDelayed(4, 2000);
        }
    }


    private Animation.AnimationListener amimListenerIn = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the enter animation, the entry stays visible for Constants.STA_TIME before
            // message 1 removes it.
            handler.sendEmptyMessageDelayed(1, Constants.STA_TIME);
        }
    };

    private Animation.AnimationListener amimListenerOut = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the exit animation, the next entry is shown.
            handler.sendEmptyMessage(4);
        }
    };

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message is handled inside one try, so an exception in any branch is dropped
            // and the banner simply stops.
            try {
                if (msg.what == 1) {
                    // Removes only the first entry whose trimmed text equals the banner's trimmed
                    // text. For example, with [A, B] and A showing, the list becomes [B], A
                    // animates out, and then message 4 shows B.
                    for (int i = 0; i < entityList.size(); i++) {
                        if (entityList.get(i).getMessage().trim().equals(attentionMsgView.getText().toString().trim())) {
                            entityList.remove(i);
                            break;
                        }
                    }
                    attentionMsgView.setText("");
                    // When the last entry is gone, the banner is hidden through message 2 and
                    // toGetAttentionMsg is cleared.
                    if (entityList.isEmpty()) {
                        handler.sendEmptyMessage(2);
                        if (toGetAttentionMsg) {
                            toGetAttentionMsg = false;
                        }
                    } else {
                        // 开始动画
                        out.setAnimationListener(amimListenerOut);
                        attentionMsgView.startAnimation(out);
                    }
                } else if (msg.what == 2) {
                    // The null check matters because ButterKnife.unbind sets this field to null.
                    if (groupAttentionMsg != null) {
                        groupAttentionMsg.setVisibility(View.GONE);
                    }
                } else if (msg.what == 3) {
                    mPresenter.back();
                } else if (msg.what == 4) {
                    in.setAnimationListener(amimListenerIn);
                    attentionMsgView.setText(entityList.get(0).getMessage());
                    // 开始动画
                    attentionMsgView.startAnimation(in);
                    groupAttentionMsg.setVisibility(View.VISIBLE);
                } else if (msg.what == 5) {
                    // obj carries the id posted by releasMyAttentionMsg.
                    mPresenter.releaseAttentionMsg((String) msg.obj);
                } else if (msg.what == 10) {
                    if (toGetAttentionMsg) {
                        if (entityList != null && entityList.isEmpty()) {

                        }
                    }
                }

            } catch (Exception e) {

            }

        }
    };


    /**
     * Posts message 5 with the given id, so presenter.releaseAttentionMsg runs with it 60000 ms
     * later on this handler's thread.
     */
    public void releasMyAttentionMsg(String id) {
        //60s 后释放醒目消息
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = id;
        handler.sendMessageDelayed(msg, 60000);
    }

}
