/*
 * Screen that takes a phone number or email address plus a verification code, for three flows
 * picked by diff: changing the bound phone, resetting a forgotten password and binding an email.
 * initUiAndListener binds views, attaches the presenter and reads diff; presenter.initView then
 * calls back into initView to adapt the layout. Clicks reach onClick, which checks the fields and
 * hands requests to the presenter. The presenter answers through the View callbacks. timer and
 * leftTime are shared by showCheckCodeEnable and updateTimeView to run the get-code countdown.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import android.content.Intent;
import android.text.InputType;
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
import com.dorromex.nearfriend.ui.login.changpw.ChangePWActivity;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class CheckCodeActivity extends BaseActivity implements CheckCodeContract.View {
    @Inject
    CheckCodePresenter presenter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_phone)
    ClearEditView editPhone;
    @Bind(R.id.edit_code)
    ClearEditView editCode;
    @Bind(R.id.tv_action_get_check_code)
    TextView tvActionGetCheckCode;
    @Bind(R.id.btn_action)
    Button btnAction;
    /*判断请求code的用途 12代表修改手机号  3 代表忘记密码  17 代表绑定邮箱*/
    int diff;
    @Bind(R.id.tv_email_check)
    TextView tvEmailCheck;


    @Override
    public int initContentView() {
        return R.layout.activity_findpw_edit_code;
    }

    @Override
    public void initInjector() {
        // presenter is null until this runs, and initUiAndListener dereferences it right away.
        DaggerCheckCodeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }
    User user;
    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        user = MyApplication.getUser_2();
        diff = getIntent().getIntExtra(Constants.INTENT_DIF, 12);
        // Goes through the presenter only to come back to initView here. It reads diff and writes
        // to bound views, so it must follow both lines above.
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
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        // For diff 3 the button also gets the next-step label, because success opens
        // ChangePWActivity instead of closing this screen.
        if (diff == 12) {
            editPhone.setHint(getString(R.string.hint_new_phone));
            tvTitle.setText(getString(R.string.title_new_phonenumber));
            editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (diff == 3) {
            editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            editPhone.setHint(getString(R.string.hint_account));
            tvTitle.setText(getString(R.string.tv_forget_pw));
            btnAction.setText(getString(R.string.action_next));
        } else if (diff == 17) {
            editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editPhone.setHint(getString(R.string.tip_edit_email));
            tvTitle.setText(getString(R.string.title_email));
            // Setting the label to the phone-check text puts difHttpRequest in email mode, so from
            // the start the get-code button requests an email code.
            tvEmailCheck.setText(getString(R.string.tv_phonenumber_check));
        }

    }

    @Override
    public void doResult() {
        // The empty intent only carries RESULT_OK back to the caller; presenter.back then finishes
        // this screen.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        presenter.back();
    }

    @Override
    public void showEditPwActivity() {
        Intent intent = new Intent(this, ChangePWActivity.class);
        // Hands the flow type, the trimmed account and the code to ChangePWActivity. Its answer
        // comes back through onActivityResult.
        intent.putExtra(Constants.INTENT_DIF, diff);
        intent.putExtra(Constants.INTENT_INFO, editPhone.getText().toString().trim());
        intent.putExtra(Constants.INTENT_MSG, editCode.getText().toString().trim());
        startActivityForResult(intent, 1);
    }

    @Override
    public void showCheckCodeEnable(boolean isEnable) {
        // false disables the button and restarts the countdown from 60; true stops any countdown
        // and restores the get-code text. The timer is cancelled in both branches, so at most one
        // runs.
        tvActionGetCheckCode.setEnabled(isEnable);
        if (isEnable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tvActionGetCheckCode.setText(getString(R.string.get_check_code));
        } else {

            // updateTimeView only schedules when timer is null, so the old timer has to be cleared
            // first or no new countdown would start.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            updateTimeView();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing to views that ButterKnife.unbind clears
        // just below.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        progressDialog.dismiss();
        ButterKnife.unbind(this);
        presenter.detachView();
    }

    /**
     * 切换【邮箱验证】和【手机号验证】tips提示语的切换
     *
     * @param emailCheckView 切换的TextView控件
     */
    public void updateHintView(TextView emailCheckView) {
        // The label names the mode the user can switch to, not the current one: while it reads the
        // email-check text, the field expects a phone number. A label matching neither text leaves
        // hint and keyboard unchanged.
        if (emailCheckView.getText().toString().trim().equals(
                getString(R.string.tv_email_check))) {
            emailCheckView.setText(getString(R.string.tv_phonenumber_check));
            editPhone.setHint(R.string.tip_edit_email);
            editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (emailCheckView.getText().toString().trim().equals(
                getString(R.string.tv_phonenumber_check))) {
            emailCheckView.setText(getString(R.string.tv_email_check));
            editPhone.setHint(R.string.hint_account);
            editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * 根据[邮箱验证][手机号验证]区分Http请求
     *
     * @param emailCheckView  EmailCheck按钮 判断使用 邮箱验证或手机号验证
     * @param requestString 请求的电子邮件或手机号
     */
    public void difHttpRequest(TextView emailCheckView, String requestString) {
        // An empty field only gets a hint toast. A label matching neither text sends no request at
        // all.
        if (emailCheckView.getText().toString().trim().equals(
                getString(R.string.tv_email_check))) {
            // 发送手机验证码
            if (requestString == null || "".equals(requestString)) {
                ToastUtil.showToast(R.string.hint_account);
            } else {
                presenter.getCheckCode(requestString, diff);
            }
        } else if (emailCheckView.getText().toString().trim().equals(
                getString(R.string.tv_phonenumber_check))) {
            // 发送邮箱验证码
            if (requestString == null || "".equals(requestString)) {
                ToastUtil.showToast(R.string.tip_edit_email);
            } else {
                presenter.sendEmailVerificationCode(requestString);
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_action_get_check_code, R.id.btn_action, R.id.tv_email_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                presenter.back();
                break;

            case R.id.tv_email_check:// 切换【邮箱验证】和【手机号验证】
                updateHintView(tvEmailCheck);
                break;


            case R.id.tv_action_get_check_code:// 获取验证码
                String phoneString = editPhone.getText().toString().trim();
                difHttpRequest(tvEmailCheck, phoneString);
                break;
            case R.id.btn_action:
                String code = editCode.getText().toString().trim();
                // The code must be non-empty and differ from the hint text before any flow
                // proceeds.
                if (code == null || "".equals(code) || getString(R.string.hint_code).equals(code)) {
                    ToastUtil.showToast(getString(R.string.hint_code));
                    break;
                }
                // The flow fixed at start picks the request: 3 verifies the code for a password
                // reset, 12 first rejects an empty or hint-text new phone and then changes it, and
                // 17 binds the address in the field.
                if (diff == 3) {
                    presenter.checkCodeForgetPW(editPhone.getText().toString().trim(), code);
                } else if (diff == 12) {
                    String phoneS = editPhone.getText().toString().trim();
                    if (phoneS == null || "".equals(phoneS) || getString(R.string.hint_new_phone).equals(phoneS)) {
                        ToastUtil.showToast(getString(R.string.hint_new_phone));
                        break;
                    }
                    presenter.changePhoneNumber(code, phoneS);

                } else if (diff == 17) {// 绑定电子邮箱
                    // The address is passed unchecked; secureMailBox rejects an empty one with a
                    // toast.
                    presenter.secureMailBox(code, editPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent, whatever the request or result code, counts as completion and
        // closes this screen with RESULT_OK. A result without data leaves it open.
        if (data != null) {
            doResult();
        }
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    /**
     * 按钮显示计时效果。
     */
    int leftTime = 60;
    /**
     * Non-null only while a countdown is scheduled; showCheckCodeEnable and onDestroy cancel it
     * and reset it to null.
     */
    Timer timer = null;

    public void updateTimeView() {
        // Ticks run on the Timer's own thread and hop to the main thread, where the button may be
        // changed.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                CheckCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: starting from 60, the first tick after one second shows (59s).
                        // The sixtieth tick, at 60 seconds, brings leftTime to 0, re-enables the
                        // button and cancels the timer.
                        leftTime--;
                        // The field is null after ButterKnife.unbind, so a tick posted before
                        // onDestroy changes nothing.
                        if (tvActionGetCheckCode != null) {
                            if (leftTime <= 0) {
                                showCheckCodeEnable(true);
                                tvActionGetCheckCode.setText(getString(R.string.get_check_code));
                            } else {
                                tvActionGetCheckCode.setText("(" + leftTime + "s)");
                            }
                        }
                    }
                });
            }
        };

        // A call while a countdown runs drops the new task, so two countdowns never overlap. The
        // reset to 60 happens only when a fresh timer starts.
        if (timer == null) {
            leftTime = 60;
            timer = new Timer();
            timer.schedule(task, 1000, 1000);
        }
    }
}
