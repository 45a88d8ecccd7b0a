/*
 * Per-contact chat settings screen built from a FriendEntity passed in the launching Intent.
 * Clicks are forwarded to the presenter's like-named methods. The View methods here do the UI
 * work: dialogs, icons and visibility. They call presenter actions such as addFriendAlia,
 * dynamicAllow, actionBlack and complaint. contactBean is the state they share, and its string
 * flags is_friend, no_let_see and friend_state, each "1" for on, decide which rows show and which
 * action follows. Those flags are rewritten locally after an action. initUiAndListener binds views
 * before the presenter is attached and asked for initData and initView.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.ComplaintDialog;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.EditNameDialog;
import com.dorromex.nearfriend.dialog.InvitDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose.ContactChooseActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChatDetailInfoActivity extends BaseActivity implements ChatDetailInfoContract.View{
    @Inject
    ChatDetailInfoPresenter mPresenter;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.group_name)
    LinearLayout groupName;
    @Bind(R.id.group_recomment)
    LinearLayout groupRecomment;
    @Bind(R.id.img_dynamic)
    ImageView imgDynamic;
    @Bind(R.id.group_right_dynamic)
    LinearLayout groupRightDynamic;
    @Bind(R.id.img_black)
    ImageView imgBlack;
    @Bind(R.id.group_black)
    LinearLayout groupBlack;
    @Bind(R.id.group_complaint)
    LinearLayout groupComplaint;
    /**
     * Contact being shown, read from the Intent in initData; no_let_see and friend_state are
     * changed in place as actions complete.
     */
    FriendEntity contactBean;
    int dif;
    /**
     * Request codes matched in onActivityResult; recommentTo starts the contact picker with
     * REQUEST_RECOMMENT.
     */
    private final int  REQUEST_REMARK=1;
    private final int  REQUEST_USERCENTER=2;
    private final int  REQUEST_RECOMMENT=3;
    @Override
    public int initContentView() {
        return R.layout.activity_chatdetail_info;
    }

    @Override
    public void initInjector() {
            DaggerChatDetailInfoComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .build().inject(this);
    }
    /**
     * Set true in initData only when is_friend is exactly "1"; otherwise it stays false and
     * initView hides the friend-only rows.
     */
    boolean isFriend;
    @Override
    public void initUiAndListener() {
        // Views must be bound before the presenter runs initView, which touches the bound fields.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initData();
        mPresenter.initView();
    }

    @Override
    public void initView() {
        // Friends see the alias, recommend, dynamic and blacklist rows, while non-friends see only
        // the complaint row, which is never hidden here.
        if(isFriend){
            groupBlack.setVisibility(View.VISIBLE);
            groupRecomment.setVisibility(View.VISIBLE);
            groupRightDynamic.setVisibility(View.VISIBLE);
            groupName.setVisibility(View.VISIBLE);
            // A no_let_see of "1" shows the on icon; null, empty or any other value shows the off
            // icon.
            if(contactBean!=null&&contactBean.getNo_let_see()!=null&&!"".equals(contactBean.getNo_let_see())&&
                    "1".equals(contactBean.getNo_let_see())){
                imgDynamic.setImageResource(R.mipmap.btn_vedio_on);
            }else {
                imgDynamic.setImageResource(R.mipmap.btn_vedio_off);
            }
            // contactBean cannot be null in this branch, because isFriend is set only when it is
            // non-null.
            if(contactBean.getFriend_alias()!=null){
                tvName.setText(contactBean.getFriend_alias());
            }
        }else {
            groupBlack.setVisibility(View.GONE);
            groupRecomment.setVisibility(View.GONE);
            groupRightDynamic.setVisibility(View.GONE);
            groupName.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
          contactBean=(FriendEntity) getIntent().getSerializableExtra(Constants.INTENT_MSG);
        dif= getIntent().getIntExtra(Constants.INTENT_DIF,10);
        // Only the exact string "1" marks a friend; "0", null or a missing extra leave isFriend
        // false.
        if(contactBean!=null&&contactBean.getIs_friend()!=null&&!"".equals(contactBean.getIs_friend())&&"1".equals(contactBean.getIs_friend()))
            isFriend=true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void back() {
      AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void doResult() {
        // Result code 1 with an empty Intent is returned to the caller before the presenter is
        // asked to go back; this path is taken after a REQUEST_USERCENTER result.
        setResult(1,new Intent());
        mPresenter.back();
    }
    /**
     * Prefills the dialog with the current alias. On confirm it shows the new text at once and
     * sends it with the contact's user_id, so the label changes even before the presenter call
     * completes.
     */
    @Override
    public void editAli() {
        EditNameDialog dialog=new EditNameDialog(this);
        if(contactBean.getFriend_alias()!=null)
        dialog.setEditTipString(contactBean.getFriend_alias());
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                final String aliString=dialog.getNameStr();
                tvName.setText(aliString);
                mPresenter.addFriendAlia(contactBean.getUser_id(),aliString);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    @Override
    public void recommentTo() {
        // The choice comes back in onActivityResult under REQUEST_RECOMMENT as a FriendEntity
        // extra.
        Intent intent=new Intent(this, ContactChooseActivity.class);
        startActivityForResult(intent,REQUEST_RECOMMENT);
    }
    /**
     * 朋友圈设置
     */
    @Override
    public void dynamicSet() {
        // A current value of "1" sends 1 and anything else sends 2, keyed by user_friend_id; the
        // local flag and icon change only when updateDynamicAllow is called.
        if(contactBean.getNo_let_see()!=null&&!"".equals(contactBean.getNo_let_see())&&
                "1".equals(contactBean.getNo_let_see())){
            mPresenter.dynamicAllow(contactBean.getUser_friend_id(),1);
        }else {
            mPresenter.dynamicAllow(contactBean.getUser_friend_id(),2);
        }
    }

    /**
     * 黑名单设置
     */
    @Override
    public void blackSet() {
        // A friend_state of "1" is treated as blacklisted, so the prompt offers removal; null or
        // any other value offers adding, and onDialogDif asks for confirmation.
        final String userString;
        if(contactBean.getFriend_state()!=null){
            if("1".equals(contactBean.getFriend_state())){
                userString=getString(R.string.echat_tip_removefromblack);
            }else {
                userString=getString(R.string.echat_tip_movetoblack);

            }
        }else {
            userString=getString(R.string.echat_tip_movetoblack);
        }
            onDialogDif(userString);
    }

    /**
     * 投诉恶意
     */
    @Override
    public void complaint() {
        ComplaintDialog complaintDialog=new ComplaintDialog(this);
        complaintDialog.setOnActionListener(new ComplaintDialog.ActionListenter() {
            @Override
            public void getContent(String s) {
                // The complaint text is sent with the contact's user_id, not user_friend_id.
                mPresenter.complaint(contactBean.getUser_id(),s);
            }

            @Override
            public void onCancle() {

            }
        });
        complaintDialog.show();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
    @Override
    public void updateDynamicAllow() {

        // Flips the local flag between "1" and empty and swaps the icon, so the next dynamicSet
        // sends the opposite type; for example "1" becomes "" and the next call sends 2.
        if(contactBean.getNo_let_see()!=null&&!"".equals(contactBean.getNo_let_see())&&
                "1".equals(contactBean.getNo_let_see())){
            contactBean.setNo_let_see("");
            imgDynamic.setImageResource(R.mipmap.btn_vedio_off);
        }else {
            contactBean.setNo_let_see("1");
            imgDynamic.setImageResource(R.mipmap.btn_vedio_on);
        }

    }
    @OnClick({R.id.group_name, R.id.group_recomment, R.id.img_dynamic, R.id.img_black,R.id.group_complaint,R.id.tv_back})
    public void onClick(View view) {
        // Each id goes to the presenter method of the same name; any other id does nothing.
        switch (view.getId()) {
            case R.id.group_name:
                mPresenter.editAli();
            break;
            case R.id.img_dynamic:
                mPresenter.dynamicSet();
                break;
            case R.id.img_black:
                mPresenter.blackSet();
                break;
            case R.id.group_recomment:
                mPresenter.recommentTo();
                break;
            case R.id.group_complaint:
                mPresenter.complaint();
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls share one try, so an exception from either is swallowed; if detachView
        // throws, the dismiss is skipped, but unbinding below still runs.
        try {
            mPresenter.detachView();
            progressDialog.dismiss();
        }catch (Exception e){}
        ButterKnife.unbind(this);
    }
    public void  onDialogDif(String tipString){
        DeleteBottomeDialog dialog=new DeleteBottomeDialog(this);
        dialog.setString(tipString,getString(R.string.pickerview_submit),getString(R.string.pickerview_cancel));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                // Confirming passes the contact's chat-service user name, not one of the app's
                // numeric ids.
                if(contactBean!=null)
                    moveToBlackOrNot(contactBean
                            .getUser_emchat_name());
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();

    }
    /**
     * 拉黑
     */
    public void moveToBlackOrNot(String chatusername){
        // For "1" the contact is removed from the blacklist and marked "0", and the server gets
        // type 2 only if that removal returned true; otherwise it is added with type 1 on the same
        // condition.
        if(contactBean.getFriend_state()!=null){
            if("1".equals(contactBean.getFriend_state())){
              boolean doAction= EaseActionUtils.getInstance().removeFromBlack(chatusername);
                // The local flag changes even when the chat-side call returns false, so the next
                // prompt flips either way.
                contactBean.setFriend_state("0");
                if(doAction){
                    Map<String,Object> map=new HashMap<>();
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // user_friend_id; unlike the branch below, these paths do not check it first.
                    map.put("user_friend_id",Integer.parseInt(contactBean.getUser_friend_id()));
                    map.put("type",2);
                    mPresenter.actionBlack(map);
                }
            }else {
               boolean doAction= EaseActionUtils.getInstance().addToBlack(chatusername);
                contactBean.setFriend_state("1");
                if(doAction){
                    Map<String,Object> map=new HashMap<>();
                    map.put("user_friend_id",Integer.parseInt(contactBean.getUser_friend_id()));
                    map.put("type",1);
                    mPresenter.actionBlack(map);
                }
            }
        }else {
            // With no state recorded the contact is added and marked "1", and the server is told
            // with type 1 whenever user_friend_id is present, whatever addToBlack returned.
            EaseActionUtils.getInstance().addToBlack(chatusername);
            contactBean.setFriend_state("1");
            if(contactBean.getUser_friend_id()!=null){
                Map<String,Object> map=new HashMap<>();
                map.put("user_friend_id",Integer.parseInt(contactBean.getUser_friend_id()));
                map.put("type",1);
                mPresenter.actionBlack(map);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent skips every case, and resultCode is never checked.
        if(data!=null){
          switch (requestCode){
              case REQUEST_REMARK:

                  break;
              // Passes result 1 up to this screen's own caller and then closes the screen.
              case REQUEST_USERCENTER:
                  mPresenter.doResult();
                  break;
              case REQUEST_RECOMMENT:
                  FriendEntity friendEntity=(FriendEntity)data.getSerializableExtra(Constants.INTENT_MSG);
                  showInviteDialog(friendEntity);
                  break;
          }

        }
    }
    /**
     * The card shown is the current contact, and on confirm it is sent as a custom message to the
     * picked contact's chat user name; nothing is sent if the pick is null.
     */
    private void showInviteDialog(final FriendEntity friendEntity) {
        InvitDialog dialog=new InvitDialog(this);
        dialog.setFriendEntity(contactBean);
        dialog.setCardString(BeanUtils.getInstance().getFriendName(contactBean));
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {
                if(friendEntity!=null)
                    EaseActionUtils.getInstance().sendCustomeMsg(friendEntity.getUser_emchat_name(),contactBean);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

}
