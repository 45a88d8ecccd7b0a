package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Job tests: the backend stand-in runs in this process on a free port and the app is pointed at it
 * (useBackend, as README "Start" does). Helpers set up users the way a tester
 * would before the job under test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer backend;
    private static int phones;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Each Robolectric sandbox (one per test configuration) has its own backend.
        useBackend(backend.getPort());
    }

    /**
     * Points the app at the backend on this machine's port: its API through the setting that ApiUtils
     * reads, and the image and media hosts that the app names through the JVM's proxy setting.
     */
    static void useBackend(int port) {
        System.setProperty("nearfriend.baseUrl", "http://127.0.0.1:" + port + "/");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Takes the user's steps while the backend holds its answers back (a slow network), leaves the
     * screen before they come, then lets them come. Fails if one crashes the app, as Android's
     * handler would end it.
     */
    static void leaveBeforeAnswers(AppRun run, Runnable steps) {
        Activity screen;
        synchronized (backend) {
            steps.run();
            screen = run.current();
            ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performDestroy");
        }
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            run.runFor(1500);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        if (!crashes.isEmpty()) {
            throw new AssertionError("crashed after leaving " + screen, crashes.get(0));
        }
    }

    /** Lets replies still on their way reach this test's screens rather than the next test's setup. */
    @After
    public void drainReplies() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        return String.valueOf(13900000000L + ++phones);
    }

    /** Posts a form to the backend and returns the envelope it answers. */
    protected static BaseEntity post(String path, String... fieldsAndValues) {
        return JSON.parseObject(postForm(path, fieldsAndValues), BaseEntity.class);
    }

    /** Posts a form to the backend and returns its whole answer. */
    protected static JSONObject call(String path, String... fieldsAndValues) {
        return JSON.parseObject(postForm(path, fieldsAndValues));
    }

    /** Posts a form to the backend and returns the body as it came. */
    protected static String postForm(String path, String... fieldsAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            form.add(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return send(new Request.Builder().url(url(path)).post(form.build()).build());
    }

    /** Sends a request and returns the body as it came. */
    protected static String send(Request request) {
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file the backend serves under path, or at a whole URL that the app names (null when it has none). */
    protected static byte[] get(String path) {
        String url = path.startsWith("http") ? path : url(path);
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code() == 200 ? response.body().bytes() : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String url(String path) {
        return System.getProperty("nearfriend.baseUrl") + path;
    }

    /** Logs in at the backend as a second device would; the flat user it answers (all the user's fields and a token). */
    protected static JSONObject login(String phone, String password) {
        return call("index.php/User/Public/post_login", "user_phone", phone, "user_password", password);
    }

    /** Registers a user through the backend's SMS-code registration and returns the phone. */
    protected static String registerUser(String nick, String password) {
        String phone = newPhone();
        post("index.php/User/Public/post_sent_message_register", "user_phone", phone);
        BaseEntity registered = post("index.php/User/Public/post_register", "user_phone", phone, "user_password", password,
                "user_nick_name", nick, "user_sex", "1", "user_birthday", "1990-01-01", "verification_code", backend.lastCode(phone));
        assertEquals(registered.getMsg(), 1, registered.status);
        return phone;
    }

    /** Starts the app (not its first run), logs in on the login screen and follows it to the main screen. */
    protected static AppRun logIn(String phone, String password) {
        SettingPrefUtil.setisFirstIn(RuntimeEnvironment.getApplication(), false);
        SettingPrefUtil.setIsToMain(RuntimeEnvironment.getApplication(), true);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        run.type(R.id.edit_account, phone);
        run.type(R.id.edit_password, password);
        run.tap("登录");
        run.waitFor(MainActivity.class, 5000);
        return run;
    }
}
