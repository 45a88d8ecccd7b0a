package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Friends and contacts (issue 9): friends list, profile card, requests, remark, permissions, blacklist, search, nearby, invites. */
public class FriendsTest extends BackendTest {
    private static final String PWD = "secret1";
    /** The main screen of the last logIn. */
    private MainActivity main;

    /** A registered user as the backend knows them: phone, id, token and chat name. */
    static class Member {
        String phone, id, token, chat;
    }

    /** C1: friends sorted under letters, the side bar jumps to a letter, search filters, a row opens the profile, delete removes. */
    @Test
    public void friendsListIsAlphabeticalSearchableAndDeletes() {
        Member me = member("小周"), bob = member("Bob"), ming = member("阿明"), zed = member("Zed");
        befriend(me, bob);
        befriend(me, ming);
        befriend(me, zed);
        AppRun run = signIn(me);
        View contacts = contactsTab(run);
        assertTrue(texts(contacts).toString(), order(texts(contacts), "新的朋友", "A", "阿明", "B", "Bob"));

        ListView list = (ListView) contacts.findViewById(R.id.listview);
        View sideBar = contacts.findViewById(R.id.sidrbar);
        touch(sideBar, 25.5f / 27);
        assertEquals("Z", ((TextView) contacts.findViewById(R.id.dialog)).getText().toString());
        run.runFor(300);
        assertEquals("Z", ((FriendEntity) list.getItemAtPosition(list.getSelectedItemPosition())).getSortLetters());
        assertTrue(texts(contacts).containsAll(List.of("Z", "Zed")));

        ((TextView) contacts.findViewById(R.id.edit_name)).setText("Bo");
        run.runFor(300);
        assertTrue(texts(contacts).contains("Bob"));
        assertFalse(texts(contacts).contains("Zed"));
        ((TextView) contacts.findViewById(R.id.edit_name)).setText("");
        run.runFor(300);

        click(contacts, "阿明");
        assertEquals(ming.id, run.waitFor(ChatDetailActivity.class, 3000).getIntent().getStringExtra(Constants.INTENT_ID));
        run.runFor(800);
        assertTrue(run.describe(), texts(root(run)).contains("发消息"));
        run.current().finish();

        clickInRow(contacts, "Bob", "删除");
        click(dialogView(), "确定");
        run.runFor(1500);
        assertFalse(texts(contacts).contains("Bob"));
        assertFalse(friendNames(me).contains("Bob"));
        assertFalse(friendNames(bob).contains("小周"));
    }

    /** N9 and N11: a friend's card from the list; a remark typed in the editor shows on the card and is kept; 发消息 opens the chat. */
    @Test
    public void friendCardTakesARemarkAndStartsAChat() {
        Member me = member("小吴"), wang = member("王大力");
        befriend(me, wang);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "王大力");
        click(root(run), "备注名");
        EditNameActivity editor = run.waitFor(EditNameActivity.class, 3000);
        assertEquals("设置备注", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王大力", ((TextView) editor.findViewById(R.id.edit_name)).getText().toString());
        run.type(R.id.edit_name, "老王");
        assertTrue(run.tap("保存"));
        run.runFor(1000);
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());
        returnResult(card, editor);
        assertEquals("老王", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("老王", friend(me, wang).getString("friend_alias"));

        click(card.getWindow().getDecorView(), "发消息");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(wang.chat, chat.getStringExtra("userId"));
    }

    /** N12: hide their posts from me and mine from them; the card asks the other way round once they are hidden. */
    @Test
    public void momentsPermissionsAreKeptPerFriend() {
        Member me = member("小郑"), li = member("李雷");
        befriend(me, li);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "李雷");
        card.findViewById(R.id.img_me_dynamic).performClick();
        assertTrue(texts(dialogView()).contains("确定不看TA的朋友圈吗?"));
        click(dialogView(), "确定");
        card.findViewById(R.id.img_dynamic).performClick();
        assertTrue(texts(dialogView()).contains("确定不让TA看你的朋友圈吗?"));
        click(dialogView(), "确定");
        run.runFor(800);
        assertEquals("1", friend(me, li).getString("no_see"));
        assertEquals("1", friend(me, li).getString("no_let_see"));
        assertEquals("0", friend(li, me).getString("no_see"));

        card.finish();
        card = openCard(run, "李雷");
        card.findViewById(R.id.img_me_dynamic).performClick();
        assertTrue(texts(dialogView()).contains("确定看TA的朋友圈吗?"));
        click(dialogView(), "确定");
        run.runFor(800);
        assertEquals("0", friend(me, li).getString("no_see"));
    }

    /** N13 and C3: block from the card (the chat blacklist too), then unblock from Me → 隐私设置 → 黑名单. */
    @Test
    public void blockFromTheCardAndRemoveFromTheBlacklist() {
        Member me = member("小钱"), han = member("韩梅梅");
        befriend(me, han);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "韩梅梅");
        card.findViewById(R.id.img_black).performClick();
        click(dialogView(), "确定");
        run.runFor(1000);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains(han.chat));

        click(main.getWindow().getDecorView(), "我");
        click(main.getWindow().getDecorView(), "隐私设置");
        run.runFor(500);
        click(root(run), "黑名单");
        run.runFor(1500);
        assertTrue(run.describe(), texts(root(run)).contains("韩梅梅"));
        clickInRow(root(run), "韩梅梅", "移除");
        click(dialogView(), "确定");
        run.runFor(1500);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(root(run)).contains("韩梅梅"));
        assertFalse(EMClient.getInstance().contactManager().getBlackListUsernames().contains(han.chat));
        assertTrue(api("User/Friend/getBlacklist", me.token).getJSONArray("data").isEmpty());
    }

    /** N14: delete a friend from the card: gone from both lists and from the chat contacts. */
    @Test
    public void deleteAFriendFromTheCard() {
        Member me = member("小孙"), tom = member("汤姆");
        befriend(me, tom);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "汤姆");
        click(root(run), "删除好友");
        assertTrue(texts(dialogView()).contains("确定要删除该好友吗"));
        click(dialogView(), "确定");
        run.runFor(1000);
        assertTrue(card.isFinishing());
        assertTrue(friendNames(me).isEmpty());
        assertTrue(friendNames(tom).isEmpty());
    }

    /** N16: report a user from the card: pick a reason, describe it, submit. */
    @Test
    public void reportAUserFromTheCard() {
        Member me = member("小李"), spam = member("推销员");
        befriend(me, spam);
        AppRun run = signIn(me);
        openCard(run, "推销员");
        assertTrue(run.tap("举报"));
        click(dialogView(), "广告");
        CreateReportActivity report = run.waitFor(CreateReportActivity.class, 3000);
        assertTrue(texts(root(run)).contains("举报类别：广告"));
        assertTrue(run.tap("提交"));
        assertEquals("请输入文字描述", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_content, "天天发广告");
        assertTrue(run.tap("提交"));
        run.runFor(1000);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        assertEquals(List.of("广告:天天发广告"), backend.reportsAbout(spam.phone));
    }

    // ---- setup through the backend (what other users did before) ----

    static JSONObject api(String path, String token, String... fieldsAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        if (token != null) form.add("token", token);
        for (int i = 0; i < fieldsAndValues.length; i += 2) form.add(fieldsAndValues[i], fieldsAndValues[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("nearfriend.baseUrl") + "index.php/" + path).post(form.build()).build();
        try {
            return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user, signs in at the backend and makes their chat account. */
    static Member member(String nick) {
        Member m = new Member();
        m.phone = registerUser(nick, PWD);
        JSONObject user = api("User/Public/post_login", null, "user_phone", m.phone, "user_password", PWD);
        m.id = user.getString("user_id");
        m.token = user.getString("token");
        String chat = user.getString("user_emchat_name");
        m.chat = chat.substring(0, chat.length() - 1);
        try {
            EMClient.getInstance().createAccount(m.chat, user.getString("user_emchat_password").substring(1));
        } catch (HyphenateException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** a asks b, b accepts. */
    static void befriend(Member a, Member b) {
        assertEquals(1, (int) api("User/Friend/post_apply_friend", a.token, "user_friend_id", b.id, "friend_apply_msg", "hi").getInteger("status"));
        for (Object o : api("User/Friend/get_apply_friends_list", b.token, "page", "1").getJSONArray("data")) {
            JSONObject apply = (JSONObject) o;
            if (a.id.equals(apply.getString("user_id")) && !"1".equals(apply.getString("is_friend"))) {
                api("User/Friend/reviewed_friends", b.token, "friend_apply_id", apply.getString("friend_apply_id"), "type", "1");
            }
        }
    }

    /** f as m's friends list shows them. */
    static JSONObject friend(Member m, Member f) {
        for (Object o : api("User/Friend/get_user_friend_list", m.token).getJSONArray("data")) {
            if (f.id.equals(((JSONObject) o).getString("user_id"))) return (JSONObject) o;
        }
        throw new AssertionError("not a friend");
    }

    static List<String> friendNames(Member m) {
        List<String> names = new ArrayList<>();
        JSONArray data = api("User/Friend/get_user_friend_list", m.token).getJSONArray("data");
        for (Object o : data) names.add(((JSONObject) o).getString("user_nick_name"));
        return names;
    }

    // ---- driving the screens ----

    static View root(AppRun run) {
        return run.current().getWindow().getDecorView();
    }

    /** Logs m in through the login screen to the main screen. */
    AppRun signIn(Member m) {
        AppRun run = logIn(m.phone, PWD);
        main = (MainActivity) run.current();
        return run;
    }

    /** Opens the contacts tab and returns the friends page. */
    View contactsTab(AppRun run) {
        click(main.getWindow().getDecorView(), "联系人");
        run.runFor(1500);
        return page(run, ContactFragment.class);
    }

    /** The view of the contacts tab's page of the given kind. */
    View page(AppRun run, Class<? extends Fragment> kind) {
        for (Fragment f : main.contactFragment.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    /** Opens the friend's card from the friends list. */
    ChatDetailActivity openCard(AppRun run, String name) {
        click(contactsTab(run), name);
        ChatDetailActivity card = run.waitFor(ChatDetailActivity.class, 3000);
        run.runFor(800);
        return card;
    }

    /** Hands the result of a finished screen back to the screen that started it, as Android does. */
    static void returnResult(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** True if the texts hold the given ones in this order. */
    static boolean order(List<String> texts, String... expected) {
        int at = -1;
        for (String e : expected) {
            int next = texts.subList(at + 1, texts.size()).indexOf(e);
            if (next < 0) return false;
            at += next + 1;
        }
        return true;
    }

    static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest clickable parent. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the action (a text) in the list row that shows name. */
    static void clickInRow(View root, String name, String action) {
        View row = find(root, name);
        assertNotNull("no row shows " + name + " in " + texts(root), row);
        while (find(row, action) == null) row = (View) row.getParent();
        click(row, action);
    }

    /** Touches a view at a fraction of its height and lets go. */
    static void touch(View view, float fraction) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() * fraction;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, y, 0));
    }
}
