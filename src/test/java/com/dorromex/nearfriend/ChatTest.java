package com.dorromex.nearfriend;

import static com.dorromex.nearfriend.AppRun.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.ui.easevideovoice.VideoCallActivity;
import com.dorromex.nearfriend.ui.easevideovoice.VoiceCallActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.withdraw.NyWithDrawActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail.ChatGroupDetailActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail.NearChatDetailActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.CreateMsgActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail.MsgDetailActivity;
import com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist.AttentionMsgListActivity;
import com.dorromex.nearfriend.ui.news.message.nearchat.NearChatActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.hyphenate.exceptions.HyphenateException;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


public class ChatTest extends BackendTest {
    private static final String PWD = "secret1";
    private static final double LAT = 22.5431, LNG = 114.0579;

    /** Logs in as the user on a new start of the app; a saved login of another user is not replayed. */
    private static AppRun switchTo(String phone) {
        SettingPrefUtil.setisLogin(RuntimeEnvironment.getApplication(), false);
        return logIn(phone, PWD);
    }

    /** The chat name of the user logged in last. */
    private static String chatName() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** Another user (logged in before, so known to the chat service) sends a text to a user, a group or the room. */
    private static void sendAs(String from, String to, String text, boolean group) {
        EMClient.getInstance().runAs(from, () -> {
            EMMessage message = EMMessage.createTxtSendMessage(text, to);
            if (group) message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(message);
        });
    }

    /** The texts of a user's conversation, oldest first. */
    private static List<String> texts(String user, String conversation) {
        List<String> texts = new ArrayList<>();
        EMClient.getInstance().runAs(user, () -> {
            EMConversation c = EMClient.getInstance().chatManager().getConversation(conversation);
            for (EMMessage m : c == null ? new ArrayList<EMMessage>() : c.getAllMessages()) {
                texts.add(((EMTextMessageBody) m.getBody()).getMessage());
            }
        });
        return texts;
    }

    /** A same-city group (its description names it so) made by owner through the chat service. */
    private static String sameCityGroup(String owner, String... members) {
        String[] id = new String[1];
        EMClient.getInstance().runAs(owner, () -> {
            try {
                id[0] = EMClient.getInstance().groupManager().createGroup("深圳", "深圳同城群", members, "", new EMGroupManager.EMGroupOptions()).getGroupId();
            } catch (HyphenateException e) {
                throw new IllegalStateException(e);
            }
        });
        return id[0];
    }

    private static JSONObject login(String phone) {
        return login(phone, PWD);
    }

    /** The device's location as LocationManager serves it. */
    private static void locateAt(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The texts the latest dialog shows. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? AppRun.texts(dialog.getWindow().getDecorView()).toString() : "no dialog";
    }

    /** Taps the view of the latest dialog that shows the text. */
    private static void tapInDialog(String text) {
        View view = AppRun.findText(AppRun.dialog(), text, false);
        assertTrue("no " + text + " in " + dialogText(), view != null && view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the item of the context menu on show. */
    private static void tapMenuItem(String title) {
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) menu.getListView().getAdapter().getItem(i)).getTitle().toString())) {
                shadowOf(menu).clickOnItem(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the first conversation of the main screen's list (the row below the room header). */
    private static void openConversation(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.ease_conversation_list);
        list.performItemClick(list.getChildAt(1), 1, 1);
    }

    /** Types into the chat box of the current chat screen and taps send. */
    private static void say(AppRun run, String text) {
        run.type(R.id.ease_et_sendmessage, text);
        assertTrue(run.tap("发送"));
    }

    /** The list shows the room's unread count in its header and a peer's chat with its own; a tap opens it, the context menu deletes it. */
    @Test
    public void conversationListShowsUnreadOpensAndDeletes() {
        String b = registerUser("小白", PWD);
        logIn(b, PWD);
        String bName = chatName();
        AppRun run = switchTo(registerUser("小安", PWD));
        MainActivity main = (MainActivity) run.current();
        sendAs(bName, chatName(), "你好", false);
        sendAs(bName, "jinyou", "附近有人吗", false);
        run.runFor(300);

        assertEquals("1", text(main.getWindow().getDecorView(), R.id.msg_tip));
        ListView list = (ListView) main.findViewById(R.id.ease_conversation_list);
        assertEquals(2, list.getCount());
        View row = list.getChildAt(1);
        assertEquals("你好", text(row, R.id.ease_message));
        assertEquals("1", text(row, R.id.ease_unread_msg_number));
        openConversation(main);
        ChatActivity chat = run.waitFor(ChatActivity.class, 3000);
        assertEquals(bName, chat.emobUserId);
        assertTrue(run.describe().contains("你好"));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(bName).getUnreadMsgCount());

        assertTrue(list.showContextMenuForChild(list.getChildAt(1)));
        tapMenuItem("删除会话");
        assertEquals(null, EMClient.getInstance().chatManager().getConversation(bName));
        assertEquals(1, list.getCount());
    }

    /** A text with an emoji sent in a 1:1 chat is in the peer's conversation when the peer logs in. */
    @Test
    public void oneToOneTextWithEmojiReachesThePeer() {
        String b = registerUser("小白", PWD);
        logIn(b, PWD);
        String bName = chatName();
        AppRun run = switchTo(registerUser("小安", PWD));
        sendAs(bName, chatName(), "在吗", false);
        run.runFor(300);
        openConversation((MainActivity) run.current());
        run.waitFor(ChatActivity.class, 3000);
        say(run, "在的😀");
        run.runFor(300);
        assertTrue(run.describe(), run.describe().contains("在的😀"));

        AppRun peer = switchTo(b);
        View row = ((ListView) peer.current().findViewById(R.id.ease_conversation_list)).getChildAt(1);
        assertEquals("在的😀", text(row, R.id.ease_message));
        assertEquals("1", text(row, R.id.ease_unread_msg_number));
        openConversation((MainActivity) peer.current());
        peer.waitFor(ChatActivity.class, 3000);
        assertTrue(peer.describe().contains("在的😀"));
    }

    /** A forbidden word is reported (word_filter) and the text still sent; the third report mutes the sender, whose chat then refuses to send. */
    @Test
    public void forbiddenWordsAreReportedUntilTheSenderIsMuted() {
        String b = registerUser("小白", PWD);
        logIn(b, PWD);
        String bName = chatName();
        AppRun run = switchTo(registerUser("小安", PWD));
        MainActivity main = (MainActivity) run.current();
        sendAs(bName, chatName(), "在吗", false);
        run.runFor(300);
        openConversation(main);
        run.waitFor(ChatActivity.class, 3000);
        for (int i = 1; i <= 3; i++) {
            say(run, "代开发票" + i);
            assertEquals("存在违禁词汇", ShadowToast.getTextOfLatestToast());
            run.runFor(300);
        }
        assertEquals(4, texts(bName, chatName()).size());

        openConversation(main);
        run.waitFor(ChatActivity.class, 3000);
        run.runFor(300);
        say(run, "你好");
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        assertEquals(4, texts(bName, chatName()).size());
    }

    /** The chat name of the group's owner in openSameCityGroup. */
    private String ownerName;

    /** Logs in owner and then member (given coins first), makes a same-city group of the two with one message from owner, and opens it as member. */
    private AppRun openSameCityGroup(String owner, String member, int coins) {
        logIn(owner, PWD);
        ownerName = chatName();
        backend.addCoins(member, coins);
        AppRun run = switchTo(member);
        String group = sameCityGroup(ownerName, chatName());
        sendAs(ownerName, group, "大家好", true);
        run.runFor(300);
        openConversation((MainActivity) run.current());
        run.waitFor(ChatActivity.class, 3000);
        run.runFor(300);
        return run;
    }

    /** In a same-city group each message is confirmed and paid at the server's fee; once the coins run out the app leads to top-up. */
    @Test
    public void sameCityGroupMessagesArePaidUntilTheCoinsRunOut() {
        String b = registerUser("小白", PWD), a = registerUser("小安", PWD);
        AppRun run = openSameCityGroup(b, a, 1);
        ChatActivity chat = (ChatActivity) run.current();
        say(run, "你好");
        assertEquals("[确定发送此消息?, 一条消息将扣除1个友币, 取消, 确定]", dialogText());
        tapInDialog("确定");
        run.runFor(500);
        assertEquals("[大家好, 你好]", texts(ownerName, chat.emobUserId).toString());
        JSONObject user = login(a);
        assertEquals("0.00", user.getString("balance"));
        assertEquals("同城群消息", call("index.php/Api/Payment/youbi", "token", user.getString("token")).getJSONArray("result").getJSONObject(0).getString("admin_desc"));

        say(run, "再来一条");
        tapInDialog("确定");
        assertTrue(dialogText().startsWith("[友币数不足,请先充值"));
        tapInDialog("充值");
        run.waitFor(NyWithDrawActivity.class, 3000);

        // The group opened again, left for another screen and back, and closed before its answers.
        leaveBeforeAnswers(run, () -> {
            Activity again = run.start(chat.getIntent());
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(again);
            run.runFor(300);
        });
    }

    /** An eye-catching message is confirmed in the group chat, written in CreateMsgActivity, paid (10 coins; refused while a coin short, then sent again) and stored by the server, and sent to the group; a minute later it is released. */
    @Test
    public void eyeCatchingMessageIsPaidStoredAndSentToTheGroup() {
        String b = registerUser("小白", PWD), a = registerUser("小安", PWD);
        AppRun run = openSameCityGroup(b, a, 10);
        ChatActivity chat = (ChatActivity) run.current();
        assertTrue(run.tap("发醒目消息"));
        assertEquals("[确定发送醒目消息?, 一条醒目消息将扣除10个友币, 取消, 确定]", dialogText());
        tapInDialog("确定");
        CreateMsgActivity create = run.waitFor(CreateMsgActivity.class, 3000);
        run.type(R.id.edit_content, "今晚聚餐");
        assertEquals(1, call("index.php/Api/Nearby/cost_message", "token", login(a).getString("token")).getIntValue("status"));
        assertTrue(run.tap("发送"));
        run.runFor(500);
        assertEquals("友币不足,请先充值", ShadowToast.getTextOfLatestToast());
        backend.addCoins(a, 1);
        assertTrue(run.tap("发送"));
        run.runFor(500);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        returnResult(chat, create);

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(chat.emobUserId).getLastMessage();
        assertEquals("今晚聚餐", sent.getStringAttribute("title", null));
        assertEquals(2, texts(ownerName, chat.emobUserId).size());
        JSONObject user = login(a);
        assertEquals("0.00", user.getString("balance"));
        JSONObject lights = call("index.php/Api/Nearby/get_light", "token", user.getString("token"), "group_id", chat.emobUserId, "type", "1");
        assertEquals("今晚聚餐", lights.getJSONArray("result").getJSONObject(0).getString("message"));
        assertEquals(sent.getStringAttribute("id", null), lights.getJSONArray("result").getJSONObject(0).getString("id"));
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        run.runFor(300);
        JSONObject light = call("index.php/Api/Nearby/get_onelight", "token", user.getString("token"), "id", sent.getStringAttribute("id", null));
        assertTrue(light.toString(), light.getJSONObject("result").containsKey("release_time"));
    }

    /** The group's eye-catching message turns up in the chat's banner; a tap opens it in MsgDetailActivity. */
    @Test
    public void bannerShowsTheGroupsEyeCatchingMessageAndOpensItsDetail() {
        String b = registerUser("小白", PWD), a = registerUser("小安", PWD);
        backend.addCoins(b, 10);
        logIn(b, PWD);
        String bName = chatName();
        AppRun run = switchTo(a);
        String group = sameCityGroup(bName, chatName());
        JSONObject sent = call("index.php/Api/Nearby/send_light", "token", login(b).getString("token"), "message", "今晚聚餐", "group_id", group, "type", "1");
        assertEquals(sent.getString("msg"), 1, sent.getIntValue("status"));
        sendAs(bName, group, "大家好", true);
        run.runFor(300);
        openConversation((MainActivity) run.current());
        ChatActivity chat = run.waitFor(ChatActivity.class, 3000);
        run.runFor(1000);
        TextView banner = (TextView) chat.findViewById(R.id.attention_msg_view);
        assertEquals("今晚聚餐", banner.getText().toString());
        assertTrue(banner.isShown());
        click(chat, R.id.attention_msg_view);
        run.waitFor(MsgDetailActivity.class, 3000);
        assertTrue(run.describe(), run.describe().contains("小白") && run.describe().contains("今晚聚餐"));
    }

    /** A pull on the room's refresh handle (a touch that ends on it). */
    private static void pull(NearChatActivity room) {
        View handle = room.findViewById(R.id.img_refresh);
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The header opens the nearby room, which reports the location; a text goes to everyone in the room and a copy to the server; a pull refreshes the location once in five minutes. */
    @Test
    public void nearbyRoomSendsToEveryoneAndKeepsAServerCopy() {
        String b = registerUser("小白", PWD);
        logIn(b, PWD);
        String bName = chatName();
        locateAt(LAT, LNG);
        AppRun run = switchTo(registerUser("小安", PWD));
        sendAs(bName, "jinyou", "附近有人吗", false);
        run.runFor(300);
        click(run.current(), R.id.group_view);
        NearChatActivity room = run.waitFor(NearChatActivity.class, 3000);
        run.runFor(500);
        assertTrue(run.describe().contains("附近有人吗"));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("jinyou").getUnreadMsgCount());
        say(run, "我在");
        run.runFor(500);
        assertEquals("[附近有人吗, 我在]", texts(bName, "jinyou").toString());
        List<JSONObject> copies = backend.chats.roomCopies();
        JSONObject copy = copies.get(copies.size() - 1);
        assertEquals("我在", copy.getString("message"));
        assertEquals(LNG, copy.getDoubleValue("lng"), 1e-6);

        pull(room);
        run.runFor(500);
        assertEquals("位置已刷新", ShadowToast.getTextOfLatestToast());
        pull(room);
        assertEquals("5分钟内只能刷新一次噢!", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in a user located at lat, lng and opens the nearby room's settings from the room. */
    private static AppRun openRoomSettings(String phone, double lat, double lng) {
        locateAt(lat, lng);
        AppRun run = switchTo(phone);
        click(run.current(), R.id.group_view);
        NearChatActivity room = run.waitFor(NearChatActivity.class, 3000);
        run.runFor(500);
        click(room, R.id.img_action);
        run.waitFor(NearChatDetailActivity.class, 3000);
        run.runFor(500);
        return run;
    }

    /** The room's settings count the members near me and switch incoming room messages off on the server. */
    @Test
    public void roomSettingsCountMembersAndMaskMessages() {
        String b = registerUser("小白", PWD);
        // Far from where the other tests' users are.
        call("index.php/Api/Nearby/flush_location", "token", login(b).getString("token"), "lng", "87.62", "lat", "43.83");
        String a = registerUser("小安", PWD);
        AppRun run = openRoomSettings(a, 43.82, 87.61);
        NearChatDetailActivity settings = (NearChatDetailActivity) run.current();
        assertEquals("2", text(settings.getWindow().getDecorView(), R.id.tv_group_owner_value));
        assertTrue(((EaseSwitchButton) settings.findViewById(R.id.switch_btn)).isSwitchOpen());

        click(settings, R.id.rl_switch_block_groupmsg);
        run.runFor(500);
        assertEquals("已屏蔽附近聊天消息", ShadowToast.getTextOfLatestToast());
        assertFalse(((EaseSwitchButton) settings.findViewById(R.id.switch_btn)).isSwitchOpen());
        assertEquals("1", call("index.php/Api/Nearby/get_nearby_user", "token", login(a).getString("token")).getString("is_mask"));
    }

    /** The room's settings list the eye-catching messages around me; a tap opens one in MsgDetailActivity. */
    @Test
    public void eyeCatchingMessagesAroundMeAreListedAndOpen() {
        String b = registerUser("小白", PWD);
        backend.addCoins(b, 10);
        call("index.php/Api/Nearby/send_light", "token", login(b).getString("token"), "message", "周末爬山", "lng", "114.06", "lat", "22.55", "type", "0");
        AppRun run = openRoomSettings(registerUser("小安", PWD), LAT, LNG);
        click(run.current(), R.id.rl_group_eyeattentionmsg);
        AttentionMsgListActivity list = run.waitFor(AttentionMsgListActivity.class, 3000);
        run.runFor(500);
        assertTrue(run.describe(), run.describe().contains("周末爬山"));
        click(list, R.id.group_attention_msg);
        run.waitFor(MsgDetailActivity.class, 3000);
        run.runFor(500);
        assertTrue(run.describe(), run.describe().contains("小白") && run.describe().contains("周末爬山"));
    }

    /** A friend's profile card (from the 1:1 chat) clears that chat's history. */
    @Test
    public void clearingHistoryEmptiesAFriendsChat() {
        String b = registerUser("小白", PWD), a = registerUser("小安", PWD);
        JSONObject bUser = login(b), aUser = login(a);
        call("index.php/User/Friend/post_apply_friend", "token", bUser.getString("token"), "user_friend_id", aUser.getString("user_id"), "friend_apply_msg", "");
        String apply = call("index.php/User/Friend/get_apply_friends_list", "token", aUser.getString("token")).getJSONArray("data").getJSONObject(0).getString("friend_apply_id");
        call("index.php/User/Friend/reviewed_friends", "token", aUser.getString("token"), "friend_apply_id", apply, "type", "1");
        logIn(b, PWD);
        String bName = chatName();
        AppRun run = switchTo(a);
        sendAs(bName, chatName(), "你好", false);
        run.runFor(300);
        openConversation((MainActivity) run.current());
        ChatActivity chat = run.waitFor(ChatActivity.class, 3000);
        click(chat, R.id.img_action);
        ChatDetailActivity card = run.waitFor(ChatDetailActivity.class, 3000);
        for (int i = 0; i < 30 && !card.findViewById(R.id.group_clear).isShown(); i++) run.runFor(100);
        assertTrue(card.findViewById(R.id.group_clear).isShown());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(bName).getAllMsgCount());
        click(card, R.id.group_clear);
        tapInDialog("确定");
        assertEquals(null, EMClient.getInstance().chatManager().getConversation(bName));
    }

    /** Clearing the history empties the nearby room's and a group's conversation. */
    @Test
    public void clearingHistoryEmptiesTheRoomAndAGroup() {
        String b = registerUser("小白", PWD), a = registerUser("小安", PWD);
        AppRun run = openSameCityGroup(b, a, 0);
        ChatActivity chat = (ChatActivity) run.current();
        click(chat, R.id.img_action);
        run.waitFor(ChatGroupDetailActivity.class, 3000);
        click(run.current(), R.id.clear_all_history);
        tapInDialog("确定");
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(chat.emobUserId).getAllMsgCount());

        sendAs(ownerName, "jinyou", "附近有人吗", false);
        run = openRoomSettings(a, LAT, LNG);
        click(run.current(), R.id.group_clear);
        tapInDialog("确定");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, EMClient.getInstance().chatManager().getConversation("jinyou"));
    }

    /** The fee is the server's to take: a balance spent elsewhere since login makes it refuse, and the message is not sent. */
    @Test
    public void serverRefusesAFeeTheBalanceNoLongerCovers() {
        String b = registerUser("小白", PWD), a = registerUser("小安", PWD);
        AppRun run = openSameCityGroup(b, a, 1);
        ChatActivity chat = (ChatActivity) run.current();
        assertEquals(1, call("index.php/Api/Nearby/cost_message", "token", login(a).getString("token")).getIntValue("status"));
        say(run, "你好");
        tapInDialog("确定");
        run.runFor(500);
        assertEquals("友币不足,请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals("[大家好]", texts(ownerName, chat.emobUserId).toString());
    }

    /** Runs the app until the current screen is exactly of the given type (a subclass does not count). */
    private static <T extends Activity> T waitForExactly(AppRun run, Class<T> screen) {
        for (int i = 0; i < 30 && run.current().getClass() != screen; i++) run.runFor(100);
        assertEquals(run.describe(), screen, run.current().getClass());
        return screen.cast(run.current());
    }

    /** A call rings the video or the voice call screen with the caller's name; hanging up rejects it, answering shows it going until hung up. */
    @Test
    public void incomingCallsOpenTheirCallScreens() {
        String b = registerUser("小白", PWD);
        logIn(b, PWD);
        String bName = chatName();
        AppRun run = switchTo(registerUser("小安", PWD));
        Application app = RuntimeEnvironment.getApplication();
        EMCallManager calls = EMClient.getInstance().callManager();
        Intent call = new Intent(calls.getIncomingCallBroadcastAction());
        // Robolectric makes a new Application for each test, while the chat kit is set up once a JVM (EaseUI.init is
        // true the first time only): EaseHelper's call receiver is registered again as a process start would.
        if (!shadowOf(app).hasReceiverForIntent(call)) app.registerReceiver(EaseHelper.getInstance().callReceiver, new IntentFilter(call.getAction()));

        calls.ring(app, bName, "video");
        VideoCallActivity video = waitForExactly(run, VideoCallActivity.class);
        run.waitUntil(() -> run.describe().contains("小白"), 5000);
        assertTrue(run.describe(), run.describe().contains("视频通话") && run.describe().contains("小白"));
        assertTrue(EaseHelper.getInstance().isVideoCalling);
        click(video, R.id.btn_hangup);
        assertTrue(video.isFinishing());

        calls.ring(app, bName, "voice");
        VoiceCallActivity voice = waitForExactly(run, VoiceCallActivity.class);
        assertTrue(run.describe(), run.describe().contains("语音通话"));
        assertTrue(EaseHelper.getInstance().isVoiceCalling);
        click(voice, R.id.btn_answer);
        assertFalse(voice.isFinishing());
        assertTrue(run.describe(), run.describe().contains("通话中") && !run.describe().contains("接听"));
        click(voice, R.id.btn_hangup);
        assertTrue(voice.isFinishing());
    }
}
