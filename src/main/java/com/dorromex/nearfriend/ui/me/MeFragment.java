/*
 * Runs the user's own profile and settings tab on top of an injected MePresenter in a
 * view/presenter pair. Injection supplies the host activity and the presenter, and initUI then
 * binds the views, attaches this fragment as the presenter's view and fills the header. Taps are
 * routed by onClick: some open screens directly, and the rest ask the presenter, which calls back
 * one of the my* methods to launch the screen. Unread and related counts are re-requested whenever
 * the tab resumes, becomes visible or changes hidden state, and arrive through the update*
 * callbacks. Logging out goes through a confirmation dialog that clears the login flag, signs out
 * of Hyphenate and restarts at the login screen.
 */
package com.dorromex.nearfriend.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseFragment;
import com.dorromex.nearfriend.BaseWebViewActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.lookbigimgsingle.LookBigImgSingleActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.main.MainComponent;
import com.dorromex.nearfriend.ui.me.editInfo.EditInfoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editsign.EditSignActivity;
import com.dorromex.nearfriend.ui.me.megoldcoin.MyGoldCoinActivity;
import com.dorromex.nearfriend.ui.me.setting.SettingActivity;
import com.dorromex.nearfriend.ui.me.setting.account.AccountActivity;
import com.dorromex.nearfriend.ui.me.setting.languagechange.PWChooseActivity;
import com.dorromex.nearfriend.ui.news.message.pushmsg.PushMsgDetailActivity;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.utils.glide.GlideCatchUtil;

import javax.inject.Inject;

/**
 * Implements MeContract.View, so each public callback below may be invoked by MePresenter rather
 * than by the UI.
 */
public class MeFragment extends BaseFragment implements MeContract.View {
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.img_action)
    ImageView imgAction;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.div_view)
    View divView;
    @Bind(R.id.user_pic)
    SimpleDraweeView userPic;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_sign)
    TextView userSign;
    @Bind(R.id.setting_img)
    ImageView settingImg;
    @Bind(R.id.quit_button)
    Button quitButton;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.tv_new_version)
    TextView tvNewVersion;
    @Bind(R.id.group_me_about)
    LinearLayout groupMeAbout;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.tv_me_recommend_to_friend)
    TextView tvMeRecommendToFriend;
    /**
     * Host activity from the injector, used as the Intent context and for startActivity in most
     * navigation methods.
     */
    @Inject
    Activity activity;

    /**
     * Cached copy of MyApplication.getUser_2(), refreshed in initHeadView and on avatar taps. The
     * login checks in the my* methods test this cached value, not the current one.
     */
    User user;

    @Inject
    MePresenter mePresenter;
    @Bind(R.id.tv_me_safe_setting)
    TextView tvMeSafeSetting;
    @Bind(R.id.tv_me_clear)
    TextView tvMeClear;
    @Bind(R.id.tv_me_secrete_setting)
    TextView tvMeSecreteSetting;
    @Bind(R.id.tv_me_special_setting)
    TextView tvMeSpecialSetting;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.tv_usercenter)
    TextView tvUsercenter;
    @Bind(R.id.group_head_userinfo)
    RelativeLayout groupHeadUserinfo;
    @Bind(R.id.group_my_usercenter)
    RelativeLayout groupMyUsercenter;
    @Bind(R.id.tv_center_num)
    TextView tvCenterNum;
    @Bind(R.id.tv_push)
    TextView tvPush;
    @Bind(R.id.tv_push_num)
    TextView tvPushNum;
    @Bind(R.id.group_push)
    RelativeLayout groupPush;

    /**
     * Fills activity and mePresenter from MainComponent; initUI dereferences mePresenter, so
     * injection has to happen before it.
     */
    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_me;
    }

    /**
     * This fragment reads no arguments.
     */
    @Override
    public void getBundle(Bundle data) {

    }


    /**
     * The system can call this before injection has run, hence the null check on the presenter.
     * Counts are requested only when the tab becomes visible, and super is called after the
     * requests are queued.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("visiable", "me----fragment---visiable--" + isVisibleToUser);
        if (isVisibleToUser) {
            if (mePresenter!=null){
                mePresenter.getRelatedList();
                mePresenter.getNewsCount();
                mePresenter.getPushCount();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Views must be bound before attachView and initHeadView, because presenter callbacks write
     * straight into the bound fields.
     */
    @Override
    public void initUI(View mainView) {
        ButterKnife.bind(this, mainView);
        mePresenter.attachView(this);
        showContent(true);
        initLangView();
        mePresenter.initHeadView();
    }

    /**
     * Currently empty; it is kept as a call point in initUI.
     */
    public void initLangView() {
    }

    /**
     * Re-reads the header and all three counts on each resume, so changes made in screens launched
     * from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("visiable", "me----fragment---resume--" + isResumed());
        mePresenter.initHeadView();
        mePresenter.getRelatedList();
        mePresenter.getNewsCount();
        mePresenter.getPushCount();//推送消息未读数量
    }


    @Override
    public void initData() {
    }

    /**
     * Fires the same three refreshes whether the fragment is being hidden or shown, and any
     * exception they throw is ignored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("visiable", "me----fragment---hidden--" + hidden);
        super.onHiddenChanged(hidden);
        try {
            if (mePresenter != null) {
                mePresenter.getRelatedList();
                mePresenter.getNewsCount();
                mePresenter.getPushCount();//推送消息未读数量
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the title bar and, when a user is cached, the header. The name goes through
     * BeanUtils with 8 as its length argument, and the avatar URI is loaded by Fresco. A signature
     * that is null or empty shows the placeholder string; otherwise the signature is shown after
     * the label. With no user, the name, avatar and signature views keep whatever they showed
     * before.
     */
    @Override
    public void initHeadView() {
        tvBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.me_nearfriend));
        tvTitle.setVisibility(View.VISIBLE);
        user = MyApplication.getUser_2();
        if (user != null) {
            userName.setText(BeanUtils.getInstance().getUserName(user, 8));
            userPic.setImageURI(Uri.parse(BeanUtils.getInstance().getUserAvatar(user)));
            if (user.getUser_signature() != null && !"".equals(user.getUser_signature())) {
                userSign.setText(getString(R.string.me_sign) + user.getUser_signature());
            } else {
                userSign.setText(getString(R.string.me_sing_null));
            }
        }
    }


    /**
     * This id list must match the listeners attached in MeFragment$$ViewBinder. Quit, avatar and
     * push open their targets directly; every other id goes through the presenter, which calls
     * back the matching my* method.
     */
    @OnClick({R.id.quit_button, R.id.user_pic, R.id.group_head_userinfo, R.id.tv_me_recommend_to_friend, R.id.tv_feedback, R.id.group_me_about, R.id.tv_me_clear, R.id.tv_wallet, R.id.tv_me_special_setting, R.id.tv_me_secrete_setting, R.id.tv_me_safe_setting, R.id.group_my_usercenter, R.id.group_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quit_button:
                showLogout();
                break;
            case R.id.user_pic://查看大图
                // Reloads the user so the large image shows the current avatar; nothing happens
                // when no one is logged in.
                user = MyApplication.getUser_2();
                if (user != null) {
                    Intent intentLookBig = new Intent(activity, LookBigImgSingleActivity.class);
                    intentLookBig.putExtra(Constants.INTENT_MSG, user.getUser_logo());
                    activity.startActivity(intentLookBig);
                }
                break;
            case R.id.group_head_userinfo:
                mePresenter.myInfo();
                break;

            case R.id.group_my_usercenter:
                mePresenter.myUserCenter();
                break;
            case R.id.tv_wallet:
                mePresenter.myWallet();
                break;
            case R.id.tv_me_special_setting:
                mePresenter.mySettingSpecial();
                break;
            case R.id.tv_me_secrete_setting:
                mePresenter.mySettingSecrete();
                break;

            case R.id.tv_me_safe_setting:
                mePresenter.mySettingSafe();
                break;

            case R.id.tv_me_clear:
                mePresenter.myClearAll();
                break;

            case R.id.tv_me_recommend_to_friend:
                mePresenter.myRecommend();
                break;
            case R.id.group_push://推送
                Intent intentPush = new Intent(activity, PushMsgDetailActivity.class);
                startActivity(intentPush);
                break;

            case R.id.tv_feedback:
                mePresenter.myFeedBack();
                break;

            case R.id.group_me_about:
                mePresenter.myAbout();
                break;
        }
    }

    /**
     * Shows a please-log-in toast instead of navigating when the cached user is null; the wallet,
     * user center, recommend and two setting entries follow the same rule.
     */
    @Override
    public void myInfo() {
        if (user != null) {
            startActivity(new Intent(getActivity(), EditInfoActivity.class));
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    @Override
    public void myUserCenter() {
        if (user != null) {
            Intent intent = new Intent(activity, UserCenterActivity.class);
            intent.putExtra(Constants.INTENT_ID, user.getUser_id());
            // Passes the badge text along with the user id. This is an empty string whenever the
            // badge is hidden, because updateUserCenterCount clears it.
            intent.putExtra(Constants.INTENT_MSG, tvCenterNum.getText().toString().trim());
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    @Override
    public void mySettingSpecial() {
        if (user != null) {
            Intent intent = new Intent(activity, SettingActivity.class);
            intent.putExtra(Constants.INTENT_DIF, 16);// 特权
            startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    @Override
    public void mySettingSecrete() {
        if (user != null) {
            Intent intent = new Intent(activity, SettingActivity.class);
            intent.putExtra(Constants.INTENT_DIF, 15);// 秘密
            startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    /**
     * Unlike the neighbouring entries, the account screen opens without a login check.
     */
    @Override
    public void mySettingSafe() {//账号
        Intent intent = new Intent(activity, AccountActivity.class);
        startActivity(intent);
    }

    /**
     * Shows a progress dialog, clears Glide's memory cache and Fresco's caches, then waits a fixed
     * 2000 ms before hiding the dialog and showing the done toast. The delay does not depend on
     * how long the clearing actually took.
     */
    @Override
    public void myClearAll() {//清理
        showLoadingDialog(getActivity(), "清理缓存中...");
        GlideCatchUtil.getInstance().clearCacheMemory();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearCaches();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.hide();
                }
                ToastUtil.showToast("清理完成");
            }
        }, 2000);
    }

    private void showCacheSize() {
    }

    /**
     * Reuses the signature editor screen, with INTENT_DIF set to 3, as the feedback form.
     */
    @Override
    public void myFeedBack() {//反馈
        Intent intent = new Intent(activity, EditSignActivity.class);
        intent.putExtra(Constants.INTENT_DIF, 3);
        activity.startActivity(intent);
    }

    /**
     * Opens the shared web view screen, passing the page address and a localized title as the
     * "url" and "title" extras.
     */
    @Override
    public void myAbout() {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://app.example/index.php/Home/Index/about");
        intent.putExtra("title", activity.getString(R.string.abourt));
        startActivity(intent);
    }

    @Override
    public void myWallet() {
        if (user != null) {
            Intent intent = new Intent(getActivity(), MyGoldCoinActivity.class);
            getActivity().startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    @Override
    public void myRecommend() {
        if (user != null) {
            Intent intent = new Intent(activity, PWChooseActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    /**
     * Null, empty and "0" all hide the badge and clear its text; for example "5" shows the badge
     * reading 5, while "0" leaves it gone and blank.
     */
    @Override
    public void updateUserCenterCount(String count) {
        if (count != null && !"".equals(count) && !"0".equals(count)) {
            tvCenterNum.setVisibility(View.VISIBLE);
            tvCenterNum.setText(count);
        } else {
            tvCenterNum.setVisibility(View.GONE);
            tvCenterNum.setText("");
        }
    }

    /**
     * Uses the same null, empty or "0" rule as the user center badge, and also toggles the tab tip
     * on the host. The host must be a MainActivity for the cast to succeed. The hidden branch
     * leaves the old text in place.
     */
    @Override
    public void updatePushCount(String count) {
        if (count != null && !"".equals(count) && !"0".equals(count)) {
            ((MainActivity) getActivity()).showTipPush(true);
            tvPushNum.setVisibility(View.VISIBLE);
            tvPushNum.setText(count);
        } else {
            tvPushNum.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showTipPush(false);
        }
    }

    @Override
    public void updateNewVersionView() {
    }

    /**
     * Lets the presenter trigger the same confirmation dialog as the quit button.
     */
    @Override
    public void myLoginOut() {
        showLogout();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
    }




    /**
     * Dismisses the dialog, unbinds the views and detaches the presenter, in that order. Because
     * one catch covers all three steps, an exception in an earlier step skips the later ones
     * silently.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ButterKnife.unbind(this);
            mePresenter.detachView();
        } catch (Exception e) {
        }
    }


    /**
     * Cancel does nothing. Confirm clears the saved login flag and starts an asynchronous
     * Hyphenate logout whose callbacks are empty. It then opens LoginActivity and finishes every
     * tracked activity without waiting for the IM logout result.
     */
    private void showLogout() {
        CenterActionDialog dialog = new CenterActionDialog(getActivity());
        dialog.setActionString(activity.getString(R.string.tip_quit), getString(R.string.pickerview_submit), getString(R.string.pickerview_cancel));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                SettingPrefUtil.setisLogin(getActivity(), false);
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
                //跳转界面
                Intent intent = new Intent(getActivity().getApplicationContext(),
                        LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

}
