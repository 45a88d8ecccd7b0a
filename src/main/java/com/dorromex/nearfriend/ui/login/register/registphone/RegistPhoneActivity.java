/*
 * Shows the registration step where the user types a password twice. Once the presenter's checks
 * pass, the screen moves on to the info step, carrying the User received from the previous screen.
 * Setup runs through the base class hooks: initInjector fills mPresenter, then initUiAndListener
 * binds the views and attaches this activity as the presenter's view. Clicks and back presses go
 * to the presenter, which calls back into back() or showRegistInfoActivity() here. onDestroy
 * detaches the presenter and unbinds the views.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.register.registinfo.RegistInfoActivity;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class RegistPhoneActivity extends BaseActivity implements RegistPhoneContract.View {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.edit_pw)
    ClearEditView editPw;
    @Bind(R.id.edit_pw_sure)
    ClearEditView editPwSure;
    @Bind(R.id.btn_action)
    Button btnAction;
    /**
     * Result code handed to setResult when the info step comes back with data.
     */
    public static int RESULT_CODE = 1;
    @Inject
    RegistPhonePresenter mPresenter;


    @Override
    public int initContentView() {
        return R.layout.activity_regist_pw;
    }

    @Override
    public void initInjector() {
        DaggerRegistPhoneComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    /**
     * Binding must happen before attachView and initView, because presenter.initView calls back
     * into initView and the click handler reads the bound password fields.
     */
    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mPresenter.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initTitleView() {

    }

    @Override
    public void initView() {
        initTitleView();
    }

    /**
     * The isFinishing guard avoids showing or hiding the dialog while the activity is closing.
     * progressDialog is not declared here and is inherited.
     */
    @Override
    public void showLoading() {
        if (!isFinishing())
            progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (!isFinishing())
            progressDialog.hide();
    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.btn_action, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // Both texts are trimmed before checking, so surrounding spaces never count toward
                // the 6-16 length. For example, "  abc123 " is checked as six characters.
                mPresenter.checkPW(editPw.getText().toString().trim(), editPwSure.getText().toString().trim());
                break;
            case R.id.tv_back:
                mPresenter.back();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void back() {
        // Exceptions from hiding the soft keyboard are swallowed, so AppManager still finishes the
        // activity.
        try {
            hiddenInput(this);
        } catch (Exception e) {

        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showRegistInfoActivity() {
        Intent intent = new Intent(this, RegistInfoActivity.class);
        // The User arrives as a serializable extra under Constants.INTENT_MSG. The trimmed first
        // password is stored on it, and the updated object is forwarded to RegistInfoActivity with
        // request code 1.
        User user = (User) getIntent().getSerializableExtra(Constants.INTENT_MSG);
        user.setUser_password(editPw.getText().toString().trim());
        intent.putExtra(Constants.INTENT_MSG, user);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with a non-null Intent makes this screen report RESULT_CODE to its own caller
        // and close through the presenter, whatever the request or result code. A null data leaves
        // this screen open.
        if (data != null) {
            Intent intent = new Intent();
            setResult(RESULT_CODE, intent);
            mPresenter.back();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the presenter routes to back(), which also hides the
        // keyboard and finishes this activity through AppManager.
        super.onBackPressed();
        mPresenter.back();
    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from dismiss or detachView are swallowed, so teardown still reaches
        // ButterKnife.unbind, which clears the bound fields.
        try {
            progressDialog.dismiss();
            mPresenter.detachView();
        } catch (Exception e) {

        }
        ButterKnife.unbind(this);
    }
}
