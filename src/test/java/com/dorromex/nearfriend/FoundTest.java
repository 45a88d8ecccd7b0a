/*
 * Drives the app's Found screens end to end under Robolectric against a live backend: a user's
 * homepage, the "related to me" list, the photo album and the message board. Each test first seeds
 * data straight through the backend with `someone`, `publish`, `upload` and `call`, then logs in
 * through the UI and taps its way to a screen. It asserts twice, once on what the views show and
 * once on what the backend now returns. The private helpers at the bottom are shared by every test
 * and keep no state between them.
 */
package com.dorromex.nearfriend;

import static com.dorromex.nearfriend.AppRun.texts;
import static com.dorromex.nearfriend.AppRun.returnResult;
import static com.dorromex.nearfriend.AppRun.dialog;
import static com.dorromex.nearfriend.AppRun.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.ui.addpic.ImageBucketChooseActivity;
import com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity;
import com.dorromex.nearfriend.ui.found.merelate.RelateListActivity;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.lookbigimg.LookBigImgActivity;
import com.dorromex.nearfriend.ui.me.editInfo.editalbum.EditAlbumActivity;
import com.dorromex.nearfriend.ui.me.msgboard.MsgBoardActivity;
import com.dorromex.nearfriend.ui.me.msgboard.msgdetail.MsgBoradDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Found: a user's homepage, "related to me", the photo album and the message board. */
public class FoundTest extends BackendTest {
    /**
     * Raw bytes that are written as the content of each gallery file and sent as each uploaded
     * photo part.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMwnnkGAAKbAZnxMlgqAAAAAElFTkSuQmCC");

    /** My homepage shows my header, my album strip and my posts; like, comment and delete work there. */
    @Test
    public void myHomepageShowsHeaderAlbumAndPosts() {
        // Each user is registered and logged in with the password "secret1", which `logIn` repeats
        // below.
        Who me = someone("小明");
        upload(me.token, 2);
        String kept = publish(me.token, "留着的动态");
        String gone = publish(me.token, "要删的动态");
        AppRun run = logIn(me.phone, "secret1");
        UserCenterActivity home = openHome(run);
        RecyclerView list = list(home);
        // The list holds one header row plus one row per post, so two posts give 1 + 2.
        waitUntil(run, () -> list.getAdapter().getItemCount() == 1 + 2);
        assertTrue(texts(home).containsAll(List.of("个人主页", "小明")));
        // The album strip shows one cell per uploaded photo, here the two from `upload(me.token,
        // 2)`.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.item_album_rv)).getAdapter().getItemCount());

        // The like label reads "赞(0)" before the tap and "赞1" after it, so the second check looks
        // for the new form.
        AppRun.tapShown(row(list, "留着的动态"), "赞(0)");
        // The wait is on the backend count, so the like must have reached the server before the
        // row is read again.
        waitUntil(run, () -> detail(me.token, kept).getIntValue("like_count") == 1);
        assertTrue(texts(row(list, "留着的动态")).contains("赞1"));

        AppRun.tapShown(row(list, "留着的动态"), "评论(0)");
        FriendDetailActivity detail = run.waitFor(FriendDetailActivity.class, 3000);
        assertEquals(kept, detail.getIntent().getStringExtra(Constants.INTENT_ID));
        detail.finish();
        // The detail screen is finished and the loop runs so the homepage is back in front before
        // its rows are tapped.
        run.runFor(300);

        AppRun.tapShown(row(list, "要删的动态"), "更多");
        AppRun.tapShown(dialog(), "删除");
        assertTrue(texts(dialog()).contains("确定删除这条动态吗？"));
        AppRun.tapShown(dialog(), "确定");
        // Deleting one post leaves the header plus one post row, which gives 1 + 1.
        waitUntil(run, () -> list.getAdapter().getItemCount() == 1 + 1);
        // The backend answers status 0 for the deleted post's id.
        assertEquals(0, call("index.php/Api/Community/details", "token", me.token, "community_id", gone).getIntValue("status"));

        // Opened again, unliked and liked again, and the homepage is left before either answer.
        RecyclerView again = list((UserCenterActivity) run.start(home.getIntent()));
        waitUntil(run, () -> again.getAdapter().getItemCount() == 1 + 1);
        // `row` is read inside the block, so the post must still be on screen when the block runs.
        leaveBeforeAnswers(run, () -> {
            for (int i = 0; i < 2; i++) {
                row(again, "留着的动态").findViewById(R.id.item_good).performClick();
                // The looper is idled after each click so the first click is handled before the
                // second one lands on the same button.
                ShadowLooper.idleMainLooper();
            }
        });
    }

    /** The likes, comments and replies on my posts, counted on the Me tab; delete one, then clear all. */
    @Test
    public void relatedToMeListsDeletesAndClears() {
        Who me = someone("小明"), hong = someone("小红");
        String post = publish(me.token, "我的动态");
        call("index.php/Api/CommunityLike/post_update", "token", hong.token, "community_id", post);
        call("index.php/Api/CommunityComment/post_update", "token", hong.token, "community_id", post, "comment_content", "真好");
        // The reply names the post's owner through `reply_user_id`, which makes it a reply rather
        // than a plain comment.
        call("index.php/Api/CommunityComment/post_update", "token", hong.token, "community_id", post, "comment_content", "是吧",
                "reply_user_id", me.id);
        AppRun run = logIn(me.phone, "secret1");
        run.tap("我");
        // The Me tab shows the count 3 for the like, the comment and the reply left by the other
        // user.
        waitUntil(run, () -> texts(run.current()).contains("3"));
        UserCenterActivity home = openHome(run);
        waitUntil(run, () -> texts(home).contains("3条新消息"));
        AppRun.tapShown(home, "3条新消息");
        RelateListActivity related = run.waitFor(RelateListActivity.class, 3000);
        RecyclerView rows = ((PullLoadMoreRecyclerView) related.findViewById(R.id.recyclerview)).getRecyclerView();
        waitUntil(run, () -> rows.getAdapter().getItemCount() == 3);
        assertFalse(texts(related).contains("添加支付宝账号"));
        assertTrue(texts(row(rows, "小红回复了你:")).contains("是吧"));
        assertTrue(texts(row(rows, "小红评论了你:")).contains("真好"));
        assertTrue(texts(row(rows, "小红为你点赞:")).contains("我的动态"));
        // After the list has been shown, the backend's unread count reads "0".
        assertEquals("0", call("index.php/Api/Community/newsCount", "token", me.token).getString("data"));

        row(rows, "小红为你点赞:").findViewById(R.id.tv_delete).performClick();
        assertTrue(texts(dialog()).contains("确定删除该条信息吗?"));
        AppRun.tapShown(dialog(), "确定");
        // The backend list drops to two, and the adapter must match that count without the list
        // being reloaded.
        waitUntil(run, () -> relatedOf(me).size() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());

        AppRun.tapShown(related, "清空");
        AppRun.tapShown(dialog(), "确定");
        waitUntil(run, () -> relatedOf(me).isEmpty());
        // Once everything is cleared, the screen shows its empty group instead of rows.
        waitUntil(run, () -> related.findViewById(R.id.group_empty).isShown());

        // Opened and cleared, and the screen is left before either answer.
        leaveBeforeAnswers(run, () -> {
            // The activity is started inside the block, so its opening request is one of the
            // answers the block leaves behind.
            run.start(new Intent(RuntimeEnvironment.getApplication(), RelateListActivity.class));
            AppRun.tapShown(run.current(), "清空");
            AppRun.tapShown(dialog(), "确定");
        });
    }

    /** My album: all photos, add two from the gallery, delete one; a friend's album opens large. */
    @Test
    public void albumAddsAndDeletesAndAFriendsOpensLarge() {
        Who me = someone("小明"), hong = someone("小红");
        upload(me.token, 1);
        upload(hong.token, 2);
        // Two images are put in the device gallery so the picker has two photos to choose from.
        galleryImage("a.png");
        galleryImage("b.png");
        AppRun run = logIn(me.phone, "secret1");
        UserCenterActivity home = openHome(run);
        waitUntil(run, () -> texts(home).containsAll(List.of("小明", "查看全部")));
        AppRun.tapShown(home, "查看全部");
        EditAlbumActivity album = run.waitFor(EditAlbumActivity.class, 3000);
        AdapterView<?> grid = album.findViewById(R.id.gridview);
        // The grid shows one cell per photo plus one extra cell; tapping that cell at index 1
        // opens the gallery.
        assertEquals(1 + 1, grid.getAdapter().getCount());

        tapRow(grid, 1);
        ImageBucketChooseActivity gallery = run.waitFor(ImageBucketChooseActivity.class, 3000);
        AdapterView<?> photos = gallery.findViewById(R.id.gridview);
        tapRow(photos, 0);
        tapRow(photos, 1);
        // The done button's label carries the count of picked photos, so it only reads "完成(2/8)"
        // after both taps.
        AppRun.tapShown(gallery, "完成(2/8)");
        // The gallery's result is delivered to the album screen by hand, and from there the
        // backend album must grow to three.
        returnResult(album, gallery);
        waitUntil(run, () -> albumOf(me).size() == 3);
        waitUntil(run, () -> grid.getAdapter().getCount() == 3 + 1);
        // The third photo's URL is downloaded; any bytes at all show the backend stored a file for
        // it.
        assertTrue(get(albumOf(me).getJSONObject(2).getString("community_image_url")).length > 0);

        // The first photo's id is saved before the delete, so its absence can be checked
        // afterwards.
        String first = albumOf(me).getJSONObject(0).getString("id");
        grid.getChildAt(0).findViewById(R.id.item_grid_image_delete).performClick();
        AppRun.tapShown(dialog(), "确认");
        waitUntil(run, () -> albumOf(me).size() == 2);
        // The id is looked for as a quoted JSON string, so a longer id that happens to contain it
        // does not count as a match.
        assertFalse(albumOf(me).toString().contains("\"" + first + "\""));

        Intent friend = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class);
        friend.putExtra(Constants.INTENT_ID, hong.id);
        // With a user id in the intent, the homepage shows that user instead of the logged-in one.
        UserCenterActivity hers = (UserCenterActivity) run.start(friend);
        waitUntil(run, () -> texts(hers).contains("查看全部"));
        AppRun.tapShown(hers, "查看全部");
        LookBigImgActivity big = run.waitFor(LookBigImgActivity.class, 3000);
        // The large-image screen receives the friend's album as a list under "imgBeen", one entry
        // per photo she uploaded.
        assertEquals(2, ((List<?>) big.getIntent().getSerializableExtra("imgBeen")).size());
    }

    /** My message board: a friend's message, my reply to it, my own message and its deletion. */
    @Test
    public void messageBoardListsRepliesLeavesAndDeletes() {
        Who me = someone("小明"), hong = someone("小红");
        call("index.php/User/Friend/setMessage", "token", hong.token, "recive_id", me.id, "message", "来踩踩");
        AppRun run = logIn(me.phone, "secret1");
        UserCenterActivity home = openHome(run);
        waitUntil(run, () -> texts(home).containsAll(List.of("小明", "留言板")));
        AppRun.tapShown(home, "留言板");
        MsgBoardActivity board = run.waitFor(MsgBoardActivity.class, 3000);
        RecyclerView rows = ((PullLoadMoreRecyclerView) board.findViewById(R.id.recyclerview)).getRecyclerView();
        waitUntil(run, () -> texts(board).contains("来踩踩"));

        AppRun.tapShown(row(rows, "来踩踩"), "删除");
        // The row's "删除" button opens a dialog with a reply choice, which points the input's hint
        // at the message's author.
        AppRun.tapShown(dialog(), "回复");
        assertEquals("回复小红:", ((TextView) board.findViewById(R.id.edit_content)).getHint().toString());
        run.type(R.id.edit_content, "欢迎");
        board.findViewById(R.id.send_btn).performClick();
        waitUntil(run, () -> texts(board).contains("小明:欢迎"));
        // My reply is stored as the first comment under the first board entry.
        assertEquals("欢迎", boardOf(me).getJSONObject(0).getJSONArray("comment_message").getJSONObject(0).getString("forum_comment_message"));

        run.type(R.id.edit_content, "自己留一条");
        board.findViewById(R.id.send_btn).performClick();
        waitUntil(run, () -> texts(board).contains("自己留一条"));
        AppRun.tapShown(row(rows, "自己留一条"), "删除");
        AppRun.tapShown(dialog(), "删除");
        assertTrue(texts(dialog()).contains("确定要删除该条留言吗?"));
        AppRun.tapShown(dialog(), "确定");
        waitUntil(run, () -> !texts(board).contains("自己留一条"));
        // After the deletion only the friend's message is left on the board.
        assertEquals(1, boardOf(me).size());

        // Two messages sent, and the board is left before either answer.
        leaveBeforeAnswers(run, () -> {
            for (String message : List.of("第一条", "第二条")) {
                run.type(R.id.edit_content, message);
                board.findViewById(R.id.send_btn).performClick();
            }
        });
    }

    /** A message left on my board opens from "related to me" with its replies; I reply there. */
    @Test
    public void boardEntryDetailShowsAndTakesReplies() {
        Who me = someone("小明"), hong = someone("小红");
        // The new message's id comes back in `data` and is used as `forum_id` for the comment.
        String msg = call("index.php/User/Friend/setMessage", "token", hong.token, "recive_id", me.id, "message", "在吗").getString("data");
        call("index.php/User/User/forumComment", "token", hong.token, "forum_id", msg, "forum_comment_message", "有事找你");
        AppRun run = logIn(me.phone, "secret1");
        run.start(new Intent(RuntimeEnvironment.getApplication(), RelateListActivity.class));
        RelateListActivity related = run.waitFor(RelateListActivity.class, 3000);
        waitUntil(run, () -> texts(related).contains("小红给你留言:"));
        AppRun.tapShown(related, "小红给你留言:");
        MsgBoradDetailActivity detail = run.waitFor(MsgBoradDetailActivity.class, 3000);
        assertEquals(msg, detail.getIntent().getStringExtra(Constants.INTENT_ID));
        waitUntil(run, () -> texts(detail).contains("小红:有事找你"));
        assertTrue(texts(detail).containsAll(List.of("留言详情", "小红", "在吗")));

        run.type(R.id.edit_name, "在的");
        detail.findViewById(R.id.send_btn).performClick();
        waitUntil(run, () -> texts(detail).contains("小明:在的"));
        // The entry now carries two comments, the friend's and my reply.
        assertEquals(2, boardOf(me).getJSONObject(0).getJSONArray("comment_message").size());
    }

    // ---- the user's hands and the backend, as the tests use them ----

    /** Taps the Me tab, then "我的主页". */
    private static UserCenterActivity openHome(AppRun run) {
        run.tap("我");
        // The looper is idled so the tab switch settles before the "我的主页" entry is looked for.
        ShadowLooper.idleMainLooper();
        AppRun.tapShown(run.current(), "我的主页");
        return run.waitFor(UserCenterActivity.class, 3000);
    }

    /**
     * The homepage list lives inside a PullLoadMoreRecyclerView and is unwrapped from it.
     */
    private static RecyclerView list(UserCenterActivity home) {
        return ((PullLoadMoreRecyclerView) home.findViewById(R.id.recyclerview)).getRecyclerView();
    }

    /** A photo in the device's gallery (MediaStore). */
    private static void galleryImage(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Application app = RuntimeEnvironment.getApplication();
        // The insert yields a content URI, and the DATA column read from it gives the file path
        // the gallery reads from.
        android.net.Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            // Only the row was inserted, so the image bytes are written to that path here, after
            // its directories are created.
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(PNG);
            }
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked so it fails the test without a `throws` clause
            // on every caller.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every wait in these tests allows 5000 ms.
     */
    private static void waitUntil(AppRun run, BooleanSupplier condition) {
        run.waitUntil(condition, 5000);
    }

    /** The list's row that shows the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Each adapter position is scrolled to in turn, because only rows that are laid out have
        // child views to search.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // Measure and layout are forced at the list's current size so the children for the new
            // scroll position are bound right away.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                // The first laid-out child whose texts include the target wins, even if several
                // rows show it.
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // With an empty adapter or no match, the error lists every text the list shows.
        throw new AssertionError("no row shows \"" + text + "\" in " + texts(list));
    }

    /** A registered user, logged in on the backend. */
    private static final class Who {
        /**
         * The phone, the session token and the user id, all filled in by `someone`.
         */
        String phone, token, id;
    }

    /**
     * The phone comes from registration, while the token and id come from the backend login.
     */
    private static Who someone(String nick) {
        Who who = new Who();
        who.phone = registerUser(nick, "secret1");
        JSONObject user = login(who.phone, "secret1");
        who.token = user.getString("token");
        who.id = user.getString("user_id");
        return who;
    }

    /**
     * A post is sent with a fixed address and `community_look_state` "0", and the new post's id
     * comes back in `data`.
     */
    private static String publish(String token, String content) {
        return call("index.php/Api/Community/post_update", "token", token, "community_content", content, "community_address", "北京",
                "community_look_state", "0").getString("data");
    }

    /** Photos added to the token's album, as the app sends them (multipart). */
    private static JSONObject upload(String token, int photos) {
        // The token travels as a form field beside the photos; with zero photos only the token is
        // sent.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        for (int i = 0; i < photos; i++) {
            // Each photo gets its own part, named photo0, photo1 and so on, with file names
            // p0.png, p1.png and so on.
            body.addFormDataPart("photo" + i, "p" + i + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), PNG));
        }
        return JSON.parseObject(send(new Request.Builder().url(url("index.php/User/User/up_user_photo"))
                .post(body.build()).build()));
    }

    /**
     * The post's fields, such as `like_count`, come from the `data` object.
     */
    private static JSONObject detail(String token, String post) {
        return call("index.php/Api/Community/details", "token", token, "community_id", post).getJSONObject("data");
    }

    /**
     * This path has no "index.php/" prefix, and the photos come back under `result` instead of
     * `data`.
     */
    private static JSONArray albumOf(Who who) {
        return call("User/User/get_user_photo", "token", who.token).getJSONArray("result");
    }

    /**
     * Only the first page is read, which is enough for the few entries these tests create.
     */
    private static JSONArray relatedOf(Who who) {
        return call("index.php/Api/Community/relatedToMe", "token", who.token, "page", "1").getJSONArray("data");
    }

    /**
     * The user's own board, first page, asked for with its id as both owner and `user_id`.
     */
    private static JSONArray boardOf(Who who) {
        return call("User/User/myForum", "token", who.token, "user_id", who.id, "p", "1", "type", "1").getJSONArray("data");
    }

}
