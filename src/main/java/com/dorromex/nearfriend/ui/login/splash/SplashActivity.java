/*
 * Runs the launch screen: it fades in the welcome image, waits two seconds, checks for an app
 * update, then routes the user to the welcome, login or main screen. Control passes from
 * initUiAndListener to a delayed message in handler, then to checkVersion. The update callbacks
 * call reLogin either directly or after the update dialog is cancelled. reLogin picks the
 * destination from saved settings and asks the presenter to log in when a stored user exists.
 * goMain, goWelcome and goLogin each start the next screen and finish this one.
 */
package com.dorromex.nearfriend.ui.login.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorromex.nearfriend.BaseActivity;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.commonviews.CostomHintDialog;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.login.welcome.WelcomeActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.AsyncBitmapLoader;
import com.dorromex.nearfriend.utils.LLog;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.dorromex.nearfriend.utils.SharedPreferencesUtils;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContact.View {
    @Inject
    SplashPresenter splashPresenter;
    @Bind(R.id.welocome_image)
    ImageView welocomeImage;
    @Bind(R.id.welcome)
    RelativeLayout welcome;
    private ACache aCache;
    /**
     * Any message triggers the version check. The only sender in this class is the two-second
     * delayed message from initUiAndListener.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkVersion();

        }
    };
    private AsyncBitmapLoader aBitmapLoader;

    @Override
    public int initContentView() {
        overridePendingTransition(R.anim.fade_in1, R.anim.fade_out2);
        return R.layout.activity_splash;
    }

    //检查版本信息
    public void checkVersion() {
        // Registers with the Pgyer update manager. onNoUpdateAvailable goes straight to reLogin,
        // while onUpdateAvailable first shows a dialog built from the parsed AppBean.
        PgyUpdateManager.register(this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(String result) {
                final AppBean appBean = getAppBeanFromString(result);
                CostomHintDialog.Builder builder = new CostomHintDialog.Builder(SplashActivity.this);
                builder.setMessage("发现新的版本需要升级");
                builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing upgrade starts the download and dismisses the dialog without
                        // calling reLogin, so routing stops on this path. Only the cancel button
                        // continues to reLogin.
                        startDownloadTask(SplashActivity.this, appBean.getDownloadURL());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reLogin();
                    }
                });

                builder.create().show();
            }

            @Override
            public void onNoUpdateAvailable() {
                reLogin();
            }
        });
    }


    @Override
    public void initInjector() {
        DaggerSplashComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the presenter is asked to download the splash image each
        // time the screen returns. The log reads the stored startPicture key, defaulting to an
        // empty string.
        splashPresenter.downloadImg();
        LLog.e("resume", (String) SharedPreferencesUtils.getParam(this, "startPicture", ""));
    }

    @Override
    public void initUiAndListener() {
        ButterKnife.bind(this);
        splashPresenter.attachView(this);
        aBitmapLoader = new AsyncBitmapLoader();
        aCache = ACache.get(this);
        // The image fades from 30% to full opacity over 4.5 seconds, but the handler fires after 2
        // seconds. The version check and any navigation can therefore start before the fade ends.
        // The listener's callbacks do nothing.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(4500);
        welocomeImage.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        LLog.d("address", aCache.getAsString("address") + "-----");
        handler.sendEmptyMessageDelayed(0, 2000);

    }


    public void reLogin() {
        LLog.d("信息", "relogin---");
        // The first-run flag is checked before the login state, so a first launch always goes to
        // the welcome screen, even if a login flag is set.
        if (SettingPrefUtil.getisFirstIn(getApplicationContext())) {
            goWelcome();
        } else {
            if (SettingPrefUtil.getisLogin(getApplicationContext())) {

                User user = MyApplication.getUser_2();
                // A saved login flag alone is not enough. Without a stored user from
                // MyApplication.getUser_2, the user goes to login; otherwise the stored phone and
                // password go to the presenter.
                if (user == null) {
                    goLogin();
                } else {
                    splashPresenter.login(user.getUser_phone(), user.getUser_password());
                }
            } else {
                goLogin();
            }
        }
    }

    @Override
    public void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        Intent pushIntent = getIntent();
        // A launch intent with SHOW_MESSAGE set to true passes the flag on to MainActivity. A
        // missing extra defaults to false and is not forwarded.
        if (pushIntent != null && pushIntent.getBooleanExtra(Constants.SHOW_MESSAGE, false)) {
            intent.putExtra(Constants.SHOW_MESSAGE, true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void goWelcome() {
        Intent intent = new Intent(getApplication(), WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void goRegist() {

    }

    @Override
    public void goLogin() {
        LoginActivity.startActivity(this);
        finish();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void initImage() {

    }

    @Override
    public void initImage(String imageUrl) {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the delayed version check if the screen is destroyed
        // within the first two seconds. This happens before the presenter is detached and the
        // views are unbound.
        handler.removeCallbacksAndMessages(null);
        splashPresenter.detachView();
        ButterKnife.unbind(this);
    }
}
