/*
 * Screen where the user enters and confirms a new password. The presenter does the validation and
 * the network call, and reports back only through ChangePWContract.View. initInjector builds the
 * Dagger component and injects the presenter, which must happen before initUiAndListener binds
 * views, attaches itself, passes languageBean, reads the mode from the intent and asks the
 * presenter to set the title. The action button sends the intent's code and phone extras plus both
 * trimmed entries to setNewPassword. On success doResult sets RESULT_OK and closes the screen
 * through the presenter.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import android.app.Activity;
import android.content.Context;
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
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.register.registnick.RegistNickActivity;

import javax.inject.Inject;

public class ChangePWActivity extends BaseActivity implements ChangePWContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.edit_new_pw)
    ClearEditView editNewPw;
    @Bind(R.id.edit_sure_pw)
    ClearEditView editSurePw;
    @Bind(R.id.btn_action)
    Button btnAction;
    @Inject
    ChangePWPresenter presenter;
    User user;
    int diff;

    @Override
    public int initContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initInjector() {
        DaggerChangePWComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.setLanguageBean(languageBean);
        // diff is the mode passed as type to setNewPassword. When the extra is missing it defaults
        // to 1, which the presenter sends as an old-password field.
        diff = getIntent().getIntExtra(Constants.INTENT_DIF, 1);
        user = MyApplication.getUser_2();
        presenter.initView();
    }

    @Override
    public void back() {
        hiddenInput(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.tip_new_pw));
        tvTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void showFindPWActivity() {
        Intent intent = new Intent(this, RegistNickActivity.class);
        startActivity(intent);

    }

    @Override
    public void doResult() {
        // The empty Intent gives the caller RESULT_OK with no extras. Closing goes through
        // presenter.back, which calls back() here to hide the keyboard and have AppManager finish
        // this activity.
        setResult(Activity.RESULT_OK, new Intent());
        presenter.back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed here so it does not outlive the window when the screen
        // closes during a request. detachView then cancels that request and drops the view
        // reference.
        progressDialog.dismiss();
        ButterKnife.unbind(this);
        presenter.detachView();
    }

    /**
     * This launcher adds no extras, so diff falls back to 1 and the code and phone extras arrive
     * as null.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangePWActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.btn_action, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                //2:支付密码
                presenter.setNewPassword(getIntent().getStringExtra(Constants.INTENT_MSG), editNewPw.getText().toString().trim(),
                        editSurePw.getText().toString().trim(), diff, getIntent().getStringExtra(Constants.INTENT_INFO));
                break;
            case R.id.tv_back:
                presenter.back();
                break;
        }
    }
}
