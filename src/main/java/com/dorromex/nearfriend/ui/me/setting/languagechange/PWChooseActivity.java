/*
 * Screen for recommending the app to friends. It shows the user's own recommend code, and a long
 * press on the code offers to copy it to the clipboard. The code can be shared through WeChat or
 * QQ using ShareUtils, or the contacts screen can be opened. initUiAndListener relies on
 * mPresenter having been injected by initInjector before it binds views and attaches the
 * presenter. Share clicks show the progress dialog; the share callbacks, a main-thread handler and
 * onPause hide it. onDestroy dismisses the dialog, detaches the presenter and unbinds the views.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.LanguageIndex;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.news.maillist.LnContactsActivity;
import com.dorromex.nearfriend.utils.share.ShareUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PWChooseActivity extends BaseActivity implements PWChooseContract.View ,PlatformActionListener{

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Inject
    PWChoosePresenter mPresenter;

    @Bind(R.id.tv_recommendcode)
    TextView tvRecommendcode;
    //推荐该内容的layout
    @Bind(R.id.group_recommend)
    LinearLayout groupRecommend;

    @Bind(R.id.group_contact)
    TextView groupContact;
    @Bind(R.id.group_wechat)
    TextView groupWechat;
    @Bind(R.id.group_qq)
    TextView groupQq;

    /**
     * Taken from MyApplication once in initUiAndListener; onResume does not refresh it.
     */
    User user;

    @Override
    public int initContentView() {
        return R.layout.activity_languag_switching;
    }

    @Override
    public void initInjector() {

        DaggerPWChooseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        user = MyApplication.getUser_2();

        tvTitle.setText(getString(R.string.me_recommend_to_friend));
        tvTitle.setVisibility(View.VISIBLE);

        // Both checks are needed: with no user, or a user without a code, the label keeps the text
        // from the layout.
        if(user != null && user.getUser_self_recommend_code() != null){
            tvRecommendcode.setText(user.getUser_self_recommend_code());
        }

        // Long press offers copying the recommend code to the clipboard
        tvRecommendcode.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(PWChooseActivity.this);
                dialog.setTitle(null);
                dialog.setMessage(null);
                // The label is read when the button is tapped, so the clipboard gets whatever code
                // is shown at that moment, trimmed of surrounding spaces.
                dialog.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", tvRecommendcode.getText().toString().trim());
                        mClipboardManager.setPrimaryClip(mClipData);
                    }
                });
                dialog.create().show();
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides a share's progress dialog when the screen is left, for example when the WeChat or
        // QQ app comes to the front.
        hideLoading();
    }

    /**
     * Nothing is shown for the list here; this screen has no language list.
     */
    @Override
    public void updateLV(List<LanguageIndex> list) {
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
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showSplashActivity() {
    }

    @Override
    public void back() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        }catch (Exception e){}
        // unbind runs outside the try block, so the view fields are cleared even if dismissing the
        // dialog or detaching the presenter throws.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_back, R.id.group_contact, R.id.group_wechat, R.id.group_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.group_contact:
                Intent intent = new Intent(PWChooseActivity.this , LnContactsActivity.class);
                // The contacts screen reads this extra; this screen always passes 2.
                intent.putExtra(Constants.INTENT_DIF , 2);
                startActivity(intent);
                break;
            case R.id.group_wechat:

                // The dialog stays up until a share callback, the handler or onPause hides it.
                showLoading();
                // The activity is passed as the PlatformActionListener, so the share result
                // arrives in onComplete, onError or onCancel. WeChat also takes the activity as
                // its first argument.
                ShareUtils.getInstence().shareToWeChat(this , tvRecommendcode.getText().toString().trim(), this);
                break;
            case R.id.group_qq:
                showLoading();
                ShareUtils.getInstence().shareToQQ(tvRecommendcode.getText().toString().trim(), this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. The presenter then calls back on the view only if the
        // view is still attached, and back asks AppManager to finish this activity.
        super.onBackPressed();
        mPresenter.back();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Each callback hides the dialog directly and also posts to the handler, which repeats
        // hideLoading on the thread the activity was created on, in case the callback arrives on
        // another thread.
        handler.sendEmptyMessage(0);
        hideLoading();
    }

    @Override
    public void onError(Platform platform, int action, Throwable arg2) {
        handler.sendEmptyMessage(0);
        hideLoading();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(0);
        hideLoading();
    }

    /**
     * Built with the default constructor while the activity is being constructed, so it uses that
     * thread's looper. Any message only hides the dialog.
     */
    Handler handler =  new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
        }
    };
}
