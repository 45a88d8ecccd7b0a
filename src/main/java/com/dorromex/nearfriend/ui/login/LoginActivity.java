/*
 * Login screen that collects an account and password, passes them to the injected presenter, and
 * leaves once the presenter reports success through toMain. It also runs a third-party sign-in
 * path. When the platform returns user info, MService downloads the avatar, a broadcast reports
 * completion, and the handler sends the platform profile to the presenter's thirdRegist. The
 * handler orders UI work by message code: 0 for a finished avatar download, 1 to show loading, 2
 * to navigate. The receiver registered in initUiAndListener is unregistered in onDestroy, which
 * also detaches the presenter.
 */
package com.dorromex.nearfriend.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.dorromex.nearfriend.AppManager;
import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;
import com.dorromex.nearfriend.entity.FileInfo;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.changpw.checkcode.CheckCodeActivity;
import com.dorromex.nearfriend.ui.login.register.registnick.RegistNickActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.news.maillist.LnContactsActivity;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.service.MService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 登录页
 */


public class LoginActivity extends BaseActivity implements LoginContract.View, PlatformActionListener {

    @Inject
    LoginPresenter loginPresenter;
    @Bind(R.id.tip_account)
    TextView tipAccount;
    @Bind(R.id.edit_account)
    ClearEditView editAccount;
    @Bind(R.id.tip_password)
    TextView tipPassword;
    @Bind(R.id.edit_password)
    ClearEditView editPassword;
    @Bind(R.id.tip_login_result)
    TextView tipLoginResult;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @Bind(R.id.tv_regist_tip)
    TextView tvRegistTip;
    @Bind(R.id.tv_registe)
    TextView tvRegiste;

    /**
     * Cached user from the application, read before initView so the account box can be prefilled;
     * it may be null.
     */
    User user;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Views must be bound before the presenter is attached and initView runs, because initView
        // writes into editAccount and sets listeners on both boxes.
        ButterKnife.bind(this);
        loginPresenter.attachView(this);
        user = MyApplication.getUser_2();
        loginPresenter.initView();
        // The receiver listens for the download service's ACTION_UPDATE broadcasts; this
        // registration is paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPDATE");
        registerReceiver(mReceiver, filter);
        // The presenter reads this bean to word its empty-field toasts in login.
        loginPresenter.setLanguageBean(languageBean);
    }

    @OnClick({R.id.btn_login, R.id.tv_find_pwd, R.id.tv_regist_tip, R.id.tv_registe, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Any failure while hiding the keyboard is swallowed so the screen still closes.
                try {
                    hiddenInput(this);
                } catch (Exception e) {
                }
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_login:
                // Both inputs are trimmed, so a password made only of spaces reaches the presenter
                // as empty and is rejected there.
                loginPresenter.login(editAccount.getText().toString().trim(), editPassword.getText().toString().trim());
                break;
            case R.id.tv_find_pwd:
                toFindPwd();
                break;
            case R.id.tv_regist_tip:
                toRegist();
                break;
            case R.id.tv_registe:
                toRegist();
                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Only the remembered user's phone number is prefilled; the password box stays empty.
        if (user != null) editAccount.setText(user.getUser_phone());
        // Clearing either box also hides any earlier login error, and this goes through the
        // presenter so the view stays driven by it.
        editPassword.setClearClickListener(new ClearEditView.ClearClickListener() {
            @Override
            public void clearAction() {
                loginPresenter.hideResultView();
            }
        });
        editAccount.setClearClickListener(new ClearEditView.ClearClickListener() {
            @Override
            public void clearAction() {
                loginPresenter.hideResultView();
            }
        });
    }

    @Override
    public void toFindPwd() {
        Intent intent = new Intent(this, CheckCodeActivity.class);
        // Passes the value 3 under INTENT_DIF for CheckCodeActivity to read.
        intent.putExtra(Constants.INTENT_DIF, 3);
        startActivity(intent);
    }

    @Override
    public void toRegist() {
        Intent intent = new Intent(this, RegistNickActivity.class);
        startActivity(intent);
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
    public void toMain() {
        // Navigation is posted to the handler as message 2 instead of running here. It then runs
        // on the handler's thread, the one that created the activity, whatever thread the
        // presenter's chat-login callback calls from.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void updateResultTip(String resultString) {
        // A null message is ignored, leaving the previous tip text and visibility unchanged.
        if (resultString != null) {
            tipLoginResult.setText(resultString);
            tipLoginResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideResultView() {
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so clearing an error
        // does not shift the form.
        tipLoginResult.setVisibility(View.INVISIBLE);
        tipLoginResult.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hiddenInput(this);
        // Detaching the presenter also cancels its latest pending request subscription.
        unregisterReceiver(mReceiver);
        progressDialog.dismiss();
        loginPresenter.detachView();
        ButterKnife.unbind(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    /**
     * URL of the last download accepted as finished, so each completed avatar download is acted on
     * only once.
     */
    String oldDownURL;
    //广播监听下载
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATE".equals(intent.getAction())) {
                int mProgress = intent.getIntExtra(Constants.DOWN_PROGRESS, 0);
                String downUrl = intent.getStringExtra(Constants.DOWN_URL);
                String filePath = intent.getStringExtra(Constants.DOWN_FILENAME);
                String filePaths = FileUtil.SDPATH + filePath;
                // Only completion broadcasts matter; any progress below 100 is dropped here.
                if (mProgress != 100) {
                    return;
                }
                // Duplicate completions are filtered by URL. With URL A at 100, the first
                // broadcast stores A and continues. A second A at 100 returns. A later B at 100
                // replaces A and continues.
                if (oldDownURL == null) {
                    oldDownURL = downUrl;
                } else {
                    if ((!oldDownURL.equals(downUrl) && mProgress == 100)) {
                        oldDownURL = downUrl;
                    } else {
                        return;
                    }
                }
                // Message 0 carries the full local path, FileUtil.SDPATH plus the broadcast file
                // name, to the handler.
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = filePaths;
                handler.sendMessage(msg);
            }
        }
    };


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                final Map<String, Object> map = new HashMap<String, Object>();
                // Without platform data stored by onComplete there is no profile to send, so the
                // message is dropped.
                if (platformDb != null) {
                    map.put("avater", msg.obj);
                    map.put("nickname", platformDb.getUserName());
                    map.put("client", "android");
                    map.put("country", "86");
                    map.put("open_id", platformDb.getUserId());
                    String sex = platformDb.getUserGender();
                    // Gender maps to a sex code: f gives 2, m and any other value give 1, and a
                    // null gender leaves the key out.
                    if (sex != null) { // m = 男， f = 女，
                        if (sex.equals("f")) {
                            map.put("sex", "2");//2女
                        } else if (sex.equals("m")) {
                            map.put("sex", "1");//1男
                        } else {
                            map.put("sex", "1");//1男
                        }
                    }

                    if (map != null) {
                        loginPresenter.thirdRegist(map);
                    }
                }
            } else if (msg.what == 1) {
                showLoading();
            } else if (msg.what == 2) {
                //跳转到主页面
                boolean b = SettingPrefUtil.getIsToMain(getApplicationContext());
                // The first successful login goes to LnContactsActivity and sets the stored flag,
                // so later logins open MainActivity directly. Either way this screen is then
                // finished.
                if (!b) {
                    SettingPrefUtil.setIsToMain(LoginActivity.this, true);
                    Intent intent = new Intent(LoginActivity.this, LnContactsActivity.class);
                    intent.putExtra(Constants.INTENT_DIF, Constants.JUMP_FORM_LOGINACTIVITY);
                    startActivity(intent);
                } else {
                    MainActivity.startActivity(LoginActivity.this);
                }
                AppManager.getAppManager().finishActivity(LoginActivity.this);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Third-party profile from the last user-info callback, read later by the handler when the
     * avatar download completes.
     */
    PlatformDb platformDb;

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only user-info results start the flow; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            platformDb = platform.getDb();
            // The avatar file name comes from the platform user id and icon URL with .jpg
            // appended. The download is handed to MService, and message 1 shows loading meanwhile.
            String fileName = FileUtil.getFileName(platformDb.getUserId(), platformDb.getUserIcon()) + ".jpg";
            FileInfo fileInfo = new FileInfo(1, platformDb.getUserIcon(), fileName, String.valueOf(1), 0L, 0L);
            startDown(fileInfo);
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }


    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Asks MService to start downloading the described file; progress comes back as ACTION_UPDATE
     * broadcasts handled by mReceiver.
     */
    public void startDown(FileInfo fileInfo) {
        Intent intent = new Intent(this, MService.class);
        intent.setAction("ACTION_START");
        intent.putExtra(Constants.INTENT_MSG, fileInfo);
        startService(intent);
    }
}
