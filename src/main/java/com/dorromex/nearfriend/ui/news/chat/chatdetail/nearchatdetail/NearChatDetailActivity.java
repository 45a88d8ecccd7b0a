/*
 * Shows a chat's settings: a grid of member avatars, a member count, a message-receiving switch,
 * and rows to clear history, pick contacts and open an attention message list. initInjector has to
 * run before initUiAndListener, because the latter uses the injected presenter and adapter. The
 * presenter reports back through the contract methods: updateFriendList fills the grid and keeps
 * contactList, and the switch state lives in toReceiveMsg, which changeMsgReceiveRight and
 * setMsgReceivedStatues both copy onto the switch.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.MyGridView;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail.GridAvatarAdapter;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose.ContactChooseActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist.AttentionMsgListActivity;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 *
 * 聊天设置
 */

public class NearChatDetailActivity extends BaseActivity implements NearChatDetailContract.View{

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.goto_next)
    ImageView gotoNext;
    @Bind(R.id.tv_group_owner)
    TextView tvGroupOwner;
    @Bind(R.id.tv_group_owner_value)
    TextView tvGroupOwnerValue;
    @Bind(R.id.rl_group_owner)
    RelativeLayout rlGroupOwner;
    @Bind(R.id.group_user)
    ViewGroup groupUser;
    @Bind(R.id.tv_close_msg_accept)
    TextView tvCloseMsgAccept;
    @Bind(R.id.switch_btn)
    EaseSwitchButton switchBtn;
    @Bind(R.id.rl_switch_block_groupmsg)
    RelativeLayout rlSwitchBlockGroupmsg;
    @Bind(R.id.group_clear)
    RelativeLayout groupClear;
    @Bind(R.id.tv_eyeattentionmsg)
    TextView tvEyeattentionmsg;
    @Bind(R.id.rl_group_eyeattentionmsg)
    RelativeLayout rlGroupEyeattentionmsg;
    @Inject
    NearChatDetailPresenter mPresenter;
    @Inject
    GridAvatarAdapter adapter;
    /**
     * Starts as true, so initView opens the switch until the presenter sets or flips the flag.
     */
    boolean toReceiveMsg = true;

    @Override
    public int initContentView() {
        return R.layout.activity_nearchatgroupdetail;
    }

    @Override
    public void initInjector() {
        // Builds the per-activity component from the application component and the activity
        // module, and fills mPresenter and adapter.
        DaggerNearChatDetailComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound before the presenter is attached, because the presenter's calls into
        // this view touch those fields.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initData();
        mPresenter.initView();
    }

    @Override
    public void initData() {
        // Fetching the member list is left to the presenter; this activity only shows the list
        // once it comes in through updateFriendList.
        mPresenter.getFriendInfo();
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("聊天成员");
        gridview.setAdapter(adapter);
        // Touching an empty area of the grid opens the same contact chooser as the goto_next row.
        // It passes the current contactList, which is still null if no list has arrived yet.
        gridview.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                Intent intentDetail = new Intent(NearChatDetailActivity.this, ContactChooseActivity.class);
                intentDetail.putExtra(Constants.INTENT_MSG, (Serializable) contactList);
                intentDetail.putExtra(Constants.INTENT_DIF, false);
                startActivity(intentDetail);
            }
        });
        // The member area stays hidden, with a count of "0", until updateFriendList receives a
        // non-null list.
        groupUser.setVisibility(View.GONE);
            // 数量
        tvGroupOwnerValue.setText("0");
        if(toReceiveMsg){
            switchBtn.openSwitch();
        } else {
            switchBtn.closeSwitch();
        }
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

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
    public void changeMsgReceiveRight() {
        // Flips the flag and the switch together; for example, true becomes false and the switch
        // is closed.
        toReceiveMsg = !toReceiveMsg;
        if(toReceiveMsg){
            switchBtn.openSwitch();
        } else {
            switchBtn.closeSwitch();
        }
    }

    @Override
    public void setMsgReceivedStatues(boolean toReceiveMsg){
        // Unlike changeMsgReceiveRight, this sets the given value instead of flipping the current
        // one.
        this.toReceiveMsg = toReceiveMsg;
        if(toReceiveMsg){
            switchBtn.openSwitch();
        } else {
            switchBtn.closeSwitch();
        }
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void doResult() {
        // Reports RESULT_OK with an empty intent to the caller, then closes through back() and the
        // app's activity manager.
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        back();
    }
    /**
     * Null until a non-null list arrives through updateFriendList; both ways into the contact
     * chooser pass it as an extra.
     */
    List<FriendEntity> contactList;
    @Override
    public void updateFriendList(List<FriendEntity> friendEntities) {
        // A null list is ignored and the last shown state stays. For example, a list of 3 friends
        // shows the member area, sets the count to "3" and refreshes the grid.
        if (friendEntities != null){
            groupUser.setVisibility(View.VISIBLE);
            contactList = friendEntities;
            tvGroupOwnerValue.setText(String.valueOf(friendEntities.size()));
            adapter.setFriendEntities(friendEntities);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A single handler covers all five clickable ids and tells them apart by view id.
     */
    @OnClick({R.id.group_clear, R.id.goto_next, R.id.rl_switch_block_groupmsg, R.id.rl_group_eyeattentionmsg, R.id.tv_back})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.group_clear:
                // Clears the conversation named by the literal argument, but only after the user
                // confirms in the dialog; cancelling does nothing.
                new EaseAlertDialog(NearChatDetailActivity.this, null, "清空聊天记录", null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if(confirmed){
                            EaseActionUtils.getInstance().clearConvesition("jinyou");
                            ToastUtil.showToast("清除成功");
                        }
                    }
                }, true).show();
                break;
            case R.id.goto_next:
                Intent intentDetail = new Intent(NearChatDetailActivity.this, ContactChooseActivity.class);
                intentDetail.putExtra(Constants.INTENT_MSG, (Serializable) contactList);
                intentDetail.putExtra(Constants.INTENT_DIF, false);
                startActivity(intentDetail);
                break;
            case R.id.rl_switch_block_groupmsg:
                // Hands the current flag to the presenter; nothing in this handler changes the
                // switch, which moves only when the presenter calls changeMsgReceiveRight or
                // setMsgReceivedStatues.
                mPresenter.updateMsgRight(toReceiveMsg);
                break;
            case R.id.rl_group_eyeattentionmsg:
                Intent intentToAttentionList = new Intent(NearChatDetailActivity.this, AttentionMsgListActivity.class);
                // INTENT_DIF is passed here as the int 0, while the contact chooser gets it as the
                // boolean false under the same key.
                intentToAttentionList.putExtra(Constants.INTENT_DIF, 0);
                startActivity(intentToAttentionList);
                break;
            case R.id.tv_back:
                // Going back is routed through the presenter, unlike onBackPressed, which finishes
                // directly.
                mPresenter.back();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from dismissing the dialog or detaching the presenter is swallowed, so
        // ButterKnife.unbind still runs.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        }catch (Exception e){
        }
        ButterKnife.unbind(this);
    }

    public void back(View view) {
        // Finishes directly with RESULT_OK, without going through AppManager as back() does.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key also reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

}
