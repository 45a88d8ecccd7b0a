/*
 * Lets the user confirm the current login password before changing it. initInjector fills
 * mPresenter through DaggerCheckOldPWComponent; initUiAndListener uses mPresenter, so injection
 * has to be done first, and it binds the views, attaches the presenter and routes both clicks to
 * it. The presenter answers through initView and showEditPWActivity, and onDestroy detaches it.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkoldpw;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.changpw.ChangePWActivity;

import javax.inject.Inject;

/**
 * 修改登录密码第一步：验证原密码，通过后带着原密码进入设置新密码界面
 */
public class CheckOldPWActivity extends BaseActivity implements CheckOldPWContract.View {
    /**
     * Package-private because CheckOldPWActivity_MembersInjector assigns it directly from the same
     * package.
     */
    @Inject
    CheckOldPWPresenter mPresenter;
    TextView tvBack;
    TextView tvTitle;
    EditText editPw;
    Button btnAction;

    @Override
    public int initContentView() {
        return R.layout.activity_check_oldpw;
    }

    @Override
    public void initInjector() {
        DaggerCheckOldPWComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        editPw = (EditText) findViewById(R.id.edit_pw);
        btnAction = (Button) findViewById(R.id.btn_action);
        // Attached and given the language data before any presenter call below, including initView
        // at the end.
        mPresenter.attachView(this);
        mPresenter.setLanguageBean(languageBean);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click not from tv_back is treated as the action button, so another view
                // given this listener would trigger a password check.
                if (v.getId() == R.id.tv_back) {
                    mPresenter.back();
                } else {
                    mPresenter.checkUserPassWord(editPw.getText().toString().trim());
                }
            }
        };
        tvBack.setOnClickListener(listener);
        btnAction.setOnClickListener(listener);
        mPresenter.initView();
    }

    @Override
    public void initView() {
        tvTitle.setText("验证原密码");
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEditPWActivity() {
        Intent intent = new Intent(this, ChangePWActivity.class);
        intent.putExtra(Constants.INTENT_DIF, Constants.EDIT_LOGIN_PW);
        // Read again from the field and trimmed, so "  abc " is sent as "abc".
        intent.putExtra(Constants.INTENT_MSG, editPw.getText().toString().trim());
        User user = MyApplication.getUser_2();
        if (user != null) {
            // Added only when a user is held; otherwise ChangePWActivity gets no phone extra.
            intent.putExtra(Constants.INTENT_INFO, user.getUser_phone());
        }
        startActivity(intent);
        // Runs after startActivity, so the keyboard is hidden and this screen hands over to
        // BaseActivity.back once the next one is launched.
        back();
    }

    @Override
    public void updateView() {
    }

    @Override
    public void back() {
        hiddenInput(this);
        super.back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        mPresenter.detachView();
    }
}
