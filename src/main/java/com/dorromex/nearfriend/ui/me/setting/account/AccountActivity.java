/*
 * Shows the account security screen: the masked phone number, the email and rows for changing
 * email, password and phone. BaseActivity drives setup through initContentView, initInjector and
 * initUiAndListener. Dagger fills mPresenter before it is attached. The back and password clicks
 * go through AccountPresenter, which calls back into this view; the email and phone clicks open
 * their screens directly. onResume reloads the user so the screen shows current data.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import android.content.Intent;
import android.view.View;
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
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.changpw.checkcode.CheckCodeActivity;
import com.dorromex.nearfriend.ui.login.changpw.checkoldpw.CheckOldPWActivity;
import com.dorromex.nearfriend.ui.me.setting.account.showphone.ShowPhoneActivity;

import javax.inject.Inject;

public class AccountActivity extends BaseActivity implements AccountContract.View{

    @Inject
    AccountPresenter mPresenter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tip_editpw)
    TextView tipEditpw;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.group_email)
    LinearLayout groupEmail;
    User user;
    @Override public int initContentView() {
        return R.layout.activity_account;
    }
    @Override
    public void initInjector() {
        // Builds the per-activity component from the application component and the activity
        // module, then fills mPresenter.
        DaggerAccountComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        // mPresenter must already be injected here, and attachView must come before any presenter
        // call that uses the view.
        mPresenter.attachView(this);
        user = MyApplication.getUser_2();
        initView();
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
    public void initView() {
        tvTitle.setText(getString(R.string.me_setting_safe));
        tvTitle.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The user is read again on every resume, so changes made in the screens opened below
        // appear on return.
        user = MyApplication.getUser_2();
        if(user!=null) {
            // Masks the middle digits while keeping the first three and last four: 13812345678
            // becomes 138****5678.
            tvPhone.setText(user.getUser_phone().substring(0,3)+"****"+user.getUser_phone().substring(user.getUser_phone().length()-4));
            // A null email is shown as an empty string instead of the text "null".
            tvEmail.setText(user.getUser_email()==null?"":user.getUser_email());
        }
    }
    @Override
    public void showPasswordEdit() {
        Intent intent = new Intent(this,CheckOldPWActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @OnClick({R.id.tv_back, R.id.group_email, R.id.group_pw,R.id.group_phone})
    public void onClick(View view) {
        if(view.getId() == R.id.tv_back)
        {
            mPresenter.back();
        }else if(view.getId() == R.id.group_email)
        {
            Intent intent = new Intent(this,CheckCodeActivity.class);
            // CheckCodeActivity is opened with INTENT_DIF 17, which selects the email flow on that
            // screen.
            intent.putExtra(Constants.INTENT_DIF,17);
            startActivity(intent);
        }else if(view.getId() == R.id.group_pw)
        {
            // The password click goes through the presenter, which calls showPasswordEdit to open
            // CheckOldPWActivity.
            mPresenter.showPWEdit();
        }else if(view.getId() == R.id.group_phone)
        {
            Intent intent = new Intent(this,ShowPhoneActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from detachView is swallowed, so the dialog dismissal and unbinding
            // below still run.
            mPresenter.detachView();
        }catch(Exception e){}
        progressDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
