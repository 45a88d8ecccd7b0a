/*
 * Shows and edits one chat group held by the Hyphenate EMClient SDK: its member grid, id, name,
 * introduction, logo, QR code entry, notification switch, and an exit or dissolve button. Dagger
 * fills the presenter and grid adapter, ButterKnife binds the views, and onResume reruns initView
 * before updateGroup reloads the group from the server and rebuilds the grid. Slow SDK calls run
 * on new threads and post their results back with runOnUiThread. Edit screens opened with
 * startActivityForResult report back to onActivityResult, which dispatches on the request code.
 * The groupId from the intent, the EMGroup looked up from it and the shared progressDialog are
 * state that many of these paths read.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.hyphenate.util.EMLog;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.MyGridView;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.dialog.PhotoUploadDialog;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.GroupMsgObtainEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.me.changephoto.PickPhotoActivity;
import com.dorromex.nearfriend.ui.me.dimencode.DimenCodeActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editsign.EditSignActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose.ContactChooseActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo.EditGroupNameActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist.AttentionMsgListActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.StringUtil;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Its overridden callbacks, such as updateFriendList, updateGroupAbout and doResult, receive
 * results for the screen. In the other direction, the activity forwards group edits, release
 * requests and notification changes to mPresenter.
 */
public class ChatGroupDetailActivity extends BaseActivity implements ChatGroupDetailContract.View {
    private static final String TAG = "GroupDetailsActivity";
    /**
     * These request codes share one switch in onActivityResult with IMAGE, CAMERA and RESIZE (6 to
     * 8), which are declared near the end of the class. All six values must stay distinct.
     */
    public static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    public static final int REQUEST_CODE_EDIT_INFO = 9;
    /**
     * Created lazily by onActivityResult, exitGroup and toggleBlockGroup, and then reused with a
     * new message for each operation.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the intent extra groupdetailid in initData. It is the key for every SDK and
     * presenter call in this class.
     */
    private String groupId;
    /**
     * Looked up again from the SDK's local cache in initView and refreshMembers. Null means the
     * SDK has no local record of the group.
     */
    private EMGroup group;
    /**
     * Registered at most once for each activity instance, and removed in onDestroy.
     */
    private GroupChangeListener groupChangeListener;

    @Inject
    GridAvatarAdapter adapter;
    @Inject
    ChatGroupDetailPresenter mPresenter;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.div_view)
    View divView;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.tv_group_nick)
    TextView tvGroupNick;
    @Bind(R.id.tv_group_nick_value)
    TextView tvGroupNickValue;
    @Bind(R.id.rl_group_nick)
    RelativeLayout rlGroupNick;
    @Bind(R.id.tv_group_owner)
    TextView tvGroupOwner;
    @Bind(R.id.tv_group_owner_value)
    TextView tvGroupOwnerValue;
    @Bind(R.id.rl_group_owner)
    RelativeLayout rlGroupOwner;
    @Bind(R.id.clear_all_history)
    RelativeLayout clearAllHistory;
    @Bind(R.id.rl_change_group_name)
    RelativeLayout rlChangeGroupName;
    @Bind(R.id.switch_btn)
    EaseSwitchButton switchBtn;
    @Bind(R.id.rl_switch_block_groupmsg)
    RelativeLayout rlSwitchBlockGroupmsg;
    @Bind(R.id.btn_exit_grp)
    Button btnExitGrp;
    @Bind(R.id.tv_clear_record)
    TextView tvClearRecord;
    @Bind(R.id.tv_change_group_name)
    TextView tvChangeGroupName;
    @Bind(R.id.tv_close_msg_accept)
    TextView tvCloseMsgAccept;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.tv_change_group_logo)
    TextView tvChangeGroupLogo;
    @Bind(R.id.group_logo)
    SimpleDraweeView groupLogo;
    @Bind(R.id.rl_change_group_logo)
    RelativeLayout rlChangeGroupLogo;
    @Bind(R.id.tv_group_qrcode)
    TextView tvGroupQrcode;
    @Bind(R.id.rl_group_qrcode)
    RelativeLayout rlGroupQrcode;
    @Bind(R.id.img_goto)
    ImageView imgGoto;
    @Bind(R.id.tv_group_detail)
    TextView tvGroupDetail;
    @Bind(R.id.tv_group_detail_tip)
    TextView tvGroupDetailTip;
    @Bind(R.id.rl_group_detail)
    RelativeLayout rlGroupDetail;
    @Bind(R.id.goto_next)
    ImageView gotoNext;
    @Bind(R.id.group_avatar_parent)
    LinearLayout groupAvatarParent;
    @Bind(R.id.tv_group_info)
    TextView tvGroupInfo;
    @Bind(R.id.tv_group_info_tip)
    TextView tvGroupInfoTip;
    @Bind(R.id.rl_group_info)
    RelativeLayout rlGroupInfo;
    /**
     * Starts as true. initView clears it when the group appears in the not-notify list, and each
     * tap on the switch row flips it.
     */
    boolean isNotifyGroup = true;// 是否接收群消息提醒
    @Bind(R.id.img_goto_change_info)
    ImageView imgGotoChangeInfo;
    @Bind(R.id.tv_eyeattentionmsg)
    TextView tvEyeattentionmsg;
    @Bind(R.id.rl_group_eyeattentionmsg)
    RelativeLayout rlGroupEyeattentionmsg;

    /**
     * Holds the last non-null list passed to updateFriendList. It is handed to
     * ContactChooseActivity through a Serializable cast, so the list object must be serializable
     * or the cast throws.
     */
    List<FriendEntity> contactList;
    /**
     * Cached so that the introduction editor opens with the current text, even while the info row
     * is hidden.
     */
    String groupInfoString;
    /**
     * Comes from the INTENT_DIF extra and is 0 when the extra is absent. Any positive value
     * switches initView to the member-count layout and makes updateNumberView subtract one.
     */
    int attentionMsg;
    /**
     * Group entries whose notifications are turned off. initView only scans them when the list is
     * non-null.
     */
    List<GroupMsgObtainEntity> notNotifyGroupList;


    @Override
    public int initContentView() {
        return R.layout.activity_chatgroupdetail;
    }

    /**
     * mPresenter and adapter stay null until inject(this) has run, so this must happen before
     * initUiAndListener uses them.
     */
    @Override
    public void initInjector() {
        DaggerChatGroupDetailComponent.builder().applicationComponent(getApplicationComponent()).
                activityModule(getActivityModule()).build().inject(this);
    }

    /**
     * Binding comes first, so the view fields exist before the presenter is attached and asked to
     * initialise.
     */
    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initData();
        mPresenter.initView();
    }

    /**
     * notNotifyGroupList, groupId and attentionMsg are stored here for initView, which reads all
     * three.
     */
    @Override
    public void initData() {
        notNotifyGroupList = MyApplication.getNotNotifyGroupList();
        groupId = getIntent().getStringExtra("groupdetailid");
        mPresenter.getGroupInfoByGroupId(groupId);
        attentionMsg = getIntent().getIntExtra(Constants.INTENT_DIF, 0);

    }


    /**
     * Runs again on every onResume, so each step must tolerate repetition. The listeners set on
     * views are replaced rather than added, and the SDK listener is guarded by a null check.
     */
    @Override
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("兴趣组资料");
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        // When the SDK has no local group, the screen is closed through the presenter and none of
        // the setup below runs.
        if (group == null) {
            mPresenter.back();
        } else {
            // A long press on the id opens a dialog whose only button copies the trimmed id text
            // to the clipboard. Returning false leaves the long press unconsumed.
            tvGroupNickValue.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ChatGroupDetailActivity.this);
                    dialog.setTitle(null);
                    dialog.setMessage(null);
                    dialog.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager mClipboardManager = (ClipboardManager) ChatGroupDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", tvGroupNickValue.getText().toString().trim());
                            mClipboardManager.setPrimaryClip(mClipData);
                        }
                    });

                    dialog.create().show();
                    return false;
                }
            });

            // 更新群成员数量
            updateNumberView(group.getAffiliationsCount());
            // Only the owner keeps the name and logo rows. Anyone else sees them hidden, as does a
            // group whose owner is null or empty, and the info arrow becomes INVISIBLE. onClick
            // later reads that INVISIBLE arrow as "may not edit the introduction".
            if (group.getOwner() == null || "".equals(group.getOwner()) || !group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
                rlChangeGroupName.setVisibility(View.GONE);
                rlChangeGroupLogo.setVisibility(View.GONE);
                imgGotoChangeInfo.setVisibility(View.INVISIBLE);

            }
            if (groupChangeListener == null) {
                groupChangeListener = new GroupChangeListener();
                EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);
            }

            // The id, not the name, goes into the nick value row; the group name is shown in the
            // detail row.
            tvGroupNickValue.setText(groupId);
            tvGroupDetailTip.setText(group.getGroupName() + "");
            // Touching empty grid space opens the contact chooser with the current member list and
            // a flag saying whether the current user owns the group. Unlike the goto_next click,
            // it sends no group id.
            gridview.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
                @Override
                public void onTouchBlank(MotionEvent event) {
                    Intent intent_Detail = new Intent(ChatGroupDetailActivity.this, ContactChooseActivity.class);
                    intent_Detail.putExtra(Constants.INTENT_MSG, (Serializable) contactList);
                    if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                        intent_Detail.putExtra(Constants.INTENT_DIF, true);
                    } else {
                        intent_Detail.putExtra(Constants.INTENT_DIF, false);
                    }
                    startActivity(intent_Detail);
                }
            });

            gridview.setAdapter(adapter);
            // A positive attentionMsg turns the screen into a member-count view. The title and
            // owner label change, the editing rows and exit button are hidden, and the
            // notification switch and attention-message rows are shown.
            if (attentionMsg > 0) {
                tvTitle.setText("聊天成员");
                tvGroupOwner.setText("当前聊天人数");
                rlSwitchBlockGroupmsg.setVisibility(View.VISIBLE);
                rlChangeGroupName.setVisibility(View.GONE);
                rlChangeGroupLogo.setVisibility(View.GONE);
                rlGroupNick.setVisibility(View.GONE);
                rlGroupDetail.setVisibility(View.GONE);
                btnExitGrp.setVisibility(View.GONE);
                rlGroupInfo.setVisibility(View.GONE);
                rlGroupEyeattentionmsg.setVisibility(View.VISIBLE);

            }
            // 把此群组里被禁止的列表取出来
            if (notNotifyGroupList != null) {
                //列表不为空则遍历
                for (GroupMsgObtainEntity element : notNotifyGroupList) {
                    //如果不为空且这个群组id等于当前id则退出
                    if (!StringUtil.isEmpty(element.getGroup_emchat_id()) && groupId.equals(element.getGroup_emchat_id())) {
                        // The flag is only cleared here, never set back to true. Once a match is
                        // found on any initView call, it stays false for this instance until the
                        // switch row flips it.
                        isNotifyGroup = false;
                        break;
                    }
                }
                //更新消息操作栏
                updateMsgRightView();
            }
        }
    }

    /**
     * initView runs first, so the local group and layout are current before updateGroup starts its
     * server fetch on a worker thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        updateGroup();
    }


    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * hide only takes the dialog off screen and keeps it for reuse, while the other paths call
     * dismiss.
     */
    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    /**
     * A null value is ignored. Otherwise the text is always cached, but it is only shown while the
     * info row is visible, which is not the case in the attention layout.
     */
    @Override
    public void updateGroupAbout(String groupInfo) {
        if (groupInfo != null) {
            groupInfoString = groupInfo;
            if (rlGroupInfo.getVisibility() == View.VISIBLE) {
                tvGroupInfoTip.setText(groupInfoString);
            }

        }

    }

    /**
     * Closes the screen through AppManager rather than by calling finish() directly, and sets no
     * result.
     */
    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Sets RESULT_OK with an empty intent before closing. A caller that used
     * startActivityForResult therefore sees success after the user has left the group.
     */
    @Override
    public void doResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        back();
    }

    /**
     * A null list is ignored. Otherwise the adapter gets the friends, the current group and its id
     * before it is told to redraw, and the same list is kept for the chooser screens.
     */
    @Override
    public void updateFriendList(List<FriendEntity> friendEntities) {
        if (friendEntities != null) {
            contactList = friendEntities;
            adapter.setFriendEntities(friendEntities);
            adapter.setGroup(group);
            adapter.setGroupId(groupId);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler serves every id in the annotation and chooses the action from the clicked view's
     * id.
     */
    @OnClick({R.id.clear_all_history, R.id.btn_exit_grp,
            R.id.tv_back, R.id.group_avatar_parent,
            R.id.rl_switch_block_groupmsg, R.id.rl_change_group_logo,
            R.id.rl_group_qrcode, R.id.rl_group_info,
            R.id.rl_group_detail, R.id.goto_next ,R.id.rl_group_eyeattentionmsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goto_next:
                Intent intentDetail = new Intent(this, ContactChooseActivity.class);
                intentDetail.putExtra(Constants.INTENT_ID, groupId);
                intentDetail.putExtra(Constants.INTENT_MSG, (Serializable) contactList);
                // The boolean tells ContactChooseActivity whether the current user owns the group.
                if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                    intentDetail.putExtra(Constants.INTENT_DIF, true);
                } else {
                    intentDetail.putExtra(Constants.INTENT_DIF, false);
                }
                startActivity(intentDetail);
                break;
            case R.id.rl_group_detail:
                // Only the owner opens the name editor, which receives the current name. Its
                // result returns under REQUEST_CODE_EDIT_GROUPNAME.
                if (group.getOwner() != null && !"".equals(group.getOwner()) && group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
                    startActivityForResult(new Intent(ChatGroupDetailActivity.this,
                            EditGroupNameActivity.class).putExtra(Constants.INTENT_MSG, group.getGroupName()), REQUEST_CODE_EDIT_GROUPNAME);
                }
                break;
            case R.id.rl_group_info:  //简介
                // The arrow's visibility serves as the owner check, because initView makes it
                // INVISIBLE for non-owners. Owners reach the editor with INTENT_DIF 2 and the
                // cached introduction.
                if (imgGotoChangeInfo.getVisibility() != View.INVISIBLE) {
                    Intent intentToChangeInfo = new Intent(this, EditSignActivity.class);
                    intentToChangeInfo.putExtra(Constants.INTENT_MSG, groupInfoString);
                    intentToChangeInfo.putExtra(Constants.INTENT_DIF, 2);
                    startActivityForResult(intentToChangeInfo, REQUEST_CODE_EDIT_INFO);
                }
                break;
            case R.id.rl_group_qrcode:
                Intent intent = new Intent(this, DimenCodeActivity.class);
                intent.putExtra(Constants.INTENT_ID, groupId);
                intent.putExtra(Constants.INTENT_DIF, 1);
                startActivity(intent);
                break;
            case R.id.rl_change_group_logo:
                showChangePhoto();
                break;
            case R.id.rl_switch_block_groupmsg:
                // The flag and the switch change first, and then the presenter is told the new
                // value. For example, a notified group (true) becomes false, the switch opens, and
                // groupMsgObtainStatueChange(false, groupId) is sent.
                isNotifyGroup = !isNotifyGroup;
                updateMsgRightView();
                mPresenter.groupMsgObtainStatueChange(isNotifyGroup, groupId);
                break;
            case R.id.rl_group_eyeattentionmsg:
                Intent intentToAttentionList = new Intent(this, AttentionMsgListActivity.class);
                intentToAttentionList.putExtra(Constants.INTENT_ID, groupId);
                intentToAttentionList.putExtra(Constants.INTENT_DIF,attentionMsg);
                startActivity(intentToAttentionList);
                break;
            case R.id.clear_all_history:
                // The dialog reports the user's choice through onResult, and the history is
                // cleared only when the user confirmed.
                new EaseAlertDialog(this, null, "清空聊天记录", null, new EaseAlertDialog.AlertDialogUser() {

                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            clearGroupHistory();
                        }
                    }
                }, true).show();
                break;
            case R.id.btn_exit_grp:
                exitGroup();
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
        }
    }

    /**
     * The switch shows the muted state. Receiving notifications (true) leaves it closed, and muted
     * (false) shows it open.
     */
    public void updateMsgRightView() {
        if (isNotifyGroup) {
            switchBtn.closeSwitch();
        } else {
            switchBtn.openSwitch();
        }
    }

    /**
     * Message what 0 closes the progress dialog, and what 5 shows a missing-group toast and closes
     * the screen. Both are sent two seconds late, by toggleBlockGroup and refreshMembers.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressDialog.dismiss();
            } else if (msg.what == 5) {
                ToastUtil.showToast("该群不存在");
                mPresenter.back();
            }
        }
    };

    /**
     * The SDK listener is removed so that the SDK no longer calls into this activity. The dismiss
     * and detach calls are wrapped so that a failure in them does not stop the unbind that
     * follows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (groupChangeListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        }
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            mPresenter.detachView();
        } catch (Exception e) {
        }
        ButterKnife.unbind(this);
    }

    /**
     * Only RESULT_OK results are handled. The progress dialog is created here if needed and shared
     * by the cases below. When languageBean is present, it replaces the "adding" and "renaming"
     * messages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String st1 = getResources().getString(R.string.being_added);
        String st4 = getResources().getString(R.string.are_empty_group_of_news);
        String st5 = getResources().getString(R.string.is_modify_the_group_name);
        String st6 = getResources().getString(R.string.Modify_the_group_name_successful);
        String st7 = getResources().getString(R.string.change_the_group_name_failed_please);
        if (languageBean != null) {
            st1 = languageBean.getMessage_being_added();
            st5 = languageBean.getMessage_modifying_group_name();
        }
        if (resultCode == RESULT_OK) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ChatGroupDetailActivity.this);
                progressDialog.setMessage(st1);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            switch (requestCode) {
                // The members chosen on the other screen arrive as newmembers. The dialog stays up
                // until the worker in addMembersToGroup has finished.
                case REQUEST_CODE_ADD_USER:// 添加群成员
                    final String[] newmembers = data
                            .getStringArrayExtra("newmembers");
                    progressDialog.setMessage(st1);
                    progressDialog.show();
                    addMembersToGroup(newmembers);
                    break;
                case REQUEST_CODE_EDIT_GROUPNAME: //修改群名称
                    final String returnData = data.getStringExtra(Constants.INTENT_MSG);
                    // An empty name does nothing. Otherwise the SDK rename runs on a worker
                    // thread, and back on the UI thread the detail row and the presenter request
                    // both use group.getGroupName() rather than returnData.
                    if (!TextUtils.isEmpty(returnData)) {
                        progressDialog.setMessage(st5);
                        progressDialog.show();

                        new Thread(new Runnable() {
                            public void run() {
                                EaseActionUtils.getInstance().
                                        updateGroupName(groupId, returnData);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        tvGroupDetailTip.setText(group.getGroupName());
                                        progressDialog.dismiss();
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("group_name", group.getGroupName());
                                        map.put("group_emchat_id", groupId);
                                        mPresenter.editGroupName(map);
                                    }
                                });
                            }
                        }).start();
                    }
                    break;
                // A gallery pick hands its content Uri to the crop screen. A missing intent or Uri
                // is ignored.
                case IMAGE_REQUEST_CODE:
                    if (data != null && data.getData() != null) {
                        startPhotoZoom(data.getData());

                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera wrote its picture to the fixed file named by getImageUri, so that
                    // same file is reopened here. Without mounted storage, only a toast is shown.
                    if (isSdcardExisting()) {
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        startPhotoZoom(Uri.fromFile(tempFile));

                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                    break;
                // The crop screen returns a file path. The three-argument editGroupName sends it
                // to the presenter along with the group id and the current name.
                case RESIZE_REQUEST_CODE:
                    //保存修改的头像
                    final String filePath = data.getStringExtra(Constants.INTENT_MSG);
                    mPresenter.editGroupName(filePath, groupId, group.getGroupName());
                    break;
                // The new introduction is sent with the current name and id, shown in the tip row,
                // and cached so that a later edit starts from it.
                case REQUEST_CODE_EDIT_INFO:
                    final String groupDetail = data.getStringExtra(Constants.INTENT_MSG);
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_about", groupDetail);
                    map.put("group_name", group.getGroupName());
                    map.put("group_emchat_id", groupId);
                    mPresenter.editGroupName(map);
                    tvGroupInfoTip.setText(data.getStringExtra(Constants.INTENT_MSG));
                    groupInfoString = groupDetail;
                    break;

            }
        }
    }

    /**
     * 更新群成员grid
     */
    private void refreshMembers() {
        // The grid is emptied first, so stale avatars disappear before the presenter is asked
        // about each member again.
        adapter.setFriendEntities(new ArrayList<FriendEntity>());
        adapter.notifyDataSetChanged();
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        // A group that has vanished locally triggers handler message 5 after two seconds, which
        // shows a toast and closes the screen.
        if (group == null) {
            handler.sendEmptyMessageDelayed(5, 2000);
        } else {
            // The members are copied into a new list before the loop. The total count goes to the
            // presenter, and each id not containing the substring jinyou gets its own
            // getFriendInfo request. For example, members a, b and xjinyou give a total of 3 but
            // only two lookups.
            List<String> members = new ArrayList<>();
            members.addAll(group.getMembers());
            mPresenter.setTotalMember(members.size());
            for (String member : members) {
                if (!member.contains("jinyou")) {
                    mPresenter.getFriendInfo(member);
                }
            }
        }
    }

    /**
     * Both the prompt and the action depend on btnExitGrp's label, which updateGroup sets to
     * group_dissolve for the owner and group_exit for everyone else. The group_exit label leads to
     * exitGrop, and any other label leads to deleteGrop. The prompt text is only set when
     * languageBean is present.
     */
    public void exitGroup() {
        String st2 = getResources().getString(R.string.is_quit_the_group_chat);
        String st3 = getResources().getString(R.string.chatting_is_dissolution);
        final DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
        if (languageBean != null) {
            if (btnExitGrp.getText().equals(getString(R.string.group_exit)))
                dialog.setString("确定要退出群组吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
            else
                dialog.setString("确定要解散群组吗?", getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        }
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // The dialog is created here if no earlier path has made it, and its message is
                // then set for the chosen action.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(ChatGroupDetailActivity.this);
                    progressDialog.setCanceledOnTouchOutside(false);
                }
                if (btnExitGrp.getText().equals(getString(R.string.group_exit))) {
                    progressDialog.setMessage(st2);
                    progressDialog.show();
                    exitGrop();
                } else {
                    progressDialog.setMessage(st3);
                    progressDialog.show();
                    deleteGrop();
                }

            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    /**
     * 清空群聊天记录
     */
    private void clearGroupHistory() {
        EaseActionUtils.getInstance().clearGroupRecord(group);
    }

    /**
     * 退出群
     */
    private void exitGrop() {
        // The SDK call runs off the UI thread. On success the dialog closes and doResult returns
        // RESULT_OK. On failure the screen stays open and shows the localized failure text
        // followed by the exception message.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EaseActionUtils.getInstance().exitGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            doResult();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), getResources().getString(
                                    R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 解散群
     */
    private void deleteGrop() {
        // The dialog is shown on the UI thread before the worker starts, and the worker's failure
        // paths dismiss it.
        showLoading();
        final String st7 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The presenter is called on this worker thread, and only when the SDK reports
                    // success and a user is stored. Otherwise the dialog closes; releasGroup has
                    // already shown why the SDK refused, and a thrown exception shows its message.
                    boolean doAction = EaseActionUtils.getInstance().releasGroup(groupId);
                    if (doAction) {
                        User user = MyApplication.getUser_2();
                        if (user != null)
                        {
                            Map<String, Object> map = new HashMap<>();
                            map.put("group_emchat_id", groupId);
                            mPresenter.releaseGroup(map);
                            return;
                            }
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), st7 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 增加群成员
     *
     * @param newmembers
     */
    private void addMembersToGroup(final String[] newmembers) {
        // The failure text is read on the UI thread before the worker starts, and the catch block
        // puts it in front of the exception message.
        final String st6 = getResources().getString(R.string.Add_group_members_fail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 创建者调用add method
                    if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                        // 调用sdk的add方法
                        EMClient.getInstance().groupManager().addUsersToGroup(groupId, newmembers);
                    } else {
                        // 一般成员调用invite method
                        EaseActionUtils.getInstance().groupInviteUser(groupId, newmembers,
                                BeanUtils.getInstance().getUserName(MyApplication.getUser_2(),
                                        0) + "邀请你加入群组:" + group.getGroupName());
                    }
                    // Runs only when the SDK call did not throw. The grid is then rebuilt and the
                    // count refreshed from the local group.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // 刷新ui
                            refreshMembers();
                            updateNumberView(group.getAffiliationsCount());
                            progressDialog.dismiss();
                        }
                    });
                } catch (final Exception e) {
                    // A failure closes the dialog and shows the failure message.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), st6 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * In the attention layout one member is left out of the count. For example, 5 affiliations
     * shows 4. Otherwise the count is shown against a fixed 500, so 5 shows 5/500.
     */
    public void updateNumberView(int currentNumber) {

        if (attentionMsg > 0) {
            tvGroupOwnerValue.setText(String.valueOf(currentNumber - 1));
        } else {
            tvGroupOwnerValue.setText(currentNumber + "/500");
        }
    }


    /**
     * Three of its callbacks do something. An accepted invitation rebuilds the grid on the UI
     * thread, and a removal or a destroyed group closes the screen. The other callbacks are empty.
     */
    private class GroupChangeListener implements EMGroupChangeListener {

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

        }

        @Override
        public void onApplicationReceived(String groupId, String groupName, String applyer, String reason) {

        }

        @Override
        public void onApplicationAccept(String groupId, String groupName, String accepter) {

        }

        @Override
        public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {

        }

        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
            // Posted to the UI thread because refreshMembers touches the adapter and the views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMembers();
                }
            });
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {

        }

        /**
         * Closes the screen with finish() and sets no result.
         */
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            finish();
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            finish();
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {

        }

    }

    /**
     * Reads the switch before changing it. If the switch is open, clockRecord runs and the switch
     * closes on success; if it is closed, unClockRecord runs and the switch opens. In every
     * branch, handler message 0 dismisses the dialog two seconds later, and a failure also shows a
     * toast.
     */
    private void toggleBlockGroup() {
        if (switchBtn.isSwitchOpen()) {
            final String st8 = getResources().getString(R.string.group_is_blocked);
            final String st9 = getResources().getString(R.string.group_of_shielding);
            EMLog.d(TAG, "change to block group msg");

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ChatGroupDetailActivity.this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(st8);
            progressDialog.show();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EaseActionUtils.getInstance().clockRecord(groupId);

                        runOnUiThread(new Runnable() {
                            public void run() {
                                switchBtn.closeSwitch();
                                handler.sendEmptyMessageDelayed(0, 2000);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                handler.sendEmptyMessageDelayed(0, 2000);
                                Toast.makeText(getApplicationContext(), st9, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        } else {
            EMLog.d(TAG, "change to unblock group msg");
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ChatGroupDetailActivity.this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(getString(R.string.Is_unblock));
            progressDialog.show();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EaseActionUtils.getInstance().unClockRecord(groupId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                switchBtn.openSwitch();
                                handler.sendEmptyMessageDelayed(0, 2000);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                handler.sendEmptyMessageDelayed(0, 2000);
                                Toast.makeText(getApplicationContext(), R.string.remove_group_of, Toast.LENGTH_LONG)
                                        .show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 更新群组
     */
    protected void updateGroup() {
        // Only the server fetch runs on the worker, and all view work is posted back to the UI
        // thread. Both catch blocks are empty, so a failed fetch leaves the screen as initView
        // drew it.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 从服务器获取当前群组的详情
                    EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                updateNumberView(group.getAffiliationsCount());
                                // 刷新ui
                                refreshMembers();
                                if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                                    // This label is what exitGroup compares against when choosing
                                    // between leaving and dissolving the group.
                                    btnExitGrp.setText(getString(R.string.group_dissolve));
                                } else {
                                    btnExitGrp.setText(getString(R.string.group_exit));
                                }
                                EMLog.d(TAG, "group msg is blocked:" + group.isMsgBlocked());
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }
    /**
     * This path and onBackPressed set RESULT_OK before finishing, whereas back() sets no result.
     */
    public void back(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    private static final int IMAGE_REQUEST_CODE = 6;
    private static final int CAMERA_REQUEST_CODE = 7;
    private static final int RESIZE_REQUEST_CODE = 8;
    /**
     * The camera writes to this fixed name in the external storage root, and onActivityResult
     * reads the picture back from the same name. Each capture overwrites the previous one.
     */
    private static final String IMAGE_FILE_NAME = "pinyou_group.jpg";

    /**
     * Taking a photo needs mounted external storage because the output goes to getImageUri, while
     * the gallery option asks for any openable image. Both options return through onActivityResult
     * and then go on to startPhotoZoom.
     */
    public void showChangePhoto() {
        PhotoUploadDialog dialog = new PhotoUploadDialog(this);
        dialog.setPhotoUpListener(new PhotoUploadDialog.PhotoUpLisenter() {

            @Override
            public void tackPhoto() {
                if (isSdcardExisting()) {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            getImageUri());
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    startActivityForResult(intent,
                            CAMERA_REQUEST_CODE);
                } else {
                    Toast.makeText(ChatGroupDetailActivity.this, "请插入sd卡",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void joinPhoto() {
                Intent intent = new Intent(
                        Intent.ACTION_GET_CONTENT);
				/* 指定开启系统相册的Action */
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }

            @Override
            public void cancel() {

            }

        });
        dialog.show();
    }

    /**
     * A null Uri is only logged. Otherwise the crop screen gets the image, INTENT_DIF 2 and the
     * group's name and id, and its result returns under RESIZE_REQUEST_CODE. Any exception thrown
     * while building or starting the intent is logged and dropped.
     */
    public void startPhotoZoom(Uri uri) {
        try {
            if (uri == null) {
                Log.d("url", "null");
            } else {
                Intent intent = new Intent(this, PickPhotoActivity.class);
                intent.putExtra("photoUrl", uri);
                intent.putExtra(Constants.INTENT_DIF, 2);
                intent.putExtra("group_name", group.getGroupName());
                intent.putExtra("group_emchat_id", groupId);
                startActivityForResult(intent, RESIZE_REQUEST_CODE);
            }
        } catch (Exception e) {
            Log.d("urlurl", e.toString());
        }
    }

    /*
	 * 获取保存图片的地址
	 */
    private Uri getImageUri() {
        return Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), IMAGE_FILE_NAME));
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    private boolean isSdcardExisting() {
        // Returns true only for MEDIA_MOUNTED, so read-only or absent storage counts as missing.
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


}
