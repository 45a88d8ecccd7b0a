/*
 * Drives the app's group screens end to end under Robolectric against a backend and a chat client,
 * and checks each outcome in three places: the screens, the chat service's group and the server's
 * group record. Setup goes around the UI: member registers a user and creates their chat account,
 * friends links accounts, and group creates a chat group and then its server record. Only after
 * that does a test log in through AppRun and tap through screens by their visible text. Polls and
 * looper idling give background work time to land before checks, and switchTo lets one test act as
 * several users in turn.
 */
package com.dorromex.nearfriend;

import static com.dorromex.nearfriend.AppRun.tapShown;
import static com.dorromex.nearfriend.AppRun.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.entity.GroupMsgObtainEntity;
import com.dorromex.nearfriend.ui.me.changephoto.PickPhotoActivity;
import com.dorromex.nearfriend.ui.me.dimencode.DimenCodeActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editsign.EditSignActivity;
import com.dorromex.nearfriend.ui.news.chat.ChatActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail.ChatGroupDetailActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose.ContactChooseActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.creatgroup.GroupPickContactsActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo.EditGroupNameActivity;
import com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo.ExitGroupActivity;
import com.dorromex.nearfriend.ui.news.contract.search.SearchFriendActivity;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.SettingPrefUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.hyphenate.exceptions.HyphenateException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The helpers used without a prefix here (registerUser, login, call, post, get, logIn) are
 * inherited from BackendTest. Every test except exitGroupScreenAnswersItsChoice builds its own
 * users and groups, so tests do not depend on each other's data.
 */
public class GroupsTest extends BackendTest {

    /** The owner picks two friends, names the group and writes its intro; the group is made in chat and on the server, and a member sees it. */
    @Test
    public void createGroupWithPickedFriends() {
        // These users are created through the server and the chat client, so no screen is involved
        // in setup. The friendships must exist before the owner logs in, so the pick screen can
        // list both friends.
        Member owner = member("老王"), ming = member("阿明"), hong = member("阿红");
        friends(owner, ming, hong);
        AppRun run = logIn(owner.phone, "secret1");
        // Polls for up to 30 rounds of 100 ms, about 3 seconds, until the app has loaded the
        // contact list. The group-pick screen opened below builds its rows from that list.
        for (int i = 0; i < 30 && MyApplication.getContactList() == null; i++) run.runFor(100);
        run.current().findViewById(R.id.add_view).performClick();
        // The add button opens a popup window rather than an activity, so the menu entry is found
        // in the latest popup's content view.
        tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发起群聊");
        GroupPickContactsActivity pick = run.waitFor(GroupPickContactsActivity.class, 5000);
        pickRow(pick, "阿明");
        pickRow(pick, "阿红");
        assertTrue(run.tap("发起"));
        // The start button opens a plain dialog, not an AlertDialog, so its fields are reached
        // through the latest dialog and its window's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText("周末爬山");
        ((TextView) dialog.findViewById(R.id.edit_detail)).setText("每周六早上出发");
        tapShown(dialog.getWindow().getDecorView(), "创建");
        // The pick screen finishes only after the group is created, so waiting for it also waits
        // for the create calls.
        waitUntil(run, pick::isFinishing);

        List<EMGroup> mine = EMClient.getInstance().groupManager().getAllGroups();
        // The newest group is assumed to be the last one in the chat client's group list.
        EMGroup group = mine.get(mine.size() - 1);
        assertEquals("周末爬山", group.getGroupName());
        // The expected order is owner first, then the friends in the order they were ticked.
        assertEquals(List.of(owner.chat, ming.chat, hong.chat), group.getMembers());
        JSONObject info = groupInfo(group.getGroupId());
        assertEquals("周末爬山", info.getString("group_name"));
        assertEquals("每周六早上出发", info.getString("group_about"));
        assertEquals(owner.chat, info.getString("group_emchat_owner"));

        // Logging in as a member shows the group is visible from another account, both its name
        // and its intro.
        AppRun other = switchTo(ming);
        openGroupList(other);
        waitUntil(other, () -> other.describe().contains("周末爬山") && other.describe().contains("每周六早上出发"));
    }

    /** A member opens the group chat from My groups, then swipes the group away and confirms: they leave it. */
    @Test
    public void myGroupsOpensTheChatAndSwipeExits() {
        Member owner = member("老李"), ming = member("小敏");
        String id = group(owner, "读书会", "每月一本书", ming);
        AppRun run = logIn(ming.phone, "secret1");
        Activity main = run.current();
        // The group list has to be found before the chat opens, because the same ListView is used
        // again afterwards for the swipe.
        ListView list = openGroupList(run);
        ChatActivity chat = openChat(run, list, "读书会");
        assertEquals("读书会", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        swipeMenu(list, "读书会");
        run.runFor(500); // the user reads the prompt (the swipe also refreshed the list)
        View dialog = AppRun.dialog();
        assertTrue(describe(dialog).contains("确定退出该群吗？"));
        tapShown(dialog, "完成");
        // The check reads the main activity's whole decor view, not the list, so it passes only
        // once the group's row is gone from the screen.
        waitUntil(run, () -> !describe(main.getWindow().getDecorView()).contains("读书会"));
        // After the exit, the server-side member list holds only the owner.
        assertEquals(List.of(owner.chat), chatMembers(owner, id));
    }

    /** The owner's swipe dissolves the group, in chat and on the server; its member loses it. */
    @Test
    public void ownersSwipeDissolvesTheGroup() {
        Member owner = member("老周"), ming = member("小周");
        // The intro is empty, which shows that group and post_update accept an empty about text.
        String id = group(owner, "摄影群", "", ming);
        AppRun run = logIn(owner.phone, "secret1");
        ListView list = openGroupList(run);
        waitUntil(run, () -> describe(list).contains("摄影群"));
        swipeMenu(list, "摄影群");
        run.runFor(500);
        View dialog = AppRun.dialog();
        assertTrue(describe(dialog).contains("确定解散该群吗？"));
        tapShown(dialog, "完成");
        // Dissolving is complete only when the row is gone and the server reports the group as
        // missing in its msg field. Both are polled together, because the server call may finish
        // after the list refreshes.
        waitUntil(run, () -> !describe(list).contains("摄影群") && "该群不存在".equals(groupInfo(id).getString("msg")));
        // chatMembers turns a failed server lookup into an empty list, so an empty result here
        // means the chat group can no longer be fetched.
        assertTrue(chatMembers(ming, id).isEmpty());
    }

    /** A user finds an interest group by name and asks to join; once its owner accepts, the group is theirs. */
    @Test
    public void searchInterestGroupAndJoin() {
        Member owner = member("老赵"), gang = member("小刚");
        // No members are passed, so the owner is the only member and the group can be found
        // through search.
        String id = group(owner, "篮球兴趣组", "周三晚上打球");
        AppRun run = logIn(gang.phone, "secret1");
        SearchFriendActivity search = searchGroups(run, "篮球");
        waitUntil(run, () -> run.describe().contains("篮球兴趣组"));
        assertTrue(run.tap("加入群组"));
        assertEquals("加群申请已提交", ShadowToast.getTextOfLatestToast());

        List<Intent> told = new ArrayList<>();
        // The receiver is registered before switching to the owner, so it catches the join request
        // broadcast while the owner's login is still running. It collects every group-changed
        // broadcast.
        LocalBroadcastManager.getInstance(search).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("action_group_changed"));
        AppRun ownerRun = switchTo(owner);
        // The join request is identified by its INTENT_DIF extra being 6. Broadcasts with any
        // other value are ignored.
        waitUntil(ownerRun, () -> told.stream().anyMatch(i -> i.getIntExtra(Constants.INTENT_DIF, 0) == 6));
        Intent request = told.stream().filter(i -> i.getIntExtra(Constants.INTENT_DIF, 0) == 6).findFirst().get();
        assertEquals("小刚", request.getStringExtra(Constants.INTENT_INFO));
        assertEquals(id, request.getStringExtra(Constants.INTENT_ID));
        // the owner accepts (the app has no screen for the request): as that screen would
        EaseActionUtils.getInstance().groupAcceptApplication(request.getStringExtra(Constants.INTENT_APPLYID), id);

        AppRun again = switchTo(gang);
        searchGroups(again, "篮球");
        // Searching again after the accept should show the row's state as already joined, instead
        // of the join button.
        waitUntil(again, () -> again.describe().contains("已加群组"));
        assertTrue(chatMembers(owner, id).contains(gang.chat));
        again.type(R.id.edit_name, "没有这个群");
        assertTrue(again.tap("搜索"));
        // A keyword that matches nothing is expected to produce a toast instead of rows.
        waitUntil(again, () -> "没有找到相关群组".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The owner's details show the members, the group number (copied on long press) and the owner's rows. */
    @Test
    public void groupDetailsShowMembersNumberAndOwnersRows() {
        Member owner = member("老孙"), ming = member("孙明"), hong = member("孙红");
        String id = group(owner, "跑步群", "晨跑", ming, hong);
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "跑步群");
        View grid = detail.findViewById(R.id.gridview);
        waitUntil(run, () -> describe(grid).contains("老孙") && describe(grid).contains("孙明") && describe(grid).contains("孙红"));
        assertEquals(id, text(detail, R.id.tv_group_nick_value));
        // The value is the member count over the group's limit. Here that is the owner plus 2
        // members, so 3, over the maxUsers of 500 that group sets.
        assertEquals("3/500", text(detail, R.id.tv_group_owner_value));
        assertEquals("跑步群", text(detail, R.id.tv_group_detail_tip));
        // The exit button's label and the intro come in later than the other fields, so they are
        // polled instead of asserted once.
        waitUntil(run, () -> text(detail, R.id.btn_exit_grp).equals("解散群聊") && text(detail, R.id.tv_group_info_tip).equals("晨跑"));
        assertTrue(detail.findViewById(R.id.rl_change_group_logo).isShown());

        detail.findViewById(R.id.tv_group_nick_value).performLongClick();
        // The long press posts its dialog to the main looper. Idling the looper makes sure the
        // dialog exists before its positive button is pressed.
        ShadowLooper.idleMainLooper();
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** For a member: no owner rows, the intro cannot be edited, and the member list has no remove menu. */
    @Test
    public void membersDetailsHaveNoOwnerActions() {
        Member owner = member("老钱"), ming = member("钱明");
        group(owner, "钓鱼群", "周末钓鱼", ming);
        AppRun run = logIn(ming.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "钓鱼群");
        // For a member the exit button reads as exit rather than dissolve. Waiting for it means
        // the owner check has run before the rows are asserted hidden.
        waitUntil(run, () -> text(detail, R.id.btn_exit_grp).equals("退出群聊") && describe(detail.findViewById(R.id.gridview)).contains("老钱"));
        assertFalse(detail.findViewById(R.id.rl_change_group_logo).isShown());
        assertFalse(detail.findViewById(R.id.rl_change_group_name).isShown());
        press(detail.findViewById(R.id.rl_group_info));
        press(detail.findViewById(R.id.rl_group_detail));
        // Pressing the intro and name rows as a member must start no activity. A null from
        // peekNextStartedActivity shows that neither press started one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        press(detail.findViewById(R.id.goto_next));
        ContactChooseActivity members = run.waitFor(ContactChooseActivity.class, 5000);
        ListView list = members.findViewById(R.id.listview);
        // A row's second child holds its swipe menu items, the same layout swipeMenu relies on.
        // Zero children there means the member sees no remove action for the owner's row.
        assertEquals(0, ((ViewGroup) ((ViewGroup) row(list, "老钱")).getChildAt(1)).getChildCount());
    }

    /** The owner adds a friend from the grid's add button; the new member joins and shows in the grid. */
    @Test
    public void ownerAddsMembers() {
        Member owner = member("老吴"), ming = member("吴明"), qiang = member("吴强");
        String id = group(owner, "羽毛球群", "", ming);
        // Both users become friends only after the group exists, so one of them is already a
        // member and the other can be added.
        friends(owner, ming, qiang);
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "羽毛球群");
        ViewGroup grid = detail.findViewById(R.id.gridview);
        waitUntil(run, () -> describe(grid).contains("吴明"));
        // The last child of the member grid is taken to be the add button.
        press(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.button_avatar));
        GroupPickContactsActivity pick = run.waitFor(GroupPickContactsActivity.class, 5000);
        pickRow(pick, "吴明");
        // Ticking a friend who is already a member is refused with a toast, and the tick is not
        // kept.
        assertEquals("朋友已经在群组中了", ShadowToast.getTextOfLatestToast());
        pickRow(pick, "吴强");
        assertTrue(run.tap("发起"));
        // Hands the pick screen's result back to the details screen. The add happens only once the
        // details screen receives that result.
        returnResult(detail, pick);
        waitUntil(run, () -> describe(grid).contains("吴强"));
        assertEquals(List.of(owner.chat, ming.chat, qiang.chat), chatMembers(owner, id));
        // The count is still 3 after the add, because it is the owner, the one earlier member and
        // the one new member.
        assertEquals("3/500", text(detail, R.id.tv_group_owner_value));
    }

    /** The owner removes a member from the member list with the row's swipe menu. */
    @Test
    public void ownerRemovesMemberBySwipe() {
        Member owner = member("老郑"), ming = member("郑明"), hong = member("郑红");
        String id = group(owner, "爬山群", "", ming, hong);
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "爬山群");
        // Both members must be in the grid before the member list opens. Otherwise the list could
        // be built from data that is not loaded yet.
        waitUntil(run, () -> describe(detail.findViewById(R.id.gridview)).contains("郑红") && describe(detail.findViewById(R.id.gridview)).contains("郑明"));
        press(detail.findViewById(R.id.goto_next));
        ContactChooseActivity members = run.waitFor(ContactChooseActivity.class, 5000);
        ListView list = members.findViewById(R.id.listview);
        assertEquals("成员列表", text(members, R.id.tv_title));
        waitUntil(run, () -> describe(list).contains("郑明"));
        swipeMenu(list, "郑明");
        View dialog = AppRun.dialog();
        assertTrue(describe(dialog).contains("确定要移除该好友吗?"));
        tapShown(dialog, "确定");
        // Waiting for the remaining member to stay listed rules out a list that is merely empty
        // while it reloads.
        waitUntil(run, () -> !describe(list).contains("郑明") && describe(list).contains("郑红"));
        assertEquals(List.of(owner.chat, hong.chat), chatMembers(owner, id));
    }

    /** The owner renames the group: in chat, on the server and on the details screen. */
    @Test
    public void ownerRenamesTheGroup() {
        Member owner = member("老冯");
        String id = group(owner, "电影群", "");
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "电影群");
        press(detail.findViewById(R.id.rl_group_detail));
        EditGroupNameActivity edit = run.waitFor(EditGroupNameActivity.class, 5000);
        assertEquals("电影群", text(edit, R.id.edit_name));
        // Typing goes into the edit screen's own name field. The same view id is also used by the
        // create dialog and the search screen.
        run.type(R.id.edit_name, "周末电影群");
        assertTrue(run.tap("保存"));
        // The rename is checked on the server, on the chat client and on the details screen, after
        // the edit screen's result is passed back.
        returnResult(detail, edit);
        waitUntil(run, () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("周末电影群", groupInfo(id).getString("group_name"));
        assertEquals("周末电影群", EMClient.getInstance().groupManager().getGroup(id).getGroupName());
        assertEquals("周末电影群", text(detail, R.id.tv_group_detail_tip));
    }

    /** The owner edits the group's intro. */
    @Test
    public void ownerEditsTheIntro() {
        Member owner = member("老陈");
        String id = group(owner, "美食群", "探店");
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "美食群");
        waitUntil(run, () -> text(detail, R.id.tv_group_info_tip).equals("探店"));
        press(detail.findViewById(R.id.rl_group_info));
        EditSignActivity edit = run.waitFor(EditSignActivity.class, 5000);
        // The details screen reuses the signature edit screen for the intro, with a title set for
        // this use.
        assertEquals("群简介", text(edit, R.id.tv_title));
        assertEquals("探店", text(edit, R.id.edit_content));
        run.type(R.id.edit_content, "每周探一家新店");
        assertTrue(run.tap("保存"));
        returnResult(detail, edit);
        waitUntil(run, () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("每周探一家新店", groupInfo(id).getString("group_about"));
        assertEquals("每周探一家新店", text(detail, R.id.tv_group_info_tip));
    }

    /** The owner picks a photo from the album, crops it and uploads it as the group's logo. */
    @Test
    public void ownerChangesTheLogo() throws Exception {
        Member owner = member("老褚");
        String id = group(owner, "旅行群", "");
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "旅行群");
        press(detail.findViewById(R.id.rl_change_group_logo));
        tapShown(AppRun.dialog(), "从相册选择");
        // Choosing the album option must start a get-content intent, which the test answers itself
        // below.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = new File(detail.getCacheDir(), "album.png");
        // Writes a real 600 by 400 PNG into the app cache, so the crop screen has an actual image
        // file to decode.
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", photo);
        // Answers the album request as the system would, with RESULT_OK and a file URI pointing to
        // the PNG.
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        PickPhotoActivity crop = run.waitFor(PickPhotoActivity.class, 5000);
        assertTrue(run.tap("确定"));
        returnResult(detail, crop);
        waitUntil(run, () -> "群头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String logo = groupInfo(id).getString("group_logo");
        assertTrue(logo, logo.startsWith("uploads/") && logo.endsWith(".jpg"));
        // The crop screen's result holds the cropped file's path in the INTENT_MSG extra. The
        // uploaded file fetched back from the server must have the same byte length as that file.
        assertEquals(new File(shadowOf(crop).getResultIntent().getStringExtra(Constants.INTENT_MSG)).length(),
                get(logo).length);
    }

    /** The group's QR code from its details, and my own code (no screen opens it: started directly). */
    @Test
    public void groupAndOwnQrCodes() {
        Member owner = member("老卫");
        String id = group(owner, "跳舞群", "");
        AppRun run = logIn(owner.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "跳舞群");
        press(detail.findViewById(R.id.rl_group_qrcode));
        DimenCodeActivity code = run.waitFor(DimenCodeActivity.class, 5000);
        assertEquals("群二维码", text(code, R.id.tv_title));
        waitUntil(run, () -> ((ImageView) code.findViewById(R.id.img)).getDrawable() != null);
        assertEquals("扫一扫上面的二维码，加入群聊", text(code, R.id.tv_tip));
        // Asks the server directly for the group's QR code URL, which is then fetched to check it
        // is a PNG.
        String url = JSON.parseObject(post("Api/User/qrcode", "token", owner.token, "group_emchat_id", id, "tyep", "1").getData()).getString("user_qr_code");
        assertTrue(isPng(get(url)));

        DimenCodeActivity mine = (DimenCodeActivity) run.start(new Intent(run.current(), DimenCodeActivity.class));
        assertEquals("我的二维码", text(mine, R.id.tv_title));
        // The screen fills in the user's own QR code after it opens, so the code is polled until
        // it is non-empty before the image is checked.
        waitUntil(run, () -> MyApplication.getUser_2().getUser_qr_code() != null && !MyApplication.getUser_2().getUser_qr_code().isEmpty());
        waitUntil(run, () -> ((ImageView) mine.findViewById(R.id.img)).getDrawable() != null);
        String myCode = MyApplication.getUser_2().getUser_qr_code();
        // The user's own code must be a different URL from the group's code.
        assertTrue(myCode, myCode.startsWith("http://127.0.0.1:") && !myCode.equals(url));
        assertTrue(isPng(get(myCode)));
    }

    /** A member mutes a 团体 group's notifications and turns them on again; the list the notifier reads follows, and a new login hands it out. */
    @Test
    public void muteAndUnmuteGroupNotifications() {
        Member owner = member("老蒋"), ming = member("蒋明");
        // This group's about text is passed as the value named in the test's description. The mute
        // switch is started from a member's details screen.
        String id = group(owner, "户外群", "团体", ming);
        AppRun run = logIn(ming.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "户外群");
        assertEquals("聊天成员", text(detail, R.id.tv_title));
        EaseSwitchButton mute = detail.findViewById(R.id.switch_btn);
        assertFalse(mute.isSwitchOpen());
        press(detail.findViewById(R.id.rl_switch_block_groupmsg));
        // The switch flips as soon as it is pressed. The app's muted list is polled separately,
        // because it is updated after the server answers.
        assertTrue(mute.isSwitchOpen());
        waitUntil(run, () -> mutedGroups().contains(id));
        // A fresh login returns the muted groups, with this group first in the block_group_notice
        // array.
        assertEquals(id, login(ming.phone, "secret1")
                .getJSONArray("block_group_notice").getJSONObject(0).getString("group_emchat_id"));

        press(detail.findViewById(R.id.rl_switch_block_groupmsg));
        assertFalse(mute.isSwitchOpen());
        // Pressing again turns notifications back on and empties the muted list, since this was
        // the only muted group.
        waitUntil(run, () -> mutedGroups().isEmpty());
    }

    /** A member exits the group from its details; the owner dissolves it, in chat and on the server. */
    @Test
    public void memberExitsAndOwnerDissolves() {
        Member owner = member("老沈"), ming = member("沈明"), hong = member("沈红");
        String id = group(owner, "桌游群", "", ming, hong);
        AppRun run = logIn(ming.phone, "secret1");
        ChatGroupDetailActivity detail = openDetail(run, "桌游群");
        waitUntil(run, () -> text(detail, R.id.btn_exit_grp).equals("退出群聊"));
        assertTrue(run.tap("退出群聊"));
        View dialog = AppRun.dialog();
        assertTrue(describe(dialog).contains("确定要退出群组吗?"));
        tapShown(dialog, "确定");
        // Leaving the group finishes the details screen. The member list on the server then keeps
        // the owner and the other member in order.
        waitUntil(run, detail::isFinishing);
        assertEquals(List.of(owner.chat, hong.chat), chatMembers(owner, id));

        AppRun ownerRun = switchTo(owner);
        ChatGroupDetailActivity ownerDetail = openDetail(ownerRun, "桌游群");
        waitUntil(ownerRun, () -> text(ownerDetail, R.id.btn_exit_grp).equals("解散群聊"));
        assertTrue(ownerRun.tap("解散群聊"));
        dialog = AppRun.dialog();
        assertTrue(describe(dialog).contains("确定要解散群组吗?"));
        tapShown(dialog, "确定");
        waitUntil(ownerRun, ownerDetail::isFinishing);
        assertEquals("该群不存在", groupInfo(id).getString("msg"));
        // After dissolving, the remaining member can no longer fetch the group, so chatMembers
        // returns an empty list.
        assertTrue(chatMembers(hong, id).isEmpty());
    }

    /** The exit confirmation screen (nothing opens it: started directly) answers OK on exit, nothing on cancel. */
    @Test
    public void exitGroupScreenAnswersItsChoice() {
        // No login or backend setup is needed, because this screen is started directly and only
        // sets its result.
        AppRun run = new AppRun();
        // The deleteToast extra becomes the confirm button's label, which is why the tap below
        // uses the same text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitGroupActivity.class).putExtra("deleteToast", "退出群聊");
        Activity exit = run.start(intent);
        assertTrue(run.describe().contains("确定退出该群吗？"));
        assertTrue(run.tap("退出群聊"));
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        // The same intent is started again to check cancel on a fresh instance, since the first
        // one has finished.
        Activity again = run.start(intent);
        assertTrue(run.tap("取消"));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** The create dialog refuses an empty name and keeps open. */
    @Test
    public void createDialogNeedsAName() {
        Member owner = member("老杨");
        AppRun run = logIn(owner.phone, "secret1");
        // The pick screen is started directly with nothing ticked. Creating with no members is not
        // what the test checks; the empty name is.
        run.start(new Intent(run.current(), GroupPickContactsActivity.class));
        assertTrue(run.tap("发起"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapShown(dialog.getWindow().getDecorView(), "创建");
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        // The dialog must stay open after the toast, so the user can still type a name.
        assertTrue(dialog.isShowing());
    }

    // ---------------------------------------------------------------- setup as testers do it

    /** A registered user with what the backend's login hands out (chat name and password without padding). */
    static class Member {
        /**
         * Holds the values a fresh login returned for one user. The chat name and password are
         * kept in the form the chat client accepts.
         */
        String phone, nick, token, id, chat, chatPassword;
    }

    /** Registers a user; the chat service knows their account, as the server registers it there. */
    private static Member member(String nick) {
        Member m = new Member();
        m.nick = nick;
        // Each user is registered and logged in with the same password, and logIn and switchTo
        // reuse that password.
        m.phone = registerUser(nick, "secret1");
        JSONObject user = login(m.phone, "secret1");
        m.token = user.getString("token");
        m.id = user.getString("user_id");
        String chat = user.getString("user_emchat_name"), password = user.getString("user_emchat_password");
        // The chat name drops its last character and the password drops its first. A login name
        // "abcx" becomes "abc".
        m.chat = chat.substring(0, chat.length() - 1);
        m.chatPassword = password.substring(1);
        try {
            // The account is created on the chat client with the trimmed name and password. A
            // failure here stops the test as an IllegalStateException.
            EMClient.getInstance().createAccount(m.chat, m.chatPassword);
        } catch (HyphenateException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** The owner's friend requests, each accepted by the member before the owner logs in. */
    private static void friends(Member owner, Member... members) {
        // Each member accepts the request addressed to them. Their first pending application is
        // taken, which holds because each user is new and has only this one request.
        for (Member m : members) {
            post("index.php/User/Friend/post_apply_friend", "token", owner.token, "user_friend_id", m.id, "friend_apply_msg", "");
            String apply = call("index.php/User/Friend/get_apply_friends_list", "token", m.token)
                    .getJSONArray("data").getJSONObject(0).getString("friend_apply_id");
            // The request is reviewed with type 1, which the accepting member does on their own
            // token.
            post("index.php/User/Friend/reviewed_friends", "token", m.token, "friend_apply_id", apply, "type", "1");
        }
    }

    /** The owner made a group on their phone before: the chat group with its members, then its record on the server. */
    private static String group(Member owner, String name, String about, Member... members) {
        // Members are passed to the chat client by their chat names, not their phones. Passing no
        // members leaves the owner alone in the group.
        String[] names = new String[members.length];
        for (int i = 0; i < members.length; i++) names[i] = members[i].chat;
        // A one-element array carries the group id out of the lambda, because a lambda cannot
        // assign a local variable.
        String[] id = new String[1];
        EMClient.getInstance().runAs(owner.chat, () -> {
            try {
                EMGroupManager.EMGroupOptions options = new EMGroupManager.EMGroupOptions();
                options.maxUsers = 500;
                // The group is created as public with join approval and a limit of 500, which
                // searchInterestGroupAndJoin and the member count checks depend on.
                options.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval;
                id[0] = EMClient.getInstance().groupManager().createGroup(name, about, names, "", options).getGroupId();
            } catch (HyphenateException e) {
                throw new IllegalStateException(e);
            }
        });
        // The server record is posted after the chat group exists, because it needs the chat
        // group's id. Any status other than 1 fails setup.
        assertEquals(1, post("index.php/Group/Group/post_update", "token", owner.token, "group_type", "0", "group_name", name,
                "group_emchat_id", id[0], "group_about", about).status);
        return id[0];
    }

    private static List<String> chatMembers(Member someone, String groupId) {
        // The lambda passes its result out through a list. get(0) is safe because both the try and
        // the catch path add exactly one entry.
        List<List<String>> members = new ArrayList<>();
        EMClient.getInstance().runAs(someone.chat, () -> {
            try {
                // Fetches from the server rather than the local cache, acting as the given user.
                // Any HyphenateException, such as for a dissolved group, gives an empty list
                // instead of an exception.
                members.add(EMClient.getInstance().groupManager().getGroupFromServer(groupId).getMembers());
            } catch (HyphenateException e) {
                members.add(new ArrayList<>());
            }
        });
        return members.get(0);
    }

    /** Logs the app out of the current account (on the device) and in as another user. */
    private static AppRun switchTo(Member m) {
        // Clearing the stored login flag makes the next logIn go through a fresh login, instead of
        // resuming the account the app already holds.
        SettingPrefUtil.setisLogin(RuntimeEnvironment.getApplication(), false);
        return logIn(m.phone, "secret1");
    }

    private static JSONObject groupInfo(String groupId) {
        // Sends no token, so any test can read the group's server record. For a deleted group the
        // reply carries a msg field instead of the group's fields.
        return call("index.php/Group/Group/get_group_info", "group_emchat_id", groupId);
    }

    // ---------------------------------------------------------------- driving the screens

    /** From the main screen: the add menu's 添加朋友, the 找群 tab, then a search. */
    private static SearchFriendActivity searchGroups(AppRun run, String keyword) {
        // Search is reached from the main screen's add popup, so run.current() must still be the
        // main activity when this is called.
        run.current().findViewById(R.id.add_view).performClick();
        tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加朋友");
        SearchFriendActivity search = run.waitFor(SearchFriendActivity.class, 5000);
        assertTrue(run.tap("找群"));
        run.type(R.id.edit_name, keyword);
        assertTrue(run.tap("搜索"));
        return search;
    }

    /** From My groups: taps the group's row, which opens its chat. */
    private static ChatActivity openChat(AppRun run, ListView list, String name) {
        // Rows load in the background, so the group's row must be present before its position can
        // be found.
        waitUntil(run, () -> describe(list).contains(name));
        // An item click needs the row's adapter position. rowIndex gives it, and the id argument
        // is ignored here as 0.
        list.performItemClick(row(list, name), rowIndex(list, name), 0);
        return run.waitFor(ChatActivity.class, 5000);
    }

    /** From the main screen: My groups, the group's chat, then its details. */
    private static ChatGroupDetailActivity openDetail(AppRun run, String name) {
        // The action image in the chat screen's title bar opens the group details.
        openChat(run, openGroupList(run), name).findViewById(R.id.img_action).performClick();
        return run.waitFor(ChatGroupDetailActivity.class, 5000);
    }

    private static String text(Activity screen, int id) {
        // Returns the view's text as a plain String, so it can be compared with equals. The id
        // must belong to a TextView on that screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The groups the app keeps as muted (the list EaseHelper's notifier reads). */
    private static List<String> mutedGroups() {
        List<String> ids = new ArrayList<>();
        // The app may not have built its muted list yet. A null list gives an empty result, which
        // is what the unmute check waits for.
        List<GroupMsgObtainEntity> muted = MyApplication.getNotNotifyGroupList();
        if (muted != null) for (GroupMsgObtainEntity g : muted) ids.add(g.getGroup_emchat_id());
        return ids;
    }

    /** Whether the data is a PNG file. */
    private static boolean isPng(byte[] data) {
        // A PNG file starts with an 8-byte signature whose bytes 1 to 3 are the letters P, N and
        // G. Data of 8 bytes or fewer is rejected before those bytes are read.
        return data.length > 8 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    /** Main screen: Contacts tab, then its Groups page; returns the group list. */
    private static ListView openGroupList(AppRun run) {
        assertTrue(run.tap("联系人"));
        assertTrue(run.tap("群组"));
        // Gives the groups page 300 ms to lay out, so its list is shown when it is searched for.
        run.runFor(300);
        // Several views may share the listview id on the main screen. Only a shown view that is
        // also a swipe-menu list is returned.
        return (ListView) shownById(run.current().getWindow().getDecorView(), R.id.listview, com.baoyz.swipemenulistview.SwipeMenuListView.class);
    }

    /** Ticks the friend's row on the pick screen (the header above the rows shows the chosen ones). */
    private static void pickRow(Activity pick, String name) {
        ListView list = pick.findViewById(R.id.listview);
        // Only rows currently laid out are checked. Rows without a tick view, such as the header,
        // are skipped even when their text matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tick = list.getChildAt(i).findViewById(R.id.choose_statue);
            if (tick != null && describe(list.getChildAt(i)).contains(name)) {
                press(tick);
                return;
            }
        }
        throw new AssertionError("no row for " + name + " in " + describe(list));
    }

    /** Clicks the view and lets the app handle it (click listeners that ignore a second click until then). */
    private static void press(View view) {
        // The assert makes sure a click listener handled the click. Idling the main looper then
        // runs what the listener posted, before the next press.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the item of the row's swipe menu (the stand-in keeps the menu hidden; its item takes clicks). */
    private static void swipeMenu(ListView list, String rowText) {
        // The second child of a row is its menu container. Its first item is clicked directly,
        // with no swipe gesture.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(list, rowText)).getChildAt(1);
        menu.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(ListView list, String text) {
        // Turns an adapter position back into a child index. With the first visible position at 3
        // and a position of 5, it returns child 2.
        return list.getChildAt(rowIndex(list, text) - list.getFirstVisiblePosition());
    }

    private static int rowIndex(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the adapter position, not the child index. Child 2 with the first visible
            // position at 3 gives 5.
            if (describe(list.getChildAt(i)).contains(text)) return list.getFirstVisiblePosition() + i;
        }
        throw new AssertionError("no row shows " + text + " in " + describe(list));
    }

    private static View shownById(View view, int id, Class<?> type) {
        // A hidden view returns null at once, so its whole subtree is skipped, even when a child
        // matches the id.
        if (!view.isShown()) return null;
        // A view must match both the id and the type. Views are searched depth first, and the
        // first match wins.
        if (view.getId() == id && type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownById(((ViewGroup) view).getChildAt(i), id, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts under a view. */
    private static String describe(View view) {
        // Returns the texts AppRun collects under the view as one string, so contains checks can
        // span several child views.
        return AppRun.texts(view).toString();
    }

    private static void waitUntil(AppRun run, BooleanSupplier condition) {
        // Every poll in this class waits up to 20 seconds, which also covers calls to the backend
        // and the chat service.
        run.waitUntil(condition, 20000);
    }
}
