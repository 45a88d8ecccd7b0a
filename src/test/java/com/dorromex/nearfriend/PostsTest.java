/*
 * Exercises the found tab's posts end to end. It covers the friends and nearby feeds, likes,
 * deletion, reports, the detail screen with comments and replies, video playback, and publishing
 * photos or a recorded video. Each test first moves the simulated device to a new latitude with
 * place(), then seeds posts from other users straight on the backend. Only after that does login()
 * take a new user through the app to the main screen, which it keeps in main. Feeds are reached
 * with openFeed and driven by real touch gestures and drawn frames, since Robolectric draws
 * nothing by itself. Results are checked both on screen and on the server. closeScreens removes
 * the main screen's fragments after each test.
 */
package com.dorromex.nearfriend;

import static com.dorromex.nearfriend.AppRun.texts;
import static com.dorromex.nearfriend.AppRun.returnResult;
import static com.dorromex.nearfriend.AppRun.dialog;
import static com.dorromex.nearfriend.AppRun.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.nearfriend.customviews.recyclerview.PullLoadMoreRecyclerView;
import com.dorromex.nearfriend.ui.addpic.ImageBucketChooseActivity;
import com.dorromex.nearfriend.ui.found.diary.CreateDiaryActivity;
import com.dorromex.nearfriend.ui.found.diary.chackattr.ChackattrActivity;
import com.dorromex.nearfriend.ui.found.friendgroup.frienddetail.FriendDetailActivity;
import com.dorromex.nearfriend.ui.found.myfriendgroup.UserCenterActivity;
import com.dorromex.nearfriend.ui.main.MainActivity;
import com.dorromex.nearfriend.ui.map.MapActivity;
import com.dorromex.nearfriend.ui.me.report.CreateReportActivity;
import com.dorromex.nearfriend.ui.news.chat.chatdetail.ChatDetailActivity;
import com.dorromex.nearfriend.ui.recordvideo.RecordActivity;
import com.dorromex.nearfriend.ui.recordvideo.playrecoredview.PlayVideoActivity;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Posts: the two feeds of the found tab, like, delete, report, detail, comments, video, publish. */
public class PostsTest extends BackendTest {
    /**
     * Bytes of a small PNG image, used both for gallery files and for uploaded photos.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMwnnkGAAKbAZnxMlgqAAAAAElFTkSuQmCC");
    /** Each test lives at its own place, far from the others' posts (the backend outlives a test). */
    private static double lat = 20;
    /**
     * Every post and location in this class uses this longitude; only the latitude changes between
     * tests.
     */
    private final double lng = 110;
    /**
     * Set by login(); openFeed, feed lookups and closeScreens all read it.
     */
    private MainActivity main;

    /** My posts, newest first; scrolling to the end loads the next page, a pull reloads the first. */
    @Test
    public void friendsFeedLoadsMoreAndRefreshes() {
        double here = place();
        AppRun run = login();
        // Twelve posts, more than a first page holds.
        for (int i = 1; i <= 12; i++) publish(token(), "动态" + i, "0", here);
        PullLoadMoreRecyclerView feed = openFeed(run, "好友动态");
        RecyclerView list = feed.getRecyclerView();
        waitUntil(run, () -> texts(feed).contains("动态12"));
        // One more adapter item than the 10 posts of a first page.
        assertEquals(1 + 10, list.getAdapter().getItemCount());

        // Scrolling far past the end triggers loading the next page, after which the two remaining
        // posts follow.
        list.scrollBy(0, 100000);
        waitUntil(run, () -> list.getAdapter().getItemCount() == 1 + 12);
        list.scrollBy(0, 100000);
        assertShows(feed, "动态1");

        publish(token(), "动态13", "0", here);
        list.scrollToPosition(0);
        // A pull reloads from the first page, so the count falls back to 1 + 10 with 动态13 first.
        pull(run, feed);
        waitUntil(run, () -> texts(feed).contains("动态13"));
        assertEquals(1 + 10, list.getAdapter().getItemCount());

        // The next page and a reload, and the app is left before either answer.
        leaveBeforeAnswers(run, () -> {
            list.scrollBy(0, 100000);
            list.scrollToPosition(0);
            pull(run, feed);
        });
    }

    /** Public posts made near me, with their distance; friends-only and far posts stay out; a pull brings new ones. */
    @Test
    public void nearFeedShowsPublicPostsNearMe() {
        double here = place();
        Who other = someone("小红");
        // 0.01 degrees of latitude is about 1.11 km, which the feed shows as "刚刚·1.1km".
        publish(other.token, "附近的公开动态", "0", here + 0.01);
        // Look state "1" is friends-only, so it must stay out of the nearby feed.
        publish(other.token, "仅好友可见的动态", "1", here + 0.01);
        // 0.5 degrees of latitude, about 55 km, is too far for the nearby feed.
        publish(someone("小刚").token, "很远的动态", "0", here + 0.5);
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> texts(feed).contains("附近的公开动态"));
        List<String> seen = texts(feed);
        assertTrue(seen.toString(), seen.contains("刚刚·1.1km"));
        assertFalse(seen.contains("仅好友可见的动态"));
        assertFalse(seen.contains("很远的动态"));

        publish(other.token, "刚发的附近动态", "0", here);
        pull(run, feed);
        waitUntil(run, () -> texts(feed).contains("刚发的附近动态"));
    }

    /** Like a post from the feed, then take the like back. */
    @Test
    public void likeAndUnlikeFromTheFeed() {
        double here = place();
        Who other = someone("小红");
        String post = publish(other.token, "求赞", "0", here);
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> texts(feed).contains("求赞"));

        // With no likes the button reads "赞(0)"; after the like it reads "赞1", and after taking it
        // back plain "赞".
        AppRun.tapShown(feed, "赞(0)");
        waitUntil(run, () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(feed, "赞1");
        JSONObject liked = detail(other.token, post);
        assertEquals(1, liked.getIntValue("like_count"));
        // The like on the server belongs to the app user.
        assertEquals(myId(), liked.getJSONArray("like").getJSONObject(0).getString("user_id"));

        AppRun.tapShown(feed, "赞1");
        waitUntil(run, () -> "已取消赞".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(feed, "赞");
        assertEquals(0, detail(other.token, post).getIntValue("like_count"));
    }

    /** Delete my own post from the feed, after the confirmation. */
    @Test
    public void deleteMyPost() {
        double here = place();
        AppRun run = login();
        publish(token(), "留着的动态", "0", here);
        String post = publish(token(), "要删的动态", "0", here);
        PullLoadMoreRecyclerView feed = openFeed(run, "好友动态");
        waitUntil(run, () -> texts(feed).contains("要删的动态"));

        AppRun.tapShown(row(feed, "要删的动态"), "更多");
        AppRun.tapShown(dialog(), "删除");
        assertTrue(texts(dialog()).contains("确定删除这条动态吗？"));
        AppRun.tapShown(dialog(), "确定");
        waitUntil(run, () -> !texts(feed).contains("要删的动态"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertShows(feed, "留着的动态");
        // Asking the server for a deleted post's details answers status 0.
        assertEquals(0, call("index.php/Api/Community/details", "token", token(), "community_id", post).getIntValue("status"));
    }

    /** Report another's post: a reason, a description, and the report reaches the server; once deleted, its detail's menu offers nothing. */
    @Test
    public void reportAPost() {
        double here = place();
        Who other = someone("小红");
        String post = publish(other.token, "广告动态", "0", here);
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> texts(feed).contains("广告动态"));

        // The row's 更多 menu is opened on the row that shows the post, not on the first row.
        AppRun.tapShown(row(feed, "广告动态"), "更多");
        AppRun.tapShown(dialog(), "举报");
        AppRun.tapShown(dialog(), "广告");
        CreateReportActivity report = run.waitFor(CreateReportActivity.class, 3000);
        assertShows(report, "举报类别：广告");
        run.type(R.id.edit_content, "卖假货");
        AppRun.tapShown(report, "提交");
        waitUntil(run, () -> report.isFinishing());
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The backend records complaints in order; the newest is the last one.
        JSONObject got = (JSONObject) last(backend.complaints());
        assertEquals(post, got.getString("community_id"));
        assertEquals(other.id, got.getString("complaint_user_id"));
        assertEquals("广告", got.getString("complaint_classify"));
        assertEquals("卖假货", got.getString("complaint_content"));

        call("index.php/Api/Community/post_delete", "token", other.token, "community_id", post);
        // Tapping the post text in the feed opens its detail, which finds it deleted.
        AppRun.tapShown(feed, "广告动态");
        FriendDetailActivity gone = run.waitFor(FriendDetailActivity.class, 3000);
        waitUntil(run, () -> "该动态已被删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gone.findViewById(R.id.img_action).performClick());
        // The detail's action button is handled, but offers nothing and leaves the screen open.
        assertFalse(gone.isFinishing());
    }

    /** A post's detail shows its photos, the likers and the comments. */
    @Test
    public void postDetailShowsPhotosLikersComments() {
        double here = place();
        Who other = someone("小红"), third = someone("小刚");
        // Two photos uploaded as multipart, as the app does.
        String post = publishPhotos(other.token, "两张照片", here, 2);
        call("index.php/Api/CommunityLike/post_update", "token", third.token, "community_id", post);
        call("index.php/Api/CommunityComment/post_update", "token", third.token, "community_id", post, "comment_content", "拍得好");
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> texts(feed).contains("两张照片"));

        AppRun.tapShown(feed, "两张照片");
        FriendDetailActivity detail = run.waitFor(FriendDetailActivity.class, 3000);
        waitUntil(run, () -> texts(detail).contains("拍得好"));
        assertTrue(texts(detail).containsAll(List.of("详情", "小红", "两张照片", "小刚", "赞1", "评论(1)")));
        AdapterView<?> photos = detail.findViewById(R.id.custom_gridview);
        assertEquals(2, photos.getAdapter().getCount());
        // Waits until the first photo has been loaded and drawn, that is, until its centre pixel
        // has the colour 0xff3399cc.
        waitUntil(run, () -> AppRun.colourAtCentre(photos.getChildAt(0).findViewById(R.id.user_pic)) == 0xff3399cc);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.item_praise_avatar_rv)).getAdapter().getItemCount());
    }

    /** Comment on a post, then reply to another's comment. */
    @Test
    public void commentAndReply() {
        double here = place();
        Who other = someone("小红");
        String post = publish(other.token, "说点什么吧", "0", here);
        call("index.php/Api/CommunityComment/post_update", "token", other.token, "community_id", post, "comment_content", "沙发");
        AppRun run = login();
        FriendDetailActivity detail = openDetail(run, post);

        // The button reads 评论(1) because of the one comment seeded on the server.
        AppRun.tapShown(detail, "评论(1)");
        typeInDialog("我也来了");
        AppRun.tapShown(dialog(), "发送");
        waitUntil(run, () -> texts(detail).contains("我也来了"));
        waitUntil(run, () -> comments(other.token, post).size() == 2);

        // Tapping another user's comment (row 0, 沙发) opens a reply dialog whose hint names that
        // user.
        tapRow((AdapterView<?>) detail.findViewById(R.id.item_listview), 0);
        assertEquals("回复小红:", ((TextView) dialog().findViewById(R.id.edit_name)).getHint().toString());
        typeInDialog("谢谢");
        AppRun.tapShown(dialog(), "发送");
        waitUntil(run, () -> texts(detail).contains("回复小红:谢谢"));
        waitUntil(run, () -> comments(other.token, post).size() == 3);
        // Index 2 is the third comment, the reply.
        JSONObject reply = comments(other.token, post).getJSONObject(2);
        assertEquals(myId(), reply.getString("user_id"));
        assertEquals(other.id, reply.getString("reply_user_id"));

        // A like and another reply, and the post is left before either answer.
        leaveBeforeAnswers(run, () -> {
            AppRun.tapShown(detail, "赞");
            tapRow((AdapterView<?>) detail.findViewById(R.id.item_listview), 0);
            typeInDialog("先走了");
            AppRun.tapShown(dialog(), "发送");
        });
    }

    /** Delete my own comment from a post's detail. */
    @Test
    public void deleteMyComment() {
        double here = place();
        Who other = someone("小红");
        String post = publish(other.token, "有评论的动态", "0", here);
        AppRun run = login();
        call("index.php/Api/CommunityComment/post_update", "token", token(), "community_id", post, "comment_content", "说错了");
        FriendDetailActivity detail = openDetail(run, post);

        // Tapping one's own comment asks to delete it instead of offering a reply.
        tapRow((AdapterView<?>) detail.findViewById(R.id.item_listview), 0);
        assertTrue(texts(dialog()).contains("确定删除这条评论吗？"));
        AppRun.tapShown(dialog(), "确定");
        waitUntil(run, () -> !texts(detail).contains("说错了"));
        waitUntil(run, () -> comments(other.token, post).isEmpty());

        // A comment the server refuses (the post was deleted meanwhile) gets no id; deleting it only removes it here.
        call("index.php/Api/Community/post_delete", "token", other.token, "community_id", post);
        AppRun.tapShown(detail, "评论");
        typeInDialog("还在吗");
        AppRun.tapShown(dialog(), "发送");
        waitUntil(run, () -> texts(detail).contains("还在吗"));
        // Gives the server's refusal time to arrive before the comment is deleted.
        run.runFor(500);
        tapRow((AdapterView<?>) detail.findViewById(R.id.item_listview), 0);
        AppRun.tapShown(dialog(), "确定");
        waitUntil(run, () -> !texts(detail).contains("还在吗"));
    }

    /** A post's video plays from the feed. */
    @Test
    public void playAPostsVideo() {
        double here = place();
        Who other = someone("小红");
        // The backend's base URL comes from the nearfriend.baseUrl system property.
        String url = System.getProperty("nearfriend.baseUrl") + "video/clip.mp4";
        // The video post is made directly with its video and thumbnail URLs; the thumbnail is the
        // same path with .jpg.
        call("index.php/Api/Community/post_update", "token", other.token, "community_content", "看视频", "community_address", "北京",
                "community_look_state", "0", "lat", String.valueOf(here), "lng", String.valueOf(lng),
                "community_video_url", url, "community_video_thumb", url.replace(".mp4", ".jpg"));
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> texts(feed).contains("看视频"));

        row(feed, "看视频").findViewById(R.id.item_group_video).performClick();
        PlayVideoActivity player = run.waitFor(PlayVideoActivity.class, 3000);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(url, video.getVideoURIString());
        // Opening the player starts the clip at once.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /** My avatar opens my homepage with my posts; another's opens that user's profile card. */
    @Test
    public void postersAvatarOpensTheirProfile() {
        double here = place();
        Who other = someone("小红");
        publish(other.token, "小红的动态", "0", here);
        AppRun run = login();
        publish(token(), "我的动态", "0", here);
        PullLoadMoreRecyclerView friends = openFeed(run, "好友动态");
        waitUntil(run, () -> texts(friends).contains("我的动态"));

        // Tapping one's own avatar opens the personal homepage, with the user's id as INTENT_ID.
        row(friends, "我的动态").findViewById(R.id.user_pic).performClick();
        UserCenterActivity home = run.waitFor(UserCenterActivity.class, 3000);
        assertEquals(myId(), home.getIntent().getStringExtra(Constants.INTENT_ID));
        RecyclerView homeList = ((PullLoadMoreRecyclerView) home.findViewById(R.id.recyclerview)).getRecyclerView();
        // One extra item and the one post the app user made.
        waitUntil(run, () -> homeList.getAdapter().getItemCount() == 1 + 1);
        homeList.scrollBy(0, 100000);
        assertShows(home, "我的动态");

        // The nearby page (index 1) already exists from openFeed, so its list can be used without
        // tapping its tab.
        PullLoadMoreRecyclerView near = feed(main, 1);
        waitUntil(run, () -> texts(near).contains("小红的动态"));
        row(near, "小红的动态").findViewById(R.id.user_pic).performClick();
        // Another user's avatar opens ChatDetailActivity with that user's id.
        ChatDetailActivity card = run.waitFor(ChatDetailActivity.class, 3000);
        assertEquals(other.id, card.getIntent().getStringExtra(Constants.INTENT_ID));
    }

    /** Publish text with an emoji and two gallery photos, an address from the map, friends only; it shows in my feed. */
    @Test
    public void publishWithPhotos() {
        place();
        galleryImage("a.png");
        galleryImage("b.png");
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "好友动态");
        AppRun.tapShown(feed, "发布动态");
        CreateDiaryActivity diary = run.waitFor(CreateDiaryActivity.class, 3000);
        run.type(R.id.edit_content, "今天天气好");
        AppRun.tapShown(diary, "表情");
        // Tapping the first emoji appends 😀 to the text.
        tapRow((AdapterView<?>) dialog().findViewById(R.id.emoji_grid), 0);
        assertEquals("今天天气好😀", ((TextView) diary.findViewById(R.id.edit_content)).getText().toString());

        AppRun.tapShown(diary, "所在位置");
        MapActivity map = run.waitFor(MapActivity.class, 3000);
        waitUntil(run, () -> ((AdapterView<?>) map.findViewById(R.id.listview)).getCount() > 0);
        // The first suggested address is read before tapping, to compare it with the screen and
        // the post.
        String address = (String) ((AdapterView<?>) map.findViewById(R.id.listview)).getAdapter().getItem(0);
        tapRow((AdapterView<?>) map.findViewById(R.id.listview), 0);
        // Delivers the map screen's result to the diary screen, as the finished screen would.
        returnResult(diary, map);
        assertEquals(address, ((TextView) diary.findViewById(R.id.tv_address)).getText().toString());

        AppRun.tapShown(diary, "谁可以看");
        ChackattrActivity who = run.waitFor(ChackattrActivity.class, 3000);
        AppRun.tapShown(who, "仅好友可见");
        AppRun.tapShown(who, "确定");
        returnResult(diary, who);
        assertEquals("仅好友可见", ((TextView) diary.findViewById(R.id.tv_looksign)).getText().toString());

        // With no photos, the grid's only cell is the add cell, which opens the popup.
        tapRow((AdapterView<?>) diary.findViewById(R.id.custom_gridview), 0);
        AppRun.tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册中选择");
        ImageBucketChooseActivity album = run.waitFor(ImageBucketChooseActivity.class, 3000);
        AdapterView<?> photos = (AdapterView<?>) album.findViewById(R.id.gridview);
        tapRow(photos, 0);
        tapRow(photos, 1);
        // The done button shows two of at most nine chosen.
        AppRun.tapShown(album, "完成(2/9)");
        returnResult(diary, album);
        // Two photos plus the add cell.
        assertEquals(2 + 1, ((AdapterView<?>) diary.findViewById(R.id.custom_gridview)).getAdapter().getCount());

        AppRun.tapShown(diary, "发布");
        waitUntil(run, () -> diary.isFinishing());
        JSONObject post = myPosts().getJSONObject(0);
        assertEquals("今天天气好😀", post.getString("community_content"));
        assertEquals(address, post.getString("community_address"));
        // Look state "1" means friends-only. Type "1" is a photo post, while the video test
        // expects "2".
        assertEquals("1", post.getString("community_look_state"));
        assertEquals("1", post.getString("community_type"));
        JSONArray images = post.getJSONArray("images");
        assertEquals(2, images.size());
        // get downloads the URL's bytes; the photo must be served and not empty.
        assertTrue(get(images.getString(0)).length > 0);

        pull(run, feed);
        waitUntil(run, () -> texts(feed).contains("今天天气好😀"));
    }

    /** Publish a recorded video; the video and its thumbnail go to the media store, the post names them. */
    @Test
    public void publishARecordedVideo() {
        place();
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "好友动态");
        AppRun.tapShown(feed, "发布动态");
        CreateDiaryActivity diary = run.waitFor(CreateDiaryActivity.class, 3000);
        run.type(R.id.edit_content, "录了一段");
        tapRow((AdapterView<?>) diary.findViewById(R.id.custom_gridview), 0);
        AppRun.tapShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍摄视频");
        RecordActivity recorder = run.waitFor(RecordActivity.class, 3000);
        AppRun.tapShown(recorder, "开始录制");
        AppRun.tapShown(recorder, "完成");
        // The recorder returns the clip's path in its result.
        String video = shadowOf(recorder).getResultIntent().getStringExtra(Constants.INTENT_MSG);
        // Gives the shadowed metadata retriever a 4 × 4 frame for this path, so a thumbnail can be
        // made.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        returnResult(diary, recorder);
        assertEquals(View.VISIBLE, diary.findViewById(R.id.group_video).getVisibility());
        AppRun.tapShown(diary, "所在位置");
        MapActivity map = run.waitFor(MapActivity.class, 3000);
        waitUntil(run, () -> ((AdapterView<?>) map.findViewById(R.id.listview)).getCount() > 0);
        tapRow((AdapterView<?>) map.findViewById(R.id.listview), 0);
        returnResult(diary, map);

        AppRun.tapShown(diary, "发布");
        waitUntil(run, () -> diary.isFinishing());
        JSONObject post = myPosts().getJSONObject(0);
        assertEquals("2", post.getString("community_type"));
        String clip = post.getString("community_video_url"), thumb = post.getString("community_video_thumb");
        assertEquals(clip.replace(".mp4", ".jpg"), thumb);
        // Upload may finish after the post is made, so the test waits until both files can be
        // fetched.
        waitUntil(run, () -> get(clip) != null && get(thumb) != null);
        assertTrue(get(thumb).length > 0);
    }

    /** The screen's refusals: no text, then no address (publishing stays possible after each); a like on a vanished post is undone. */
    @Test
    public void publishAndLikeRefusals() {
        double here = place();
        Who other = someone("小红");
        String post = publish(other.token, "马上删除", "0", here);
        AppRun run = login();
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> texts(feed).contains("马上删除"));
        call("index.php/Api/Community/post_delete", "token", other.token, "community_id", post);
        // Liking a post that was deleted meanwhile toasts, and the label returns to plain 赞.
        AppRun.tapShown(feed, "赞(0)");
        waitUntil(run, () -> "该动态已被删除".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(feed, "赞");

        AppRun.tapShown(feed(main, 0), "发布动态");
        CreateDiaryActivity diary = run.waitFor(CreateDiaryActivity.class, 3000);
        AppRun.tapShown(diary, "发布");
        // Empty text is refused first, before the address is checked.
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        run.type(R.id.edit_content, "没有地址");
        AppRun.tapShown(diary, "发布");
        assertEquals("请输入所在位置", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt created a post on the server.
        assertTrue(myPosts().isEmpty());
    }

    /**
     * Lets the screen finish what the last tap posted (ButterKnife re-enables clicks app-wide that way) and closes
     * the main screen's pages, which ends their subscriptions to the app-wide event bus (it outlives a test).
     */
    @After
    public void closeScreens() {
        ShadowLooper.idleMainLooper();
        if (main != null) {
            FragmentManager fragments = main.getSupportFragmentManager();
            FragmentTransaction close = fragments.beginTransaction();
            for (Fragment fragment : fragments.getFragments()) {
                close.remove(fragment);
            }
            // Commits at once, so the fragments are gone before the next test starts.
            close.commitNowAllowingStateLoss();
        }
    }

    // ---- the device, the user's hands and the backend, as the tests use them ----

    /** A new place for this test (about 100 km from the last), where the device now is; returns its latitude. */
    private double place() {
        // Each call adds one degree, about 111 km, to the shared latitude.
        lat += 1;
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // Moves Robolectric's simulated location to the new place.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        return lat;
    }

    /** A photo in the device's gallery (MediaStore); returns its file. */
    private static String galleryImage(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Application app = RuntimeEnvironment.getApplication();
        android.net.Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The DATA column gives the file path the media store assigned to the new image.
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The folder may not exist on the test file system, so it is made before writing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(PNG);
            }
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token() {
        return SettingPrefUtil.getUserToken(RuntimeEnvironment.getApplication());
    }

    private static String myId() {
        return MyApplication.getUser_2().getUser_id();
    }

    /** A new user logs in from the app's start to the main screen. */
    private AppRun login() {
        // Every test registers a new user; the nickname is the same each time.
        AppRun run = logIn(registerUser("小明", "secret1"), "secret1");
        main = (MainActivity) run.current();
        return run;
    }

    /** Taps the found tab, then the feed's own tab, and returns that feed's list. */
    private PullLoadMoreRecyclerView openFeed(AppRun run, String tab) {
        AppRun.tapShown(main, "发现");
        // Waits until the found tab's pager exists and has made its nearby page.
        waitUntil(run, () -> feed(main, 1) != null);
        AppRun.tapShown(main, tab);
        // Draws 30 frames so the pager's switch to the tapped tab completes.
        frames(main.getWindow().getDecorView(), 30);
        run.runFor(500);
        // Tabs map to pager pages: 好友动态 is page 0, anything else is page 1.
        return feed(main, "好友动态".equals(tab) ? 0 : 1);
    }

    /** The list of the found tab's page (0 friends, 1 nearby); null until the page is made. */
    private static PullLoadMoreRecyclerView feed(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.dynamic_pager);
        // getItem asks the adapter for that page's fragment; its view is null until the fragment
        // is created.
        View view = pager == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return view == null ? null : view.findViewById(R.id.recyclerview);
    }

    /** Opens a post's detail as the app does from the feed (the detail screen takes the post id). */
    private FriendDetailActivity openDetail(AppRun run, String post) {
        PullLoadMoreRecyclerView feed = openFeed(run, "附近动态");
        waitUntil(run, () -> feed.getRecyclerView().getAdapter().getItemCount() > 0);
        View row = feed.getRecyclerView().getChildAt(0);
        // The comment button of the first row reads 评论 or 评论(n), so it is found by its prefix.
        AppRun.tapShown(row, texts(row).stream().filter(t -> t.startsWith("评论")).findFirst().get());
        FriendDetailActivity detail = run.waitFor(FriendDetailActivity.class, 3000);
        assertEquals(post, detail.getIntent().getStringExtra(Constants.INTENT_ID));
        // Waits for the comment list to be laid out before it is returned.
        waitUntil(run, () -> detail.findViewById(R.id.item_listview) != null);
        return detail;
    }

    /**
     * A user's pull on the list: a downward drag from its top through the screen, let go; the refresh starts when
     * the spinner's (real) animation ends.
     */
    static void pull(AppRun run, PullLoadMoreRecyclerView feed) {
        View root = feed.getRootView();
        int[] at = new int[2];
        feed.getLocationInWindow(at);
        // A point 50 px in from the list's left edge and 5 px below its top.
        int x = at[0] + 50, y = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 35 moves of 10 px, 16 ms apart, drag the finger 350 px down in about 560 ms.
        for (int i = 0; i < 35; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y += 10, 0));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // Real animations are turned on only around the release, so the spinner's end animation
        // runs and starts the refresh. They are switched off again after 40 frames.
        ShadowView.setUseRealViewAnimations(true);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, y, 0));
        frames(root, 40);
        ShadowView.setUseRealViewAnimations(false);
        run.runFor(100);
    }

    /** Draws the screen frame by frame, as a device does (Robolectric draws nothing): scrolls and animations move on. */
    private static void frames(View root, int count) {
        // One off-screen canvas of the root's size is reused for every frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int i = 0; i < count; i++) {
            // Each frame gets the current uptime as its drawing time, so animations see time pass
            // between frames.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static void waitUntil(AppRun run, BooleanSupplier condition) {
        // Every wait in this class allows up to 5000 ms.
        run.waitUntil(condition, 5000);
    }

    private static void typeInDialog(String text) {
        ((TextView) dialog().findViewById(R.id.edit_name)).setText(text);
    }

    /** The feed row that shows the text. */
    private static View row(PullLoadMoreRecyclerView feed, String text) {
        RecyclerView list = feed.getRecyclerView();
        // Only rows currently laid out as children are searched; a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text the feed shows.
        throw new AssertionError("no row shows \"" + text + "\" in " + texts(feed));
    }

    private static void assertShows(Object where, String text) {
        assertTrue("no \"" + text + "\" in " + texts(where), texts(where).contains(text));
    }

    private static Object last(List<?> list) {
        return list.get(list.size() - 1);
    }

    /** Another registered user, logged in on the backend. */
    private static final class Who {
        String token, id;
    }

    private static Who someone(String nick) {
        String phone = registerUser(nick, "secret1");
        JSONObject user = login(phone, "secret1");
        Who who = new Who();
        who.token = user.getString("token");
        who.id = user.getString("user_id");
        return who;
    }

    /** A post made by the token's user at (lat, this test's lng); returns its id. */
    private String publish(String token, String content, String lookState, double lat) {
        // The address is 北京 in every post made this way. The server's data field is the new post's
        // id.
        return call("index.php/Api/Community/post_update", "token", token, "community_content", content, "community_address", "北京",
                "community_look_state", lookState, "lat", String.valueOf(lat), "lng", String.valueOf(lng)).getString("data");
    }

    /** A public post with photos, sent as the app sends it (multipart). */
    private String publishPhotos(String token, String content, double lat, int photos) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("community_content", content).addFormDataPart("community_address", "北京")
                .addFormDataPart("community_look_state", "0").addFormDataPart("community_type", "1")
                .addFormDataPart("lat", String.valueOf(lat)).addFormDataPart("lng", String.valueOf(lng));
        for (int i = 0; i < photos; i++) {
            // The photos are sent as parts photo0, photo1 and so on, each carrying the same PNG
            // bytes.
            body.addFormDataPart("photo" + i, "p" + i + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), PNG));
        }
        // send and url are inherited from BackendTest; the answer's data is the post id.
        return JSON.parseObject(send(new Request.Builder().url(url("index.php/Api/Community/post_update"))
                .post(body.build()).build())).getString("data");
    }

    private static JSONObject detail(String token, String post) {
        return call("index.php/Api/Community/details", "token", token, "community_id", post).getJSONObject("data");
    }

    private static JSONArray comments(String token, String post) {
        return detail(token, post).getJSONArray("comment");
    }

    /** My own posts (first page), newest first. */
    private static JSONArray myPosts() {
        // Only the first page is asked for, so at most one page of the newest posts is seen.
        return call("index.php/Api/Community/get_my_community_list_1_1", "token", token(), "page", "1", "user_id", myId())
                .getJSONObject("data").getJSONArray("user_community");
    }

}
