package com.dorromex.nearfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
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
        AppRun run = logIn(me.phone, PWD);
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

    /** Opens the contacts tab and returns the friends page. */
    static View contactsTab(AppRun run) {
        assertTrue(run.tap("联系人"));
        run.runFor(1500);
        return page(run, ContactFragment.class);
    }

    /** The view of the contacts tab's page of the given kind. */
    static View page(AppRun run, Class<? extends Fragment> kind) {
        for (Fragment f : ((MainActivity) run.current()).contactFragment.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + kind.getSimpleName());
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
