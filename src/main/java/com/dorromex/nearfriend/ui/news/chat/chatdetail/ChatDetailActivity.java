/*
 * Shows another user's profile, or the signed-in user's own, and offers the friend actions on it:
 * editing the remark name, toggling moment visibility both ways, clearing chat history, blocking
 * or unblocking, deleting the friend, reporting, and messaging or adding the user.
 * initUiAndListener attaches the presenter and starts loading. initData reads the target id from
 * the intent and asks the presenter to fetch the profile. updateView stores the result in
 * contactBean and renders it. Almost every action then reads or mutates contactBean and reports
 * changes through presenter calls, so the actions only behave once updateView has received data.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.dialog.ComplaintDialog;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.lookbigimgsingle.LookBigImgSingleActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo.ChatDetailInfoActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the contract view so the presenter can drive rendering, navigation and loading state
 * through these overridden methods.
 */
public class ChatDetailActivity extends BaseActivity implements ChatDetailContract.View {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.user_pic)
    SimpleDraweeView userPic;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_sex)
    ImageView userSex;
    @Bind(R.id.user_nickname)
    TextView userNickname;
    @Bind(R.id.user_code)
    TextView userCode;
    @Bind(R.id.group_userinfo)
    LinearLayout groupUserinfo;
    @Bind(R.id.group_head_userinfo)
    RelativeLayout groupHeadUserinfo;
    @Bind(R.id.tv_dynamic)
    TextView tvDynamic;
    @Bind(R.id.group_dynamic)
    LinearLayout groupDynamic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.group_name)
    RelativeLayout groupName;
    @Bind(R.id.tv_boy)
    TextView tvBoy;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.group_birth)
    RelativeLayout groupBirth;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.user_office)
    RelativeLayout userOffice;
    @Bind(R.id.tv_college)
    TextView tvCollege;
    @Bind(R.id.user_college)
    RelativeLayout userCollege;
    @Bind(R.id.tv_fav)
    TextView tvFav;
    @Bind(R.id.group_fav)
    LinearLayout groupFav;
    @Bind(R.id.img_me_dynamic)
    ImageView imgMeDynamic;
    @Bind(R.id.group_sex)
    RelativeLayout groupSex;
    @Bind(R.id.group_me_right_dynamic)
    RelativeLayout groupMeRightDynamic;
    @Bind(R.id.img_dynamic)
    ImageView imgDynamic;
    @Bind(R.id.group_right_dynamic)
    RelativeLayout groupRightDynamic;
    @Bind(R.id.group_clear)
    RelativeLayout groupClear;
    @Bind(R.id.img_black)
    ImageView imgBlack;
    @Bind(R.id.group_black)
    RelativeLayout groupBlack;
    @Bind(R.id.group_delete)
    RelativeLayout groupDelete;
    @Bind(R.id.button_action)
    Button buttonAction;
    /**
     * Filled by initInjector through the Dagger component; it must be set before initUiAndListener
     * uses it.
     */
    @Inject
    ChatDetailPresenter mPresenter;
    /**
     * The signed-in user, used only to decide whether the profile shown is one's own.
     */
    public User user;
    /**
     * Chooses how the friend is looked up in initData: 12 means by chat name, anything else by
     * numeric id.
     */
    int difData;
    public int showActionStatue;
    public String actionStatue;
    /**
     * Null until updateView receives a non-null entity. Handlers that dereference it without a
     * check need the profile to be loaded first.
     */
    FriendEntity contactBean;
    String friendId;
    /**
     * True when the intent id equals the signed-in user's id; it hides the bottom button.
     */
    boolean isMySelf;
    /**
     * Request code shared by the remark-name editor and the detail-info screen, so both results
     * land in the same branch of onActivityResult.
     */
    public final int REMARK_NAME = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int initContentView() {
        return R.layout.activity_chatdetail;
    }

    @Override
    public void initInjector() {
        // Builds the component from the application and activity modules and injects this
        // activity, which supplies mPresenter.
        DaggerChatDetailComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        // The view must be attached before initData so the presenter has a view to call back into.
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    @Override
    public void initView() {
        // The header is fixed text. The bottom button is hidden here only if isMySelf was already
        // set by initData; updateView applies the same rule again once data arrives.
        tvTitle.setText(getString(R.string.user_info));
        tvAction.setText("举报");
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setTextColor(ContextCompat.getColor(this, R.color.text_default_letter));
        if (isMySelf) {
            buttonAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        user = MyApplication
                .getUser_2();

        // Missing extras default to 0 or null. A null friendId skips the fetch entirely, so
        // contactBean stays null.
        showActionStatue = getIntent().getIntExtra("statues", 0);
        difData = getIntent().getIntExtra(Constants.INTENT_DIF, 0);
        friendId = getIntent().getStringExtra(Constants.INTENT_ID);
        actionStatue = getIntent().getStringExtra(Constants.INTENT_STATUE);
        // With no signed-in user, the self check is skipped and the profile is treated as someone
        // else's.
        if (user != null && user.getUser_id().equals(friendId)) {
            isMySelf = true;
        }
        if (friendId != null) {
            // Example: difData 12 and friendId "abc" asks for the chat-name lookup. Any other
            // difData parses the id as an int, so it must be numeric there or parseInt throws.
            if (difData == 12) {
                mPresenter.getFriendInfoByEchatName(friendId);
            } else {
                mPresenter.getFriendInfo(Integer.parseInt(friendId));
            }
        }
        mPresenter.initView();
    }

    @Override
    public void updateView(FriendEntity contactBean) {
        // A null entity is ignored, keeping whatever was rendered before.
        if (contactBean != null) {

            this.contactBean = contactBean;
            userPic.setImageURI(Uri.parse(BeanUtils.getInstance()
                    .getFriendAvatar(contactBean)));
            // Sex "2" selects the female icon and text; any other value, null included, falls to
            // the male branch. Within each branch, user_type "1" picks the real icon variant and
            // anything else the unreal one. For example, sex "2" with type "1" shows
            // jinyou_me_ico_fem_real.
            if (contactBean.getUser_sex() != null && contactBean.getUser_sex().equals(String.valueOf(2))) {
                if (contactBean.getUser_type() != null && contactBean.getUser_type().equals("1")) {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_fem_real);
                } else {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_fem_unreal);
                }
                tvBoy.setText(getString(R.string.sex_girl));
            } else {
                if (contactBean.getUser_type() != null && contactBean.getUser_type().equals("1")) {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_m_real);
                } else {
                    userSex.setImageResource(R.mipmap.jinyou_me_ico_m_unreal);
                }
                tvBoy.setText(getString(R.string.sex_boy));
            }

            userNickname.setText(String.format(getString(R.string.append_nickname), this.contactBean
                    .getUser_nick_name()));

            userCode.setText(String.format(getString(R.string.append_id), contactBean
                    .getUser_name()));
            userName.setText(BeanUtils.getInstance().getFriendName(this.contactBean));

            // An empty or null school hides the whole college row instead of showing a blank
            // value.
            if (contactBean.getUser_school() != null && !"".equals(contactBean.getUser_school())) {
                tvCollege.setText(this.contactBean
                        .getUser_school());
                userCollege
                        .setVisibility(View.VISIBLE);
            } else {
                userCollege
                        .setVisibility(View.GONE);
            }

            if (this.contactBean.getUser_occupation() != null
                    && !"".equals(this.contactBean
                    .getUser_occupation())) {
                userOffice
                        .setVisibility(View.VISIBLE);
                tvJob.setText(this.contactBean
                        .getUser_occupation());
            } else {
                userOffice
                        .setVisibility(View.GONE);
            }
            // A birthday is written only when it is non-empty and has no "0000" in it. Otherwise
            // tvBirthday keeps its previous text.
            if (!StringUtil.isEmpty(this.contactBean
                    .getUser_birthday())&&!this.contactBean
                    .getUser_birthday().contains("0000")) {
                tvBirthday.setText(this.contactBean.getUser_birthday());
            }

            // Only is_friend "1" reveals the friend-only rows and sets the message label. The else
            // branch changes just the button, so those rows keep whatever visibility they already
            // had.
            if (contactBean.getIs_friend() != null &&
                    contactBean.getIs_friend().equals("1")) {
                tvName.setText(BeanUtils.getInstance().getFriendName(this.contactBean));
                groupName.setVisibility(View.VISIBLE);
                groupClear.setVisibility(View.VISIBLE);
                groupDelete.setVisibility(View.VISIBLE);
                groupBlack.setVisibility(View.VISIBLE);
                groupRightDynamic.setVisibility(View.VISIBLE);
                groupMeRightDynamic.setVisibility(View.VISIBLE);
                // no_see "1" shows the on icon for the toggle next to groupMeRightDynamic,
                // matching the prompt logic in showOtherDynamicRightDialog.
                if (contactBean.getNo_see() != null &&
                        contactBean.getNo_see().equals("1")) {
                    imgMeDynamic.setImageResource(R.mipmap.jinyoubtn_vedio_on);
                } else {
                    imgMeDynamic.setImageResource(R.mipmap.jinyou_btn_vedio_off);
                }
                if (contactBean.getNo_let_see() != null &&
                        contactBean.getNo_let_see().equals("1")) {
                    imgDynamic.setImageResource(R.mipmap.jinyoubtn_vedio_on);
                } else {
                    imgDynamic.setImageResource(R.mipmap.jinyou_btn_vedio_off);
                }
                buttonAction.setText(getString(R.string.send_message));
                buttonAction.setVisibility(isMySelf ? View.GONE : View.VISIBLE);
            } else {
                buttonAction.setText("加好友");
                buttonAction.setVisibility(isMySelf ? View.GONE : View.VISIBLE);
            }
            // A null hobby becomes an empty string so stale text is cleared.
            tvFav.setText(contactBean.getUser_hobby() == null ? "" : contactBean.getUser_hobby());
        }

    }

    /**
     * Returns the alias of the first cached contact whose phone equals this profile's phone. It
     * returns an empty string when the cache is null or empty or nothing matches. contactBean must
     * be loaded before calling.
     */
    public String getAlia() {
        List<FriendEntity> friendEntities = MyApplication.getContactList();
        String alia = "";
        if (friendEntities == null || friendEntities.isEmpty()) {
            return alia;
        }
        for (FriendEntity friendEntity : friendEntities) {
            if (friendEntity.getUser_phone().equals(contactBean.getUser_phone())) {
                alia = friendEntity.getFriend_alias();
                break;
            }
        }
        return alia;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void showChatActivity() {

        // Opens the chat keyed by the friend's chat name, passed under the "userId" extra, then
        // asks the presenter to close this screen.
        Intent intent = new Intent(this,
                ChatActivity.class);
        intent.putExtra("userId",
                contactBean.getUser_emchat_name());

        startActivity(intent);
        mPresenter.back();

    }

    @Override
    public void back() {
        hiddenInput(this);
        // Hides the soft keyboard before finishing through the app-wide activity manager.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showVideoActivity() {

        // Goes through the presenter rather than starting the chat directly, so both entry points
        // share the same path.
        mPresenter.showChatActivity();

    }

    @Override
    public void difJump() {
        if (contactBean == null) {
            return;
        }
        // A null is_friend counts as "0". Friends go to chat; anyone else opens EditNameActivity
        // with dif 5, their id and chat name.
        String idString = contactBean.getIs_friend() == null ? "0" : contactBean.getIs_friend();
        if ("1".equals(idString)) {
            mPresenter.showChatActivity();
        } else {
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra(Constants.INTENT_DIF, 5);
            intent.putExtra(Constants.INTENT_ID, contactBean.getUser_id());
            intent.putExtra(Constants.INTENT_CHATUSERNAME, contactBean.getUser_emchat_name());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, and resultCode is not checked, so any returned intent
        // with the message extra updates the alias.
        if (data == null) {
            return;
        }
        switch (requestCode) {


            case REMARK_NAME:
                // A non-null alias is written both to contactBean and to the visible remark row,
                // keeping later actions consistent with the screen.
                String aliaString = data.getStringExtra(Constants.INTENT_MSG);
                if (aliaString != null) {
                    contactBean.setFriend_alias(aliaString);
                    tvName.setText(aliaString);
                }
                break;
        }
    }

    @Override
    public void doResult() {
        Intent intent = new Intent();
        // Reports result code 1 to the caller before closing this screen through the presenter.
        setResult(1,
                intent);
        mPresenter.back();

    }

    @Override
    public void showUserCenterActivity() {
        if (contactBean == null) {
            return;
        }
        // The user center opens only for friends; everyone else gets a toast instead.
        if (contactBean.getIs_friend() != null &&
                contactBean.getIs_friend().equals("1")) {
            Intent intent = new Intent(this, UserCenterActivity.class);
            intent.putExtra(Constants.INTENT_ID, contactBean.getUser_id());
            startActivity(intent);
        } else {
            ToastUtil.showToast("不能查看对方的个人主页，请先添加对方为好友");
        }

    }

    @Override
    public void showActionActivity() {
        // Passes the whole entity to the info screen with dif 10. It shares REMARK_NAME, so any
        // alias returned is applied through onActivityResult.
        Intent intent = new Intent(this, ChatDetailInfoActivity.class);
        intent.putExtra(Constants.INTENT_DIF, 10);
        intent.putExtra(Constants.INTENT_MSG, contactBean);
        startActivityForResult(intent, REMARK_NAME);
    }

    public void complaint() {
        if (contactBean == null) {
            return;
        }
        ComplaintDialog complaintDialog = new ComplaintDialog(this);
        // The text the user enters in the dialog becomes the message of a report screen, opened
        // with dif 2 and the reported user's id. Cancelling does nothing.
        complaintDialog.setOnActionListener(new ComplaintDialog.ActionListenter() {

            @Override
            public void getContent(String content) {
                Intent intent = new Intent(ChatDetailActivity.this, CreateReportActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 2);
                intent.putExtra(Constants.INTENT_ID, contactBean.getUser_id());
                intent.putExtra(Constants.INTENT_MSG, content);
                startActivity(intent);
            }

            @Override
            public void onCancle() {

            }
        });
        complaintDialog.show();
    }

    @OnClick({R.id.group_name, R.id.button_action, R.id.img_me_dynamic, R.id.img_dynamic, R.id.group_clear,
            R.id.img_black, R.id.group_delete, R.id.user_pic, R.id.tv_back, R.id.group_dynamic, R.id.tv_action})
    public void onClick(View view) {
        // Every id in the annotation list is wired by the view binder to this method. Ids not
        // handled below fall through to default.
        switch (view.getId()) {
            case R.id.group_dynamic:
                mPresenter.showUserCenterActivity();
                break;
            case R.id.group_name:
                Intent intent = new Intent(this, EditNameActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 3);
                // Pre-fills the editor with the remark name currently shown. The new name returns
                // under REMARK_NAME.
                intent.putExtra(Constants.INTENT_MSG, tvName.getText().toString().trim());
                intent.putExtra(Constants.INTENT_ID, contactBean.getUser_id());
                startActivityForResult(intent, REMARK_NAME);
                break;
            case R.id.img_me_dynamic:
                showOtherDynamicRightDialog();
                break;
            case R.id.img_dynamic:
                showMyDynamicRightDialog();
                break;
            case R.id.group_clear:
                new EaseAlertDialog(this, null, "清空聊天记录", null, new EaseAlertDialog.AlertDialogUser() {

                    @Override
                    public void onResult(boolean confirmed,
                                         Bundle bundle) {
                        // History is cleared only when the user confirms; the conversation is
                        // found by the friend's chat name.
                        if (confirmed) {
                            EaseActionUtils
                                    .getInstance()
                                    .clearConvesition(
                                            contactBean
                                                    .getUser_emchat_name());
                        }
                    }
                }, true).show();
                break;
            case R.id.img_black:
                blackSet();
                break;
            case R.id.group_delete:
                deleteFriendDialog();
                break;
            case R.id.button_action:
                mPresenter.difJump();
                break;
            case R.id.user_pic:
                // The avatar preview is skipped until the profile has loaded.
                if (contactBean == null) {
                    break;
                }
                Intent intentLookBig = new Intent(this, LookBigImgSingleActivity.class);
                intentLookBig.putExtra(Constants.INTENT_MSG, contactBean.getUser_logo());
                startActivity(intentLookBig);
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.tv_action:
                complaint();
                break;

            default:
                break;
        }

    }

    public void deleteFriendDialog() {
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
        dialog.setString("确定要删除该好友吗", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // The chat-side delete runs first. Only when it reports success is the local
                // conversation removed and the server told, using the numeric user id.
                boolean doAction = EaseActionUtils
                        .getInstance()
                        .deleteFriend(contactBean.getUser_emchat_name());
                if (doAction) {
                    EMClient.getInstance()
                            .chatManager()
                            .deleteConversation(
                                    contactBean.getUser_emchat_name(), true);
                    mPresenter
                            .deletFriend(
                                    Integer.parseInt(contactBean
                                            .getUser_id()));

                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * The prompt is chosen from the current no_let_see flag. On confirm, the flag and icon flip
     * locally, then the change goes to the presenter. Example: flag "1" becomes "0" with the off
     * icon and sends (id, 2, 3); any other flag becomes "1" and sends (id, 2, 4).
     */
    public void showMyDynamicRightDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        if (contactBean.getNo_let_see() != null &&
                contactBean.getNo_let_see().equals("1")) {
            dialog.setActionString("确定让TA看你的朋友圈吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        } else {
            dialog.setActionString("确定不让TA看你的朋友圈吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        }
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                if (contactBean.getNo_let_see() != null &&
                        contactBean.getNo_let_see().equals("1")) {
                    contactBean.setNo_let_see("0");
                    imgDynamic.setImageResource(R.mipmap.jinyou_btn_vedio_off);
                    mPresenter
                            .actionPermission(Integer.parseInt(contactBean.getUser_id()), 2, 3);
                } else {
                    contactBean.setNo_let_see("1");
                    imgDynamic.setImageResource(R.mipmap.jinyoubtn_vedio_on);
                    mPresenter
                            .actionPermission(Integer.parseInt(contactBean.getUser_id()), 2, 4);
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * Mirrors the other toggle, using no_see and the second icon. Flag "1" becomes "0" and sends
     * (id, 1, 1); otherwise the flag becomes "1" and sends (id, 1, 2). The local state changes
     * before the presenter call and is not rolled back here.
     */
    public void showOtherDynamicRightDialog() {
        CenterActionDialog dialog = new CenterActionDialog(this);
        if (contactBean.getNo_see() != null &&
                contactBean.getNo_see().equals("1")) {
            dialog.setActionString("确定看TA的朋友圈吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        } else {
            dialog.setActionString("确定不看TA的朋友圈吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        }
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                if (contactBean.getNo_see() != null &&
                        contactBean.getNo_see().equals("1")) {
                    imgMeDynamic.setImageResource(R.mipmap.jinyou_btn_vedio_off);
                    contactBean.setNo_see("0");
                    mPresenter
                            .actionPermission(Integer.parseInt(contactBean.getUser_id()), 1, 1);
                } else {
                    contactBean.setNo_see("1");
                    imgMeDynamic.setImageResource(R.mipmap.jinyoubtn_vedio_on);
                    mPresenter
                            .actionPermission(Integer.parseInt(contactBean.getUser_id()), 1, 2);
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    public void blackSet() {
        // Only friend_state "1" selects the removal prompt; null and every other value select the
        // add-to-block prompt.
        if (contactBean.getFriend_state() != null) {
            if ("1".equals(contactBean
                    .getFriend_state())) {
                onDialogDif(getString(R.string.echat_tip_removefromblack));
            } else {
                onDialogDif(getString(R.string.echat_tip_movetoblack));
            }
        } else {
            onDialogDif(getString(R.string.echat_tip_movetoblack));
        }
    }

    /**
     * The tip text only labels the dialog. The confirmed action re-reads friend_state inside
     * moveToBlackOrNot, so the direction is decided at confirm time.
     */
    public void onDialogDif(String tipString) {
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
        dialog.setString(tipString, getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                if (contactBean != null) {
                    moveToBlackOrNot(contactBean
                            .getUser_emchat_name());
                }
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    public void moveToBlackOrNot(String chatusername) {
        // The local state flips and the server is told only when the IM call reports success. With
        // no recorded state, the contact is treated as not yet blocked.
        if ("1".equals(contactBean
                .getFriend_state())) {
            boolean doAction = EaseActionUtils
                    .getInstance()
                    .removeFromBlack(chatusername);
            if (doAction) {
                contactBean.setFriend_state("0");
                // The server payload carries the target id as an int and type 2 for removal from
                // the block list, plus the chat name for the presenter.
                Map<String, Object> map = new HashMap<>();
                map.put("to_user_id",
                        Integer.parseInt(contactBean.getUser_id()));
                map.put("type", 2);
                mPresenter.actionBlack(
                        map,
                        contactBean
                                .getUser_emchat_name());
            }
        } else {
            boolean doAction = EaseActionUtils
                    .getInstance()
                    .addToBlack(chatusername);
            if (doAction) {
                contactBean.setFriend_state("1");
                // Same payload shape as removal, but with type 1 for adding to the block list.
                Map<String, Object> map = new HashMap<>();
                map.put("to_user_id",
                        Integer.parseInt(contactBean.getUser_id()));
                map.put("type", 1);
                mPresenter.actionBlack(
                        map,
                        contactBean
                                .getUser_emchat_name());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from detaching the presenter or dismissing the dialog is swallowed, so the
        // unbind below still runs.
        try {
            mPresenter.detachView();
            progressDialog.dismiss();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }
}
