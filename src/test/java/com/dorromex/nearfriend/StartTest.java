package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Button;

import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.login.welcome.WelcomeActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First run: the splash leads to the welcome pages, which end at the login screen. */
    @Test
    public void firstRunShowsWelcomePagesThenLogin() {
        AppRun run = new AppRun();
        run.launch();
        WelcomeActivity welcome = run.waitFor(WelcomeActivity.class, 5000);
        Button action = welcome.findViewById(R.id.btn_action);
        assertEquals("跳过", action.getText().toString());
        ((android.support.v4.view.ViewPager) welcome.findViewById(R.id.vp_view)).setCurrentItem(2);
        assertEquals("立即体验", action.getText().toString());
        action.performClick();
        run.waitFor(LoginActivity.class, 5000);
        assertFalse(SettingPrefUtil.getisFirstIn(welcome));
    }

    /** Later run: with no saved login the splash checks for an update (none) and opens the login screen. */
    @Test
    public void laterRunWithoutSavedLoginReachesLoginAfterTheUpdateCheck() {
        SettingPrefUtil.setisFirstIn(org.robolectric.RuntimeEnvironment.getApplication(), false);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
