/*
 * Screen that collects a phone number, an SMS code and an optional recommend code. It asks the
 * presenter to send or verify the code and then opens RegistPhoneActivity with a User built from
 * the fields. initInjector fills the presenter, and initUiAndListener binds views before attaching
 * the view. When sending starts, the send-code button is disabled and a Timer counts down from 60
 * once per second on the UI thread until it re-enables. When the next screen returns data, this
 * screen sets result 1 and closes. onDestroy stops the timer and detaches the presenter.
 */
package com.dorromex.nearfriend.ui.login.register.registnick;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.BaseWebViewActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.register.registphone.RegistPhoneActivity;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class RegistNickActivity extends BaseActivity implements RegistNickContract.View {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.edit_recommend_code)
    ClearEditView editRecommendCode;
    @Bind(R.id.edit_account)
    ClearEditView editAccount;
    @Bind(R.id.edit_code)
    ClearEditView editCode;
    @Bind(R.id.action_send_code)
    TextView actionSendCode;
    @Bind(R.id.btn_action)
    Button btnAction;
    @Bind(R.id.login_tip)
    TextView loginTip;
    @Bind(R.id.login_action)
    TextView loginAction;
    User user;
    @Inject
    RegistNickPresenter registNickPresenter;

    @Override
    public int initContentView() {
        // Every view id bound in this class must exist in the returned layout, or binding fails.
        return R.layout.activity_regist_phone;
    }

    @Override
    public void initInjector() {

        // The component is built from the application component and this activity's module, and
        // fills registNickPresenter.
        DaggerRegistNickComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound before attachView so presenter callbacks always find the fields set.
        ButterKnife.bind(this);
        registNickPresenter.attachView(this);
        registNickPresenter.initView();

        // Hands the activity's languageBean to the presenter after it is attached.
        registNickPresenter.setLanguageBean(languageBean);
    }


    @OnClick({R.id.btn_action, R.id.tv_back, R.id.action_send_code,R.id.tip_regist_right,R.id.login_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // Fields are trimmed here; the presenter checks for empty or hint values and shows
                // the toast.
                registNickPresenter.checkCode(editAccount.getText().toString().trim(),editCode.getText().toString().trim(),editRecommendCode.getText().toString().trim());
                break;
            case R.id.tv_back:
                back();
                break;
            case R.id.login_action:
                registNickPresenter.back();
                break;
            case R.id.action_send_code:
                String phone = editAccount.getText().toString().trim();
                // Text equal to the hint string counts as empty, so the placeholder is never sent
                // as a number.
                if(phone==null || "".equals(phone) || getString(R.string.hint_phone).equals(phone)){
                    ToastUtil.showToast(getString(R.string.hint_phone));
                    break;
                }

                // The button is disabled and the countdown starts before the request; the
                // presenter re-enables it if the send fails.
                showCheckCodeEnable(false);
                registNickPresenter.sendMessageToRegist(phone);
                break;
            case R.id.tip_regist_right:
                // Opens the user agreement page in the app's web view screen.
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("title","近友用户协议");
                intent.putExtra("url", "http://nearfriend.example/index.php/Home/Index/agreement");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void back() {
        // Hiding the keyboard may throw; the error is ignored so the activity still finishes.
        try{
            hiddenInput(this);
        }catch (Exception e){

        }

        AppManager.getAppManager().finishActivity(this);
    }


    //点击重新获取验证码时，按钮灰色
    Timer timer = null;
    /**
     * Seconds left on the send-code countdown; reset to 60 each time the button is disabled.
     */
    int leftTime = 60;

    @Override
    public void showCheckCodeEnable(boolean isEnable) {


        actionSendCode.setEnabled(isEnable);

        // Both branches cancel any running timer first, so two countdowns never tick at once.
        // Enabling also restores the button label, and disabling starts a fresh countdown.
        if (isEnable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            actionSendCode.setText(getString(R.string.get_check_code));
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            leftTime = 60;
            updateTimeView();
        }

    }

    public void updateTimeView() {
        // The TimerTask runs on the Timer's thread, so its body is posted to the UI thread, where
        // leftTime and the label change.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: the first tick after 1 s turns 60 into 59 and shows "(59s)";
                        // the 60th tick reaches 0 and re-enables the button, which cancels the
                        // timer.
                        leftTime--;
                        // Skips the update once unbind has cleared the field.
                        if (actionSendCode != null) {
                            if (leftTime <= 0) {
                                showCheckCodeEnable(true);
                                actionSendCode.setText(getString(R.string.get_check_code));
                            } else {
                                actionSendCode.setText("(" + leftTime + "s)");
                            }

                        }
                    }
                });

            }
        };
        // A timer is scheduled only when none exists; showCheckCodeEnable always nulls the old one
        // before calling this.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 1000, 1000);
        }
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
    public void showRegistPwActivity() {

        // Reuses the User from an earlier attempt so the fields are set again on the same object.
        if(user==null){
            user = new User();
        }

        String recommendString = editRecommendCode.getText().toString().trim();
        // The recommend code is set only when filled in and not the hint text; otherwise any
        // earlier value on user remains.
        if(recommendString!=null && !"".equals(recommendString) && !getString(R.string.hint_recommend_code).equals(recommendString)){
            user.setUser_recommend_code(recommendString);
        }

        user.setUser_phone(editAccount.getText().toString().trim());
        user.setPhone_code( editCode.getText().toString().trim());

        Intent intent = new Intent(this, RegistPhoneActivity.class);
        intent.putExtra(Constants.INTENT_MSG,user);
        // Request code 1; the reply comes back in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data closes this screen; request and result codes are not checked.
        if (data != null) {
            doResult();
        }
    }

    public void doResult(){
        Intent intent = new Intent();
        // Result code 1 tells the caller registration went on; presenter.back then calls this
        // view's back, which finishes the activity.
        setResult(1, intent);
        registNickPresenter.back();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops ticks from posting UI work after the activity is
        // destroyed.
        progressDialog.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        registNickPresenter.detachView();
    }

    @Override
    public void onEmpty() {

    }
    @Override
    public void onNetError() {

    }
}
