/*
 * Screen that shows the signed-in user's phone number with its middle digits hidden, and a button
 * that opens CheckCodeActivity. initContentView and initInjector supply the layout and the
 * injected presenter, and initUiAndListener binds the views and attaches the presenter. onResume
 * reads the user again from MyApplication, so the number shown reflects a user changed while the
 * screen was paused. The screen closes through AppManager, either directly from the back text or
 * through the presenter when the system back key is pressed.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.LanguageIndex;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.changpw.checkcode.CheckCodeActivity;

import java.util.List;

import javax.inject.Inject;

public class ShowPhoneActivity extends BaseActivity implements ShowPhoneContract.View {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_recommendcode)
    TextView tvRecommendcode;
    @Bind(R.id.group_recommend)
    LinearLayout groupRecommend;
    @Bind(R.id.quit_button)
    Button quitButton;
    /**
     * Filled by initInjector; its view is set in initUiAndListener and cleared in onDestroy.
     */
    @Inject
    ShowPhonePresenter mPresenter;
    User user;

    @Override
    public int initContentView() {
        return R.layout.activity_change_account;
    }

    @Override
    public void initInjector() {
        DaggerShowPhoneComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {

        ButterKnife.bind(this);
        mPresenter.attachView(this);
        user = MyApplication.getUser_2();
        tvTitle.setText(getString(R.string.phone));
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user again here, rather than keeping the value from initUiAndListener, picks
        // up a user changed while this screen was paused.
        user = MyApplication.getUser_2();
        // With a null user the text keeps its previous content. Otherwise the first three and last
        // four characters are kept, so 12345678901 is shown as 123****8901.
        if (user != null) {
            // Mask the middle digits of the phone number
            tvRecommendcode.setText(user.getUser_phone().substring(0, 3) + "****" + user.getUser_phone().substring(user.getUser_phone().length() - 4));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void updateLV(List<LanguageIndex> languageIndices) {

    }

    @Override
    public void showLoading() {
        // progressDialog comes from BaseActivity; hide keeps the dialog for reuse, and onDestroy
        // later releases it with dismiss.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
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
        // An exception from dismissing the dialog or detaching the presenter is swallowed, so
        // ButterKnife.unbind below still runs.
        try {
            progressDialog.dismiss();
            // Detaching unsubscribes any pending presenter request and clears the presenter's view
            // reference.
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.quit_button, R.id.tv_back})
    public void onClick(View view) {
        // Both the quit button and the back text reach this method through the listeners set in
        // ShowPhoneActivity$$ViewBinder; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.quit_button:
                Intent intent = new Intent(this, CheckCodeActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 12);
                startActivity(intent);
                break;

            case R.id.tv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the platform default, mPresenter.back calls this activity's back(), which passes
        // the activity to AppManager.finishActivity.
        super.onBackPressed();
        mPresenter.back();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
