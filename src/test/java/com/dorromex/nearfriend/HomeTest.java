/*
 * Drives the app end to end against the test backend, checking the main screen and the Me tab.
 * Each test first sets up server-side state with plain HTTP calls: it registers users, makes
 * friendships, sends pushes, binds e-mail, and creates chat accounts and groups. Only then does it
 * log in through AppRun, so the app's first fetches already see that state. Form calls go through
 * call(path, user, ...), which puts the user's token in front and asserts a status of 1. Chat
 * traffic is sent as other users through EMClient.runAs, after chatAccount has made their chat
 * account. CityGeocoder replaces the system geocoder and holds its answer until the test releases
 * a static latch.
 */
package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.entity.BaseEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.login.register.registnick.RegistNickActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.editInfo.EditInfoActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editsign.EditSignActivity;
import com.dorromex.nearfriend.ui.me.megoldcoin.MyGoldCoinActivity;
import com.dorromex.nearfriend.ui.me.setting.SettingActivity;
import com.dorromex.nearfriend.ui.me.setting.account.AccountActivity;
import com.dorromex.nearfriend.ui.me.setting.editkeyword.KeyWordListActivity;
import com.dorromex.nearfriend.ui.me.setting.languagechange.PWChooseActivity;
import com.dorromex.nearfriend.ui.news.message.pushmsg.PushMsgDetailActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;


/**
 * Helpers not declared here are inherited: registerUser, login, logIn, post, the two-argument
 * call, backend and leaveBeforeAnswers.
 */
public class HomeTest extends BackendTest {

    /** The four tabs switch, a chat message shows on the unread badge, the explore, contact and mute caches fill, back twice exits. */
    @Test
    public void mainTabsBadgeAndBackTwiceExit() {
        // 小东 is the app's user, so the phone is kept for the app login further down; 小西 only
        // exists on the server.
        String phone = registerUser("小东", "secret1");
        JSONObject other = login(registerUser("小西", "secret1"), "secret1");
        JSONObject me = login(phone, "secret1");
        call("index.php/Api/User/getUserInfo", me, "user_id", other.getString("user_id"));
        // A friend request from 小东 that 小西 then accepts with type "1", so 小西 is 小东's only contact
        // when the app loads its list.
        call("index.php/User/Friend/post_apply_friend", me, "user_friend_id", other.getString("user_id"), "friend_apply_msg", "");
        // 小西 is newly registered, so the request just sent is the first and only entry in 小西's
        // apply list.
        String apply = call("index.php/User/Friend/get_apply_friends_list", other).getJSONArray("data").getJSONObject(0).getString("friend_apply_id");
        call("index.php/User/Friend/reviewed_friends", other, "friend_apply_id", apply, "type", "1");
        // The same filtered phrase is sent three times; after login the app user is expected to
        // carry the forbid flag.
        for (int i = 0; i < 3; i++) call("index.php/Api/Nearby/word_filter", me, "message", "代开发票");
        AppRun run = logIn(phone, "secret1");
        MainActivity main = (MainActivity) run.current();
        // Polls at most 30 times 100 ms, about 3 s, and stops early once the contact list is
        // loaded and the forbid flag is set. The assertions after it fail if either never arrives.
        for (int i = 0; i < 30 && (MyApplication.getContactList() == null || !MyApplication.getUser_2().isForbid()); i++) run.runFor(100);
        assertEquals("小西", MyApplication.getContactList().get(0).getUser_nick_name());
        assertTrue(MyApplication.getUser_2().isForbid());
        assertTrue(run.tap("联系人"));
        // describe() is passed as the failure message, so a miss prints what the screen shows.
        assertTrue(run.describe(), run.describe().contains("新的朋友"));
        assertTrue(run.tap("发现"));
        assertTrue(run.describe().contains("附近动态"));
        assertTrue(run.tap("我"));
        assertTrue(run.describe().contains("账号与安全"));
        assertTrue(run.tap("消息"));
        // Going back to the message tab must take the Me page's content off the screen.
        assertFalse(run.describe().contains("账号与安全"));
        List<FriendEntity> explored = MyApplication.getExploreEntityList();
        // The explore cache ends with 小西's entry; the test checks only its last element.
        assertEquals(other.getString("user_id"), explored.get(explored.size() - 1).getUser_id());

        // sendAs creates 小西's chat account first, and the target is 小东's chat name.
        sendAs(other, chatName(me), "你好");
        run.runFor(300);
        TextView badge = (TextView) main.findViewById(R.id.main_unread_label);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One unread message gives the label "1".
        assertEquals("1", badge.getText().toString());

        // The two presses have no time advanced between them. The first only toasts and keeps the
        // screen; the second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A back after two seconds only warns again; a login on another device leads to the login screen. */
    @Test
    public void lateBackWarnsAgainAndLoginElsewhereLeadsToLogin() {
        AppRun run = logIn(registerUser("小南", "secret1"), "secret1");
        MainActivity main = (MainActivity) run.current();
        main.onBackPressed();
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        run.runFor(2100);
        // Clears the earlier toast, so the check below sees a new warning and not the one from the
        // first press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A disconnect carrying the login-on-another-device code. The app must open the login
        // screen, toast, finish the main screen and clear the saved login flag.
        EMClient.getInstance().simulateDisconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        run.waitFor(LoginActivity.class, 3000);
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertFalse(SettingPrefUtil.getisLogin(run.current()));
    }

    /** The located city is reported and the user is in that city's chat group. */
    @Test
    @Config(shadows = CityGeocoder.class)
    public void locatedCityJoinsSameCityGroup() {
        String phone = registerUser("小北", "secret1");
        String chatName = chatName(login(phone, "secret1"));
        AppRun run = logIn(phone, "secret1");
        // CityGeocoder answers 深圳市 whatever the coordinates are, so these only need to form a
        // valid GPS fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.93);
        LocationManager locationManager = (LocationManager) run.current().getSystemService(Context.LOCATION_SERVICE);
        // The latch is static, so each run installs a fresh one before the fix arrives; the
        // geocoder blocks on it.
        CityGeocoder.network = new CountDownLatch(1);
        shadowOf(locationManager).simulateLocation(here);
        // The screen keeps running while the lookup waits on the network.
        run.runFor(300);
        // cityString stays null while the geocoder is still waiting on the latch.
        assertNull(((BaseActivity) run.current()).cityString);
        // Releasing the latch lets the lookup answer; the 1500 ms run gives the app time to store
        // the city and join the group.
        CityGeocoder.network.countDown();
        run.runFor(1500);

        // The located city is stored in the app's shared preferences under same_city_group_name.
        assertEquals("深圳市", run.current().getSharedPreferences(Constants.SP_NAME, 0).getString("same_city_group_name", null));
        assertEquals(1, Constants.PAY_NOMAL_MSG);
        // cityGroup scans every group the chat layer knows and returns null when none has this
        // name, which the next assertion catches.
        EMGroup group = cityGroup("深圳市");
        assertNotNull(group);
        // Membership is checked by the chat name taken from a backend login before the app login.
        assertTrue(group.getMembers().contains(chatName));
        assertEquals("同城", group.getDescription());
        assertTrue(run.tap("联系人"));
        assertTrue(run.tap("群组"));
        run.runFor(1000);
        // The group list labels a same-city group as "[同城]" followed by the city name.
        assertTrue(run.describe(), run.describe().contains("[同城]深圳市"));
    }

    /** The header shows the cached user; each menu entry opens its screen. */
    @Test
    public void meTabHeaderAndMenuEntries() {
        AppRun run = logIn(registerUser("小中", "secret1"), "secret1");
        run.tap("我");
        Activity main = run.current();
        assertEquals("小中", text(main, R.id.user_name));
        // A new user without a signature shows this default text.
        assertEquals("这个人很懒，什么都没写", text(main, R.id.user_sign));

        // assertOpens records the start without following it, so the main screen stays current and
        // each entry below is clicked on it.
        assertOpens(run, EditInfoActivity.class, R.id.group_head_userinfo);
        assertOpens(run, UserCenterActivity.class, R.id.group_my_usercenter);
        assertOpens(run, PushMsgDetailActivity.class, R.id.group_push);
        assertOpens(run, MyGoldCoinActivity.class, R.id.tv_wallet);
        // Two entries open the same SettingActivity and differ only by INTENT_DIF, 16 and 15 here.
        // getIntExtra's default of 0 makes a missing extra fail the check.
        assertEquals(16, assertOpens(run, SettingActivity.class, R.id.tv_me_special_setting).getIntExtra(Constants.INTENT_DIF, 0));
        assertEquals(15, assertOpens(run, SettingActivity.class, R.id.tv_me_secrete_setting).getIntExtra(Constants.INTENT_DIF, 0));
        assertOpens(run, AccountActivity.class, R.id.tv_me_safe_setting);
        assertOpens(run, PWChooseActivity.class, R.id.tv_me_recommend_to_friend);
        // The feedback entry opens EditSignActivity in mode 3 of INTENT_DIF.
        assertEquals(3, assertOpens(run, EditSignActivity.class, R.id.tv_feedback).getIntExtra(Constants.INTENT_DIF, 0));
        assertOpens(run, BaseWebViewActivity.class, R.id.group_me_about);
    }

    /** A push to the user shows its count on the Me tab; the list opens it in the web view and the count goes. */
    @Test
    public void pushCountListAndDetail() {
        String phone = registerUser("小推", "secret1");
        // The admin push call returns the push history id in its data, which the detail URL later
        // ends with.
        BaseEntity push = post("Admin/Push/send", "user_phone", phone, "title", "系统维护通知", "content", "今晚维护");
        assertEquals(1, push.status);
        AppRun run = logIn(phone, "secret1");
        run.tap("我");
        // 800 ms lets the Me page fetch the unread push count.
        run.runFor(800);
        MainActivity main = (MainActivity) run.current();
        assertEquals("1", text(main, R.id.tv_push_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tip_push).getVisibility());

        main.findViewById(R.id.group_push).performClick();
        run.waitFor(PushMsgDetailActivity.class, 3000);
        run.runFor(800);
        assertTrue(run.describe(), run.describe().contains("系统维护通知"));
        // item_group is the first row of the push list, which is the push sent above.
        run.current().findViewById(R.id.item_group).performClick();
        BaseWebViewActivity web = run.waitFor(BaseWebViewActivity.class, 3000);
        assertEquals("推送消息详情", text(web, R.id.tv_title));
        assertTrue(loadedUrl(web).endsWith("pushDetail?push_history_id=" + push.getData()));

        // Switching tabs away and back makes the Me page load the count again, and after viewing
        // the push it is gone.
        main.findViewById(R.id.main_tab_message).performClick();
        main.findViewById(R.id.main_tab_me).performClick();
        run.runFor(800);
        assertEquals(View.GONE, main.findViewById(R.id.tv_push_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_tip_push).getVisibility());

        // With more pushes than a page: the next page and a reload, and the list is left before either answers.
        for (int i = 0; i < 10; i++) {
            // Together with the first push this makes 11 for the user.
            post("Admin/Push/send", "user_phone", phone, "title", "通知" + i, "content", "内容");
        }
        main.findViewById(R.id.group_push).performClick();
        PullLoadMoreRecyclerView pushes = run.waitFor(PushMsgDetailActivity.class, 3000).findViewById(R.id.recyclerview);
        run.runFor(800);
        leaveBeforeAnswers(run, () -> {
            pushes.getRecyclerView().scrollBy(0, 100000);
            pushes.getRecyclerView().scrollToPosition(0);
            // Reuses the drag gesture from PostsTest for the pull to reload.
            PostsTest.pull(run, pushes);
        });
    }

    /** The user agreement (registration) and about (Me tab) open in the web view with their titles. */
    @Test
    public void agreementAndAboutInWebView() {
        String phone = registerUser("小关", "secret1");
        // Marks the first run as done, so launching goes to the login screen and not the welcome
        // screens.
        SettingPrefUtil.setisFirstIn(RuntimeEnvironment.getApplication(), false);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        assertTrue(run.tap("注册"));
        run.waitFor(RegistNickActivity.class, 3000);
        assertTrue(run.tap("注册即表示同意用户协议"));
        BaseWebViewActivity agreement = run.waitFor(BaseWebViewActivity.class, 3000);
        assertEquals("近友用户协议", text(agreement, R.id.tv_title));
        // The agreement and the about page are loaded from two different hosts.
        assertEquals("http://nearfriend.example/index.php/Home/Index/agreement", loadedUrl(agreement));

        run = logIn(phone, "secret1");
        run.tap("我");
        run.current().findViewById(R.id.group_me_about).performClick();
        BaseWebViewActivity about = run.waitFor(BaseWebViewActivity.class, 3000);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("http://app.example/index.php/Home/Index/about", loadedUrl(about));
    }

    /** Clearing the caches empties the image disk cache and says so. */
    @Test
    public void clearCacheEmptiesImageCache() throws IOException {
        // Glide keeps its disk cache once per process; an earlier test's one would clear that test's folder.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
        AppRun run = logIn(registerUser("小清", "secret1"), "secret1");
        // A 1024 × 1024 byte file in Glide's photo cache directory; the cache clearing has to
        // delete it.
        File cached = new File(Glide.getPhotoCacheDir(run.current()), "cached.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024 * 1024]);
        }
        run.tap("我");
        assertTrue(run.tap("清除缓存"));
        // 2500 ms gives the clearing and its completion toast time to finish.
        run.runFor(2500);
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    /** Keywords are added and deleted on their screen; a group message notifies only when it holds one (a photo, holding no text, does not). */
    @Test
    public void keywordsDecideGroupNotifications() throws HyphenateException {
        String phone = registerUser("小关键", "secret1");
        JSONObject other = login(registerUser("小群主", "secret1"), "secret1");
        String me = chatName(login(phone, "secret1"));
        AppRun run = logIn(phone, "secret1");
        run.tap("我");
        // The entry is found by its string resource, so the label text is not written out here.
        assertTrue(run.tap(run.current().getString(R.string.me_setting_special)));
        run.waitFor(SettingActivity.class, 3000).findViewById(R.id.group_keyword).performClick();
        KeyWordListActivity keywords = run.waitFor(KeyWordListActivity.class, 3000);
        addKeyword(run, "篮球");
        addKeyword(run, "足球");
        assertTrue(run.describe().contains("篮球"));
        // Rows keep the order in which keywords were added, so row 1 is 足球. getView with a null
        // convertView builds a row whose delete button can be clicked.
        list(keywords).getAdapter().getView(1, null, list(keywords)).findViewById(R.id.item_delete).performClick();
        // Deleting asks first; center_sure confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_sure).performClick();
        run.runFor(300);
        assertEquals(1, list(keywords).getAdapter().getCount());
        assertFalse(run.describe().contains("足球"));

        // 小群主 owns the group and the app user's chat name is its only invited member.
        String group = groupWith(other, me);
        // Pauses every resumed screen, so incoming group messages are handled as if the app were
        // in the background.
        leaveApp();
        NotificationManager notifications = (NotificationManager) keywords.getSystemService(Context.NOTIFICATION_SERVICE);
        sendGroupAs(other, group, "周末去踢足球");
        EMMessage photo = EMMessage.createImageSendMessage("photo.png", false, group);
        photo.setChatType(EMMessage.ChatType.GroupChat);
        // A photo message with no text, sent as the group owner.
        EMClient.getInstance().runAs(chatName(other), () -> EMClient.getInstance().chatManager().sendMessage(photo));
        // Neither the 足球 text, whose keyword was deleted, nor the photo may notify.
        assertEquals(0, shadowOf(notifications).size());
        sendGroupAs(other, group, "周末去打篮球");
        // 篮球 is still a keyword, so exactly one notification appears.
        assertEquals(1, shadowOf(notifications).size());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("好友发布了你感兴趣的内容，快去查看吧", shadowOf(n).getContentText().toString());
    }

    /** An empty or repeated keyword is refused; the add button goes at ten keywords. */
    @Test
    public void keywordRules() {
        AppRun run = logIn(registerUser("小规则", "secret1"), "secret1");
        // Starts the keyword screen directly, without the Me tab and settings path.
        KeyWordListActivity keywords = (KeyWordListActivity) run.start(new Intent(run.current(), KeyWordListActivity.class));
        // An empty word is refused with a toast.
        addKeyword(run, "");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        addKeyword(run, "猫");
        addKeyword(run, "猫");
        assertEquals("该关键词已存在", ShadowToast.getTextOfLatestToast());
        // Nine more words after 猫 make ten in all, the count at which the add button must hide.
        for (int i = 1; i < 10; i++) {
            addKeyword(run, "词" + i);
        }
        assertEquals(10, list(keywords).getAdapter().getCount());
        assertEquals(View.GONE, keywords.findViewById(R.id.tv_action).getVisibility());
    }

    /** The account screen shows the masked phone and the bound e-mail. */
    @Test
    public void accountSecurityShowsMaskedPhoneAndEmail() {
        String phone = registerUser("小安", "secret1");
        JSONObject user = login(phone, "secret1");
        call("index.php/Api/User/sendEmailVerificationCode", user, "user_email", "xiaoan@example.com");
        // The verification code is read from the backend's record of the last code sent to that
        // address.
        call("index.php/Api/User/secureMailbox", user, "user_email", "xiaoan@example.com",
                "verification_code", backend.lastCode("xiaoan@example.com"));
        AppRun run = logIn(phone, "secret1");
        run.tap("我");
        assertTrue(run.tap(run.current().getString(R.string.me_setting_safe)));
        AccountActivity account = run.waitFor(AccountActivity.class, 3000);
        // Keeps the first 3 and everything from index 7 on, putting "****" between. For example,
        // 12345678901 becomes 123****8901.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(account, R.id.tv_phone));
        assertEquals("xiaoan@example.com", text(account, R.id.tv_email));
    }

    /** The system geocoder of a device in 深圳市 (the app makes its own Geocoder, so ShadowGeocoder's per-instance answer cannot be set); it answers once the network does. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Set by the test before a location fix; the geocoder waits on it.
         */
        static CountDownLatch network;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws InterruptedException {
            // If the latch is not released, await returns after 5 seconds and the same answer is
            // given anyway.
            network.await(5, TimeUnit.SECONDS);
            // The answer ignores the coordinates and maxResults and is always one address with
            // locality 深圳市.
            Address address = new Address(Locale.CHINA);
            address.setLocality("深圳市");
            address.setAddressLine(0, "深圳市南山区");
            return Collections.singletonList(address);
        }
    }

    /** The user goes to the home screen: every resumed screen pauses. */
    private static void leaveApp() {
        // Calls onPause through the instrumentation for each screen in the RESUMED stage.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        }
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listview);
    }

    private static String loadedUrl(Activity web) {
        // The last URL the shadowed WebView was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the screen it starts, without following it. */
    private static Intent assertOpens(AppRun run, Class<? extends Activity> screen, int id) {
        // The click must be handled (performClick returns true). Idling the main looper runs any
        // work the click posted before the started intent is read.
        assertTrue(run.current().findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off Robolectric's queue, so consecutive calls
        // each see their own click's start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // Compares class names only; extras are left to the caller through the returned intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void addKeyword(AppRun run, String word) {
        // Each add opens a fresh dialog, taken as the latest one.
        assertTrue(run.tap("添加"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText(word);
        dialog.findViewById(R.id.send_btn).performClick();
        // 100 ms lets the app validate the word, toast or update the list before the next step.
        run.runFor(100);
    }

    static String chatName(JSONObject user) {
        String padded = user.getString("user_emchat_name");
        // Drops the last character of user_emchat_name, so a name like "abcx" becomes "abc".
        return padded.substring(0, padded.length() - 1);
    }

    /** Posts a form with the user's token. */
    private static JSONObject call(String path, JSONObject user, String... fieldsAndValues) {
        // The form is the token pair followed by the caller's field and value pairs, so
        // fieldsAndValues must come in pairs.
        String[] form = new String[fieldsAndValues.length + 2];
        form[0] = "token";
        form[1] = user.getString("token");
        System.arraycopy(fieldsAndValues, 0, form, 2, fieldsAndValues.length);
        JSONObject answer = call(path, form);
        // A status other than 1 fails with the server's msg as the message.
        assertEquals(answer.getString("msg"), 1, answer.getIntValue("status"));
        return answer;
    }

    /** The user's chat account (made as their first chat login would) sends a text as them. */
    private static void sendAs(JSONObject user, String to, String text) {
        chatAccount(user);
        EMClient.getInstance().runAs(chatName(user), () -> EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to)));
    }

    private static void sendGroupAs(JSONObject user, String group, String text) {
        // Unlike sendAs it makes no chat account; the sender's account must already exist, as
        // groupWith makes it.
        EMMessage message = EMMessage.createTxtSendMessage(text, group);
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().runAs(chatName(user), () -> EMClient.getInstance().chatManager().sendMessage(message));
    }

    /** A group the user creates with the member in it. */
    private static String groupWith(JSONObject owner, String member) {
        chatAccount(owner);
        // One-element array that carries the group id out of the lambda.
        String[] id = new String[1];
        EMClient.getInstance().runAs(chatName(owner), () -> {
            try {
                id[0] = EMClient.getInstance().groupManager().createGroup("球友群", "", new String[]{member}, "", null).getGroupId();
            } catch (HyphenateException e) {
                // The lambda cannot throw the checked HyphenateException, so it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        return id[0];
    }

    private static void chatAccount(JSONObject user) {
        try {
            // The chat password drops the first character of user_emchat_password. An exception,
            // such as the account already existing, is swallowed, so repeat calls are harmless.
            EMClient.getInstance().createAccount(chatName(user), user.getString("user_emchat_password").substring(1));
        } catch (HyphenateException exists) {
        }
    }

    private static EMGroup cityGroup(String city) {
        for (EMGroup g : EMClient.getInstance().groupManager().getAllGroups()) {
            // Returns the first group with an exactly equal name.
            if (city.equals(g.getGroupName())) return g;
        }
        return null;
    }
}
