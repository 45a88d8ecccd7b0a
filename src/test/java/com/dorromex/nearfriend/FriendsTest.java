/*
 * Drives the app's friend features end to end. Tests first set up users and their relations
 * directly through the backend API and the chat client (member, befriend, request, at,
 * addressBook). They then sign in through the screens, tap, type and read shown text, and check
 * both the UI (texts, toasts, finishing activities, started intents) and what the backend answers
 * afterwards. signIn stores the main screen in a field that contactsTab, page, openSearch and the
 * tab taps read, so it must run before them. Helpers find views by their shown text, climbing up
 * from a name to the row that also shows an action.
 */
package com.dorromex.nearfriend;

import static com.dorromex.nearfriend.AppRun.tapShown;
import static com.dorromex.nearfriend.AppRun.findText;
import static com.dorromex.nearfriend.AppRun.texts;
import static com.dorromex.nearfriend.AppRun.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.baidu.mapapi.model.LatLng;
import com.dorromex.nearfriend.ui.login.LoginActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatdetailinfo.ChatDetailInfoActivity;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment;
import com.dorromex.nearfriend.ui.news.contract.detaillist.ChatFriendListActivity;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowFragment;
import com.dorromex.nearfriend.ui.news.contract.search.SearchFriendActivity;
import com.dorromex.nearfriend.ui.news.maillist.LnContactsActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;


/** Friends and contacts: friends list, profile card, requests, remark, permissions, blacklist, search, nearby, invites. */
public class FriendsTest extends BackendTest {
    /**
     * Every member the tests make is registered and logged in with this one password; member uses
     * it at the backend, and signIn and the first-login test type it on the login screen.
     */
    private static final String PWD = "secret1";
    /** The main screen of the last logIn. */
    private MainActivity main;

    /** A registered user as the backend knows them: phone, id, token, chat name and recommend code. */
    static class Member {
        /**
         * Filled only by member(); chat is the backend's chat name with its last character cut,
         * and that trimmed name is what the chat account, chat contacts, blacklist and chat
         * intents are compared with.
         */
        String phone, id, token, chat, code;
    }

    /** Friends sorted under letters, the side bar jumps to a letter, search filters, a row opens the profile, delete removes. */
    @Test
    public void friendsListIsAlphabeticalSearchableAndDeletes() {
        Member me = member("小周"), bob = member("Bob"), ming = member("阿明"), zed = member("Zed");
        befriend(me, bob);
        befriend(me, ming);
        befriend(me, zed);
        AppRun run = signIn(me);
        View contacts = contactsTab(run);
        // order checks only relative order, so other texts in between don't fail it; 阿明 must
        // appear under A, before B and Bob, after 新的朋友.
        assertTrue(texts(contacts).toString(), order(texts(contacts), "新的朋友", "A", "阿明", "B", "Bob"));

        ListView list = (ListView) contacts.findViewById(R.id.listview);
        View sideBar = contacts.findViewById(R.id.sidrbar);
        // The old height is kept so the list can be restored after the side bar check; with room
        // for only two rows, Zed (last, under Z) is off screen and so not among the list's texts.
        int height = list.getLayoutParams().height;
        list.getLayoutParams().height = list.getChildAt(0).getHeight() * 2; // a screen too short for every row
        list.requestLayout();
        run.runFor(100);
        assertFalse(texts(list).contains("Zed"));
        // Touches near the foot of the side bar, at 25.5/27 of its height; the letter dialog must
        // then read Z, and after 300 ms the list must have scrolled so the Z header and Zed are
        // shown.
        touch(sideBar, 25.5f / 27);
        assertEquals("Z", ((TextView) contacts.findViewById(R.id.dialog)).getText().toString());
        run.runFor(300);
        assertTrue(texts(list).containsAll(List.of("Z", "Zed")));
        // Restored so the later steps see the list at its own size again.
        list.getLayoutParams().height = height;
        list.requestLayout();

        ((TextView) contacts.findViewById(R.id.edit_name)).setText("Bo");
        // With Bo in the search field, Bob must stay listed and Zed must be filtered out.
        run.runFor(300);
        assertTrue(texts(contacts).contains("Bob"));
        assertFalse(texts(contacts).contains("Zed"));
        ((TextView) contacts.findViewById(R.id.edit_name)).setText("");
        // Clearing the field brings back the full list, which the taps on 阿明 and on Bob's row
        // below need.
        run.runFor(300);

        tapShown(contacts, "阿明");
        // The card must be opened with ming's id as its INTENT_ID extra, not merely be the next
        // screen.
        assertEquals(ming.id, run.waitFor(ChatDetailActivity.class, 3000).getIntent().getStringExtra(Constants.INTENT_ID));
        run.runFor(800);
        assertTrue(run.describe(), texts(root(run)).contains("发消息"));
        // The card is finished so that the contacts page of main is the view acted on again.
        run.current().finish();

        // 删除 is tapped within Bob's own row and confirmed; the deletion must show in the list and
        // in both users' backend friend lists.
        clickInRow(contacts, "Bob", "删除");
        tapShown(dialogView(), "确定");
        run.runFor(1500);
        assertFalse(texts(contacts).contains("Bob"));
        assertFalse(friendNames(me).contains("Bob"));
        assertFalse(friendNames(bob).contains("小周"));
    }

    /** A friend's card from the list; a remark typed in the editor shows on the card and is kept; 发消息 opens the chat. */
    @Test
    public void friendCardTakesARemarkAndStartsAChat() {
        Member me = member("小吴"), wang = member("王大力");
        befriend(me, wang);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "王大力");
        // Before any remark is set, tv_fav on the card is empty.
        assertEquals("", ((TextView) card.findViewById(R.id.tv_fav)).getText().toString());
        tapShown(root(run), "备注名");
        // 备注名 opens the editor titled 设置备注, prefilled with the friend's current name.
        EditNameActivity editor = run.waitFor(EditNameActivity.class, 3000);
        assertEquals("设置备注", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王大力", ((TextView) editor.findViewById(R.id.edit_name)).getText().toString());
        run.type(R.id.edit_name, "老王");
        assertTrue(run.tap("保存"));
        run.runFor(1000);
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());
        // returnResult hands the editor's result back to the card; only then must tv_name show the
        // new remark, and the backend's friend_alias must hold it as well.
        returnResult(card, editor);
        assertEquals("老王", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("老王", friend(me, wang).getString("friend_alias"));

        // Saved twice, and the editor is left before either answer.
        tapShown(card.getWindow().getDecorView(), "备注名");
        run.waitFor(EditNameActivity.class, 3000);
        leaveBeforeAnswers(run, () -> {
            run.tap("保存");
            run.tap("保存");
        });

        tapShown(card.getWindow().getDecorView(), "发消息");
        // The chat is checked through the intent the application recorded as started: it must
        // target ChatActivity and carry the friend's chat name as userId.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(wang.chat, chat.getStringExtra("userId"));
    }

    /** Hide their posts from me and mine from them; the card asks the other way round once they are hidden. */
    @Test
    public void momentsPermissionsAreKeptPerFriend() {
        Member me = member("小郑"), li = member("李雷");
        befriend(me, li);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "李雷");
        // img_me_dynamic asks whether to stop seeing their posts, img_dynamic whether to stop them
        // seeing mine; both are confirmed.
        card.findViewById(R.id.img_me_dynamic).performClick();
        assertTrue(texts(dialogView()).contains("确定不看TA的朋友圈吗?"));
        tapShown(dialogView(), "确定");
        card.findViewById(R.id.img_dynamic).performClick();
        assertTrue(texts(dialogView()).contains("确定不让TA看你的朋友圈吗?"));
        tapShown(dialogView(), "确定");
        run.runFor(800);
        // The flags are the strings 1 and 0 in m's backend friend record; li's record of me keeps
        // no_see at 0, so the setting belongs to one side only.
        assertEquals("1", friend(me, li).getString("no_see"));
        assertEquals("1", friend(me, li).getString("no_let_see"));
        assertEquals("0", friend(li, me).getString("no_see"));

        // The card is reopened so that it loads the new state: the same button now asks whether to
        // see their posts again, and confirming must set no_see back to 0.
        card.finish();
        card = openCard(run, "李雷");
        card.findViewById(R.id.img_me_dynamic).performClick();
        assertTrue(texts(dialogView()).contains("确定看TA的朋友圈吗?"));
        tapShown(dialogView(), "确定");
        run.runFor(800);
        assertEquals("0", friend(me, li).getString("no_see"));
    }

    /** Block from the card (the chat blacklist too), then unblock from Me → 隐私设置 → 黑名单. */
    @Test
    public void blockFromTheCardAndRemoveFromTheBlacklist() {
        Member me = member("小钱"), han = member("韩梅梅");
        befriend(me, han);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "韩梅梅");
        card.findViewById(R.id.img_black).performClick();
        tapShown(dialogView(), "确定");
        run.runFor(1000);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        // Blocking finishes the card and must add the friend's chat name to the chat client's
        // blacklist.
        assertTrue(card.isFinishing());
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains(han.chat));

        // Navigation goes through main's window because the card is finishing.
        tapShown(main.getWindow().getDecorView(), "我");
        tapShown(main.getWindow().getDecorView(), "隐私设置");
        run.runFor(500);
        tapShown(root(run), "黑名单");
        run.runFor(1500);
        assertTrue(run.describe(), texts(root(run)).contains("韩梅梅"));
        // 移除 in her row, then confirm; the removal must clear the chat blacklist and leave the
        // backend's blacklist empty.
        clickInRow(root(run), "韩梅梅", "移除");
        tapShown(dialogView(), "确定");
        run.runFor(1500);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(root(run)).contains("韩梅梅"));
        assertFalse(EMClient.getInstance().contactManager().getBlackListUsernames().contains(han.chat));
        assertTrue(api("User/Friend/getBlacklist", me.token).getJSONArray("data").isEmpty());
    }

    /** Delete a friend from the card: gone from both lists and from the chat contacts. */
    @Test
    public void deleteAFriendFromTheCard() {
        Member me = member("小孙"), tom = member("汤姆");
        befriend(me, tom);
        AppRun run = signIn(me);
        ChatDetailActivity card = openCard(run, "汤姆");
        tapShown(root(run), "删除好友");
        assertTrue(texts(dialogView()).contains("确定要删除该好友吗"));
        tapShown(dialogView(), "确定");
        run.runFor(1000);
        // After the deletion the card finishes, and neither user has any friend left, since each
        // had only the other.
        assertTrue(card.isFinishing());
        assertTrue(friendNames(me).isEmpty());
        assertTrue(friendNames(tom).isEmpty());
    }

    /** Report a user from the card: pick a reason, describe it, submit. */
    @Test
    public void reportAUserFromTheCard() {
        Member me = member("小李"), spam = member("推销员");
        befriend(me, spam);
        AppRun run = signIn(me);
        openCard(run, "推销员");
        assertTrue(run.tap("举报"));
        // 举报 opens a dialog of reasons; choosing 广告 opens the report screen showing that category.
        tapShown(dialogView(), "广告");
        CreateReportActivity report = run.waitFor(CreateReportActivity.class, 3000);
        assertTrue(texts(root(run)).contains("举报类别：广告"));
        assertTrue(run.tap("提交"));
        // The refusal toast is read straight after the tap, with no runFor, then a description is
        // typed and the report is submitted again.
        assertEquals("请输入文字描述", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_content, "天天发广告");
        assertTrue(run.tap("提交"));
        run.runFor(1000);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        // The backend records the report as reason and description joined by a colon.
        assertEquals(List.of("广告:天天发广告"), backend.reportsAbout(spam.phone));
    }

    /** Search a user by phone or nickname, open their card (a stranger's) and send a request with a greeting. */
    @Test
    public void searchAStrangerAndSendAFriendRequest() {
        Member me = member("小冯"), target = member("搜索目标一号");
        AppRun run = signIn(me);
        openSearch(run);
        // The search is made first by the exact phone number, then by part of the nickname; both
        // must show the target.
        run.type(R.id.edit_name, target.phone);
        assertTrue(run.tap("搜索"));
        run.runFor(1000);
        assertTrue(run.describe(), texts(root(run)).contains("搜索目标一号"));
        run.type(R.id.edit_name, "目标一");
        assertTrue(run.tap("搜索"));
        run.runFor(1000);
        tapShown(root(run), "搜索目标一号");
        run.waitFor(ChatDetailActivity.class, 3000);
        run.runFor(800);
        assertTrue(texts(root(run)).contains("搜索目标一号"));
        // A stranger's card has no 备注名 entry, unlike a friend's card.
        assertFalse(texts(root(run)).contains("备注名"));

        assertTrue(run.tap("加好友"));
        EditNameActivity editor = run.waitFor(EditNameActivity.class, 3000);
        assertTrue(texts(root(run)).contains("好友验证"));
        run.type(R.id.edit_name, "我是小冯");
        assertTrue(run.tap("发送"));
        run.runFor(1000);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // The request is checked on the target's side: the first entry of their apply list must
        // come from me and carry my greeting.
        JSONObject apply = api("User/Friend/get_apply_friends_list", target.token, "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals(me.id, apply.getString("user_id"));
        assertEquals("我是小冯", apply.getString("friend_apply_msg"));
    }

    /** B accepts A's request and ignores C's; phone contacts who use the app show below; A and B then list each other. */
    @Test
    public void acceptedRequestShowsInBothUsersLists() {
        Member a = member("阿强"), b = member("贝贝"), c = member("陈晨"), d = member("丁丁");
        request(a, b, "我是阿强");
        request(c, b, "我是陈晨");
        // d is only in b's address book, under another name, so the list must show d's nickname
        // together with that contact name.
        addressBook("丁老师", d.phone);

        AppRun run = signIn(b);
        tapShown(contactsTab(run), "新的朋友");
        run.waitFor(ChatFriendListActivity.class, 3000);
        run.runFor(1500);
        List<String> texts = texts(root(run));
        assertTrue(texts.toString(), texts.containsAll(List.of("阿强", "我是阿强", "陈晨", "通讯录好友", "丁丁", "手机联系人：丁老师")));
        // 阿强 is accepted through the button in his row; 陈晨 is ignored by tapping his row and
        // confirming the dialog.
        clickInRow(root(run), "阿强", "接受");
        run.runFor(1500);
        assertEquals("已添加好友", ShadowToast.getTextOfLatestToast());
        tapShown(root(run), "陈晨");
        tapShown(dialogView(), "确定");
        run.runFor(1500);
        assertEquals("已忽略该好友申请", ShadowToast.getTextOfLatestToast());
        texts = texts(root(run));
        // Afterwards the list must show 已添加 and no longer show 陈晨, and b's backend friends must be
        // 阿强 alone.
        assertTrue(texts.toString(), texts.contains("已添加") && !texts.contains("陈晨"));
        assertEquals(List.of("阿强"), friendNames(b));

        // The list opened again, and left before its requests and friend lists answer.
        leaveBeforeAnswers(run, () -> {
            tapShown(contactsTab(run), "新的朋友");
            run.runFor(300);
        });

        // Signing in as a points main at a's screens; a's list must show 贝贝, and a's chat contacts
        // must include b, so the acceptance reached the chat side too.
        AppRun runA = signIn(a);
        assertTrue(texts(contactsTab(runA)).contains("贝贝"));
        assertTrue(contactsOfCurrentChatUser().contains(b.chat));
    }

    /** People near me (not friends, not far away) with their distance; add one as a friend, the entry then shows 已发送; delete it (long press). */
    @Test
    public void nearbyPeopleCanBeAddedAsFriends() {
        Member me = member("小蒋"), near = member("邻居小沈"), friend = member("老朋友"), far = member("远方的人");
        // A friend and a far member are placed as well, to show that the nearby page leaves out
        // friends and far users.
        befriend(me, friend);
        at(near, "39.910", "116.410");
        at(friend, "39.905", "116.405");
        at(far, "31.230", "121.470");
        // My own position comes from the stored preference, set before sign-in; the test expects
        // near at 1.4 km, shown with the default no-signature text.
        SettingPrefUtil.setLatlng(RuntimeEnvironment.getApplication(), new LatLng(39.9, 116.4));
        AppRun run = signIn(me);
        contactsTab(run);
        tapShown(main.getWindow().getDecorView(), "附近");
        run.runFor(1500);
        View nearby = page(run, FollowFragment.class);
        List<String> texts = texts(nearby);
        assertTrue(texts.toString(), texts.contains("邻居小沈") && texts.contains("1.4km·" + main.getString(R.string.no_signature)));
        assertFalse(texts.contains("老朋友") || texts.contains("远方的人"));

        // 添加 opens the request editor; after sending, switching to 好友 and back reloads 附近, and
        // near's row must then show 已发送.
        clickInRow(nearby, "邻居小沈", "添加");
        run.waitFor(EditNameActivity.class, 3000);
        run.type(R.id.edit_name, "你好邻居");
        assertTrue(run.tap("发送"));
        run.runFor(1000);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        tapShown(main.getWindow().getDecorView(), "好友");
        tapShown(main.getWindow().getDecorView(), "附近");
        run.runFor(1500);
        clickInRow(nearby, "邻居小沈", "已发送");

        // Climbs from near's name to the first long-clickable ancestor and long-presses it;
        // idleMainLooper lets the confirm dialog appear before it is tapped.
        View row = findText(nearby, "邻居小沈", false);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        tapShown(dialogView(), "确定");
        run.runFor(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(nearby).contains("邻居小沈"));
        // Reloading the page checks that the deletion holds beyond the list's own copy.
        tapShown(main.getWindow().getDecorView(), "好友");
        tapShown(main.getWindow().getDecorView(), "附近");
        run.runFor(1500);
        assertFalse(texts(nearby).contains("邻居小沈"));
    }

    /** Invite through WeChat and QQ from the search screen: the share carries my recommend code. */
    @Test
    public void inviteThroughWeChatAndQqCarriesMyRecommendCode() {
        Member me = member("小韩");
        AppRun run = signIn(me);
        openSearch(run);
        tapShown(root(run), "邀请微信好友");
        // The text recorded as shared for each platform must end with the fixed invite phrase and
        // my recommend code.
        assertTrue(String.valueOf(ShareSDK.getPlatform(Wechat.NAME).getShared().get("text")).endsWith("我的邀请码是:" + me.code));
        tapShown(root(run), "邀请QQ好友");
        assertTrue(String.valueOf(ShareSDK.getPlatform(QQ.NAME).getShared().get("text")).endsWith("我的邀请码是:" + me.code));
    }

    /** The first login reads the address book: users of the app above (add them), the rest below (invite by SMS). */
    @Test
    public void phoneContactsShowUsersAndInviteTheRest() {
        Member me = member("小杨"), user = member("用户小朱"), friend = member("好友小秦");
        befriend(me, friend);
        // Four contacts: two app users, one of them already a friend, and two numbers the test
        // treats as non-users, which are the two that 2位好友可邀请 counts.
        addressBook("朱同学", user.phone, "秦同学", friend.phone, "老邻居", "13711112222", "门卫", "11112222");
        // Unlike signIn, this launches the app and logs in by hand, with the first-in preference
        // set to false, and login is expected to lead to LnContactsActivity.
        SettingPrefUtil.setisFirstIn(RuntimeEnvironment.getApplication(), false);
        AppRun run = new AppRun();
        run.launch();
        run.waitFor(LoginActivity.class, 5000);
        run.type(R.id.edit_account, me.phone);
        run.type(R.id.edit_password, PWD);
        run.tap("登录");
        run.waitFor(LnContactsActivity.class, 5000);
        run.runFor(1000);
        View screen = root(run);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("用户小朱", "好友小秦", "老邻居", "门卫", "2位好友可邀请")));
        // The existing friend's entry shows 已添加.
        assertNotNull(findText(screen, "已添加", false));

        clickInRow(screen, "老邻居", "邀请");
        run.runFor(1000);
        // The invite must be an SMS intent started for result, addressed to the contact's number,
        // with my code at the end of the body.
        Intent sms = shadowOf(run.current()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13711112222", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("我的邀请码是:" + me.code));
        // Pausing and resuming the screen must leave the count of invitable contacts at 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(run.current());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(run.current());
        run.runFor(1000);
        assertTrue(texts(screen).toString(), texts(screen).contains("2位好友可邀请"));

        // The app user is added with the editor's text left as it is; the request must then head
        // that user's apply list.
        clickInRow(screen, "用户小朱", "添加");
        run.waitFor(EditNameActivity.class, 3000);
        assertTrue(run.tap("发送"));
        run.runFor(1000);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(me.id, api("User/Friend/get_apply_friends_list", user.token).getJSONArray("data").getJSONObject(0).getString("user_id"));
    }

    /** The friend settings screen, started with the friend (nothing opens it): remark, hide my posts, block. */
    @Test
    public void friendSettingsScreenWorksWhenStarted() {
        Member me = member("小许"), li = member("李四");
        befriend(me, li);
        AppRun run = signIn(me);
        // The friend entity is made by parsing m's backend friend record into FriendEntity and is
        // passed as INTENT_MSG.
        Intent intent = new Intent(main, ChatDetailInfoActivity.class)
                .putExtra(Constants.INTENT_MSG, JSON.parseObject(friend(me, li).toJSONString(), FriendEntity.class));
        ChatDetailInfoActivity screen = (ChatDetailInfoActivity) run.start(intent);
        // Here the remark is typed into a dialog, not into EditNameActivity.
        tapShown(root(run), "备注名");
        ((TextView) dialogView().findViewById(R.id.edit_name)).setText("小李子");
        tapShown(dialogView(), "确定");
        run.runFor(1000);
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小李子", friend(me, li).getString("friend_alias"));

        // On this screen img_dynamic sets no_let_see straight away, with no confirm dialog.
        screen.findViewById(R.id.img_dynamic).performClick();
        run.runFor(1000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", friend(me, li).getString("no_let_see"));

        // Blocking finishes the screen and must put li first in my backend blacklist, as
        // to_user_id.
        screen.findViewById(R.id.img_black).performClick();
        tapShown(dialogView(), "确定");
        run.runFor(1000);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(li.id, api("User/Friend/getBlacklist", me.token).getJSONArray("data").getJSONObject(0).getString("to_user_id"));

        // A remark and a visibility change, and the screen is left before either answer.
        leaveBeforeAnswers(run, () -> {
            run.start(intent);
            tapShown(root(run), "备注名");
            ((TextView) dialogView().findViewById(R.id.edit_name)).setText("老李");
            tapShown(dialogView(), "确定");
            run.current().findViewById(R.id.img_dynamic).performClick();
        });
    }

    /** A request to yourself, to a friend or to someone who blocked you is refused with the server's message. */
    @Test
    public void friendRequestsThatAreRefused() {
        Member me = member("小何"), friend = member("朋友小吕"), blocker = member("拉黑者");
        befriend(me, friend);
        // blocker calls setFriend toward me with type 1, and my request to blocker must then be
        // refused.
        api("User/Friend/setFriend", blocker.token, "to_user_id", me.id, "type", "1");
        AppRun run = signIn(me);
        // to and refusals pair by index: myself, a friend, the blocker.
        Member[] to = {me, friend, blocker};
        String[] refusals = {"不能添加自己为好友", "你们已经是好友了", "对方拒绝添加你为好友"};
        for (int i = 0; i < to.length; i++) {
            // Each round starts a fresh editor with INTENT_DIF 5 and the target's id and chat
            // name, then sends with the editor's text left as it is.
            Activity editor = run.start(new Intent(main, EditNameActivity.class).putExtra(Constants.INTENT_DIF, 5)
                    .putExtra(Constants.INTENT_ID, to[i].id).putExtra(Constants.INTENT_CHATUSERNAME, to[i].chat));
            assertTrue(run.tap("发送"));
            run.runFor(800);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            // A refused request must leave the editor open.
            assertFalse(editor.isFinishing());
        }
    }

    /** An empty search is refused on the screen; a search that finds nobody says so. */
    @Test
    public void searchWithoutInputOrWithoutMatches() {
        AppRun run = signIn(member("小施"));
        openSearch(run);
        // The empty search's toast is read right after the tap; the no-match toast is read only
        // after the backend has had 1000 ms.
        assertTrue(run.tap("搜索"));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_name, "没有这个人");
        assertTrue(run.tap("搜索"));
        run.runFor(1000);
        assertEquals("未找到相关用户", ShadowToast.getTextOfLatestToast());

        // Two searches, and the screen is left before either answers.
        leaveBeforeAnswers(run, () -> {
            run.tap("搜索");
            run.tap("搜索");
        });
    }

    // ---- setup through the backend (what other users did before) ----

    static JSONObject api(String path, String token, String... fieldsAndValues) {
        // The form is a flat list of field and value pairs that starts with the token, so
        // fieldsAndValues must alternate the same way; the path is put under index.php/ before
        // call sends it.
        List<String> form = new ArrayList<>(List.of("token", token));
        form.addAll(List.of(fieldsAndValues));
        return call("index.php/" + path, form.toArray(new String[0]));
    }

    /** Registers a user, signs in at the backend and makes their chat account. */
    static Member member(String nick) {
        Member m = new Member();
        m.phone = registerUser(nick, PWD);
        JSONObject user = login(m.phone, PWD);
        m.id = user.getString("user_id");
        m.token = user.getString("token");
        m.code = user.getString("user_self_recommend_code");
        String chat = user.getString("user_emchat_name");
        // The chat name is user_emchat_name without its last character, and the chat password is
        // user_emchat_password without its first; the account is created with these, and a chat
        // error becomes an IllegalStateException that fails the test.
        m.chat = chat.substring(0, chat.length() - 1);
        try {
            EMClient.getInstance().createAccount(m.chat, user.getString("user_emchat_password").substring(1));
        } catch (HyphenateException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** a sends b a friend request with a greeting, at the backend and in chat. */
    static void request(Member a, Member b, String greeting) {
        // A status of 1 is what this step must get from the backend; the chat request is then sent
        // as a, through runAs, with an empty reason.
        assertEquals(1, (int) api("User/Friend/post_apply_friend", a.token, "user_friend_id", b.id, "friend_apply_msg", greeting).getInteger("status"));
        EMClient.getInstance().runAs(a.chat, () -> {
            try {
                EMClient.getInstance().contactManager().addContact(b.chat, "");
            } catch (HyphenateException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** m's phone reports its position (as the app does with each nearby or friends list request). */
    static void at(Member m, String lat, String lng) {
        // Only the call's effect of storing the position is used; its answer is dropped.
        api("Api/User/nearPeople", m.token, "lat", lat, "lng", lng);
    }

    /** The chat contacts of the user logged into chat. */
    static List<String> contactsOfCurrentChatUser() {
        try {
            // An error from the chat client becomes an IllegalStateException, failing the test.
            return EMClient.getInstance().contactManager().getAllContactsFromServer();
        } catch (HyphenateException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a asks b, b accepts. */
    static void befriend(Member a, Member b) {
        assertEquals(1, (int) api("User/Friend/post_apply_friend", a.token, "user_friend_id", b.id, "friend_apply_msg", "hi").getInteger("status"));
        // Walks the first page of b's requests and accepts each one from a that is not yet marked
        // is_friend 1; if none matches, nothing is accepted and no error is raised.
        for (Object o : api("User/Friend/get_apply_friends_list", b.token, "page", "1").getJSONArray("data")) {
            JSONObject apply = (JSONObject) o;
            if (a.id.equals(apply.getString("user_id")) && !"1".equals(apply.getString("is_friend"))) {
                api("User/Friend/reviewed_friends", b.token, "friend_apply_id", apply.getString("friend_apply_id"), "type", "1");
            }
        }
    }

    /** f as m's friends list shows them. */
    static JSONObject friend(Member m, Member f) {
        // Returns m's record of f, which holds fields such as friend_alias, no_see and no_let_see;
        // throws AssertionError when f is not in m's list.
        for (Object o : api("User/Friend/get_user_friend_list", m.token).getJSONArray("data")) {
            if (f.id.equals(((JSONObject) o).getString("user_id"))) return (JSONObject) o;
        }
        throw new AssertionError("not a friend");
    }

    /**
     * Nicknames in the order the backend's friend list gives them.
     */
    static List<String> friendNames(Member m) {
        List<String> names = new ArrayList<>();
        JSONArray data = api("User/Friend/get_user_friend_list", m.token).getJSONArray("data");
        for (Object o : data) names.add(((JSONObject) o).getString("user_nick_name"));
        return names;
    }

    // ---- driving the screens ----

    static View root(AppRun run) {
        // The decor view of whichever activity AppRun reports as current, so it follows screens as
        // they open.
        return run.current().getWindow().getDecorView();
    }

    /** Logs m in through the login screen to the main screen. */
    AppRun signIn(Member m) {
        // The stored login flag is cleared first, then logIn runs; main is whatever activity is
        // current afterwards, cast to MainActivity.
        SettingPrefUtil.setisLogin(RuntimeEnvironment.getApplication(), false);
        AppRun run = logIn(m.phone, PWD);
        main = (MainActivity) run.current();
        return run;
    }

    /** Messages tab → 发起 → 添加朋友: the search screen. */
    void openSearch(AppRun run) {
        tapShown(main.getWindow().getDecorView(), "消息");
        tapShown(main.getWindow().getDecorView(), "发起");
        // 发起 shows a popup window, read as the latest one the shadow application recorded; 添加朋友
        // inside it opens the search screen.
        tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加朋友");
        run.waitFor(SearchFriendActivity.class, 3000);
        run.runFor(500);
    }

    /** Makes the phone's address book (ProfileTest.Rows as its contacts provider) hold these names and numbers. */
    static void addressBook(String... namesAndPhones) {
        // Arguments alternate name and number, so an odd count throws on the last name; each pair
        // becomes one Phone row in the provider.
        ContentProvider book = Robolectric.setupContentProvider(ProfileTest.Rows.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < namesAndPhones.length; i += 2) {
            ContentValues values = new ContentValues();
            values.put(Phone.DISPLAY_NAME, namesAndPhones[i]);
            values.put(Phone.NUMBER, namesAndPhones[i + 1]);
            book.insert(Phone.CONTENT_URI, values);
        }
    }

    /** Opens the contacts tab and returns the friends page. */
    View contactsTab(AppRun run) {
        // Taps the tab through main and allows 1500 ms before the ContactFragment's view is
        // returned.
        tapShown(main.getWindow().getDecorView(), "联系人");
        run.runFor(1500);
        return page(run, ContactFragment.class);
    }

    /** The view of the contacts tab's page of the given kind. */
    View page(AppRun run, Class<? extends Fragment> kind) {
        // Searches main.contactFragment's child fragments for the first instance of kind and
        // returns its view.
        for (Fragment f : main.contactFragment.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    /** Opens the friend's card from the friends list. */
    ChatDetailActivity openCard(AppRun run, String name) {
        tapShown(contactsTab(run), name);
        // Waits for the card, then gives it 800 ms more before the tests read it.
        ChatDetailActivity card = run.waitFor(ChatDetailActivity.class, 3000);
        run.runFor(800);
        return card;
    }

    static View dialogView() {
        // Fails with "no dialog" when the shadow has recorded no dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** True if the texts hold the given ones in this order. */
    static boolean order(List<String> texts, String... expected) {
        // at is the index of the last match. For texts [X, A, Y, B] and expected A, B: A is found
        // at 1, so at becomes 1; B is found at index 1 of [Y, B], so at becomes 3, and the result
        // is true. For expected B, A, nothing follows B, so the result is false.
        int at = -1;
        for (String e : expected) {
            int next = texts.subList(at + 1, texts.size()).indexOf(e);
            if (next < 0) return false;
            at += next + 1;
        }
        return true;
    }

    /** Clicks the action (a text) in the list row that shows name. */
    static void clickInRow(View root, String name, String action) {
        // Starts at the view showing name and climbs parents until one also holds the action text,
        // so the action tapped is the one in that row and not another row's.
        View row = findText(root, name, false);
        assertNotNull("no row shows " + name + " in " + texts(root), row);
        while (findText(row, action, false) == null) row = (View) row.getParent();
        tapShown(row, action);
    }

    /** Touches a view at a fraction of its height and lets go. */
    static void touch(View view, float fraction) {
        // Down and up share one time and x of 1, with no move between them; y is the fraction of
        // the view's height, so for a 270 px view and 25.5/27, y is 255.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() * fraction;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, y, 0));
    }
}
