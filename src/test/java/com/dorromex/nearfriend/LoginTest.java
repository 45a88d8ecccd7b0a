package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.news.maillist.LnContactsActivity;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

public class LoginTest extends BackendTest {

    /** A first login goes through the phone contacts screen to the main screen, logged into chat too. */
    @Test
    public void firstLoginGoesThroughContactsToMain() {
        String phone = registerUser("小明", "secret1");
        SettingPrefUtil.setisFirstIn(RuntimeEnvironment.getApplication(), false);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        run.type(R.id.edit_account, phone);
        run.type(R.id.edit_password, "secret1");
        assertTrue(run.tap("登录"));
        run.waitFor(LnContactsActivity.class, 5000);
        assertTrue(run.tap("下一步"));
        run.waitFor(MainActivity.class, 5000);
        assertTrue(SettingPrefUtil.getisLogin(run.current()));
        assertTrue(EMClient.getInstance().isLoggedInBefore());
    }

    /** A wrong password and an empty field are refused with the app's messages. */
    @Test
    public void wrongPasswordAndEmptyFieldAreRefused() {
        String phone = registerUser("小红", "secret1");
        SettingPrefUtil.setisFirstIn(RuntimeEnvironment.getApplication(), false);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        run.type(R.id.edit_account, phone);
        run.tap("登录");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_password, "wrong1");
        run.tap("登录");
        run.runFor(1500);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(run.current() instanceof LoginActivity);
    }

    /** A saved login logs in again from the splash; once the password changed elsewhere, or the chat layer refuses it, it lands on the login screen. */
    @Test
    public void savedLoginReachesMainUntilThePasswordChanges() throws HyphenateException {
        String phone = registerUser("小刚", "secret1");
        logIn(phone, "secret1");
        AppRun again = new AppRun();
        again.launch();
        again.waitFor(MainActivity.class, 5000);

        // The splash is left while its picture and the login are on their way.
        AppRun slow = new AppRun();
        leaveBeforeAnswers(slow, () -> {
            slow.launch();
            slow.runFor(2500);
        });

        post("index.php/User/Public/post_reset_password", "user_phone", phone, "type", "1", "oldpwd", "secret1",
                "user_password", "secret2", "user_repassword", "secret2");
        AppRun later = new AppRun();
        later.launch();
        later.waitFor(LoginActivity.class, 5000);

        // So does a saved login that the chat layer refuses.
        JSONObject user = login(registerUser("小聊", "secret1"), "secret1");
        EMClient.getInstance().createAccount(HomeTest.chatName(user), "another");
        saveLogin(user);
        AppRun refused = new AppRun();
        refused.launch();
        refused.waitFor(LoginActivity.class, 5000);
    }

    /** With no network the splash leaves a saved login (as a login stores it) for the login screen. */
    @Test
    public void savedLoginWithoutNetworkLeadsToTheLoginScreen() throws IOException {
        saveLogin(login(registerUser("小网", "secret1"), "secret1"));
        try (ServerSocket closed = new ServerSocket(0)) {
            useBackend(closed.getLocalPort());
        }
        try {
            AppRun run = new AppRun();
            run.launch();
            run.waitFor(LoginActivity.class, 5000);
        } finally {
            useBackend(backend.getPort());
        }
    }

    /** The user as a login leaves it behind: saved with its password, past the welcome screens. */
    private static void saveLogin(JSONObject answer) {
        User user = answer.toJavaObject(User.class);
        user.setUser_password("secret1");
        SettingPrefUtil.setisFirstIn(RuntimeEnvironment.getApplication(), false);
        SettingPrefUtil.setisLogin(RuntimeEnvironment.getApplication(), true);
        ACache.get(RuntimeEnvironment.getApplication()).put(Constants.USERINFO, user);
    }
}
