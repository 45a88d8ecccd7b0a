/*
 * Shows one paid message: the author's name, avatar, time, text and an image grid. The message
 * comes either as a serialized extra, drawn at once, or as a numeric id extra. The id makes the
 * presenter load the message and redraw later through updateView. Tapping the avatar opens the
 * current user's own center page when the message is theirs, and otherwise a chat with the author.
 * The back button asks the presenter to finish the activity.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.GridView.NotScrollGridView;
import com.dorromex.nearfriend.dialog.DeleteBottomeDialog;
import com.dorromex.nearfriend.dialog.OnActionListener;
import com.dorromex.nearfriend.entity.EyeCatchingBaseEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.utils.StringUtil;

import java.util.List;

import javax.inject.Inject;

public class MsgDetailActivity extends BaseActivity implements MsgDetailContract.View {

    @Inject
    MsgDetailPresenter mPresenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.user_pic)
    SimpleDraweeView userPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.content_view)
    TextView contentView;
    @Bind(R.id.custom_gv)
    NotScrollGridView customGv;
    @Inject
    PhotoAdapter adapter;
    @Bind(R.id.group_scroll)
    ScrollView groupScroll;
    /**
     * Image URLs parsed from the message's imgurl JSON array. Set only when that string looks like
     * an array.
     */
    List<String> imgList;
    /**
     * The message last shown. It is null until updateView receives one, and the avatar click does
     * nothing while it is null.
     */
    EyeCatchingBaseEntity.ResultBean msgEntity;



    @Override
    public int initContentView() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component and the activity module, then fills
        // mPresenter and adapter.
        DaggerMsgDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

    }

    @Override
    public void initUiAndListener() {
        // Views must be bound and the presenter attached before getMsgInfo, because it calls
        // straight back into the view through showLoading.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        // The id arrives as a string extra and must parse as a decimal integer. Without it nothing
        // is loaded; a message passed whole (INTENT_MSG, from the chat banner) is shown as given.
        String msgId = getIntent().getStringExtra(Constants.INTENT_ID);
        if (msgId!=null)
            mPresenter.getMsgInfo(Integer.parseInt(msgId));
        mPresenter.initView();
        // updateView ignores a null INTENT_MSG extra. When both extras are present, the passed
        // message is drawn now and then replaced by the loaded one when it arrives.
        updateView((EyeCatchingBaseEntity.ResultBean) getIntent().getSerializableExtra(Constants.INTENT_MSG));


    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        // Detaching cancels any pending load, so its callback cannot reach this finished activity.
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.tv_detail_msg));

    }

    @Override
    public void updateView(EyeCatchingBaseEntity.ResultBean entity) {
        // Each field is set only when its value is non-empty. A missing value leaves the earlier
        // text in place, which matters when a loaded message replaces a passed one.
        if (entity!=null){
            msgEntity=entity;
            if (!StringUtil.isEmpty(msgEntity.getUser_nick_name()))
                tvName.setText(msgEntity.getUser_nick_name());
            if (!StringUtil.isEmpty(msgEntity.getMessage()))
                contentView.setText(msgEntity.getMessage());
            if (!StringUtil.isEmpty(msgEntity.getCreate_time()))
                tvTime.setText(msgEntity.getCreate_time());
            if (!StringUtil.isEmpty(msgEntity.getUser_logo_thumb()))
                userPic.setImageURI(Uri.parse(msgEntity.getUser_logo_thumb()));

            //图片
            if (msgEntity.getImgurl()!=null&&msgEntity.getImgurl().contains("[")&&msgEntity.getImgurl().contains("]")){
                // The bracket check is only a shape test before parsing. For example, ["a.jpg"]
                // gives a one-item list, while a string without brackets leaves the grid as it
                // was.
                imgList = JSON.parseArray(msgEntity.getImgurl(),
                        String.class);
                adapter.setPhotoList(imgList);
                // The adapter is set again on every update so the grid picks up the new list.
                customGv.setAdapter(adapter);
            }




        }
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
    public void back() {
        // Finishing is delegated to AppManager's finishActivity.
        AppManager.getAppManager().finishActivity(this);

    }



    private void showDeleteTipDialog() {
        DeleteBottomeDialog dialog = new DeleteBottomeDialog(this);
        if (languageBean!=null)
            dialog.setString(languageBean.getFound_sure_want_delete_information(),languageBean.getMain_delete(),languageBean.getMessage_cancel());
        dialog.setOnActionListener(new OnActionListener() {
            @Override
            public void doAction() {


            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    @OnClick({R.id.tv_back,R.id.user_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mPresenter.back();
                break;
            case R.id.user_pic:
                // With no message shown there is no author to open.
                if (msgEntity==null)
                    break;
                User user=MyApplication.getUser_2();
                // The message counts as the user's own only when a cached user with an id matches
                // the message's user_id. Any other case, including no cached user, opens a chat
                // with the author.
                if (user!=null&&user.getUser_id()!=null&&msgEntity.getUser_id().equals(user.getUser_id())){
                    //自己的主页
                    Intent intent =new Intent(this, UserCenterActivity.class);
                    // Both targets receive a user id under INTENT_ID.
                    intent.putExtra(Constants.INTENT_ID,user.getUser_id());
                    startActivity(intent);

                }else{
                    //别人的消息
                    Intent intent =new Intent(this, ChatDetailActivity.class);
                    intent.putExtra(Constants.INTENT_ID,msgEntity.getUser_id());
                    startActivity(intent);

                }
                break;
        }
    }
}
