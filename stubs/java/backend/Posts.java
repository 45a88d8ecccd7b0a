// Part of the backend stand-in (see BackendServer): posts ("community"). Publish with photos or a video URL,
// the friends' feed and the nearby feed, a user's own list, detail, praise (a toggle), comments and replies,
// delete, and reports of posts or users. Visibility: community_look_state 0 everyone, 1 friends only.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import backend.Accounts.Account;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Keeps posts and complaints in memory and serves the community routes registered in the
 * constructor; each handler first resolves the caller and answers not-logged-in when there is
 * none. Posts stay newest first because publish inserts at index 0, with ids taken from one
 * counter and comment ids from a second. Every detail, like, comment and delete request goes
 * through canSee, which lets a post be seen by its author, by anyone when the look state is "0",
 * or by the author's friends as given by server.friendsOf. The three feeds share page, which skips
 * (page-1)*10 posts that are visible and pass the test, then renders up to 10 of them through
 * entity. entity builds each row with a relative time from ago, a distance from km when both the
 * post and the request have coordinates, and the post's likers and comments. A location of exactly
 * 0,0 counts as unknown, so such posts never appear in the nearby feed.
 */
class Posts {
    static final int PAGE_SIZE = 10;
    /** The nearby feed shows posts made within this distance of the caller. */
    static final double NEAR_KM = 20;
    private static final int MAX_PHOTOS = 9;

    static class Post {
        int id;
        Account author;
        String type, lookState, content, address, videoUrl, videoThumb;
        double lng, lat;
        long time = System.currentTimeMillis();
        final List<String> images = new ArrayList<>();
        final Set<Account> likers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();

        boolean located() {
            return lng != 0 || lat != 0;
        }
    }

    static class Comment {
        int id;
        Account author, replyTo;
        String content;
        long time = System.currentTimeMillis();
    }

    private final BackendServer server;
    /** Newest first. */
    final List<Post> posts = new ArrayList<>();
    final List<JSONObject> complaints = new ArrayList<>();
    private int lastPostId, lastCommentId;

    Posts(BackendServer server) {
        this.server = server;
        server.route(this::publish, "Api/Community/post_update");
        server.route(this::friendsFeed, "Api/Community/get_community_list_1_1");
        server.route(this::nearFeed, "Api/Community/nearSharing");
        server.route(this::userPosts, "Api/Community/get_my_community_list_1_1");
        server.route(this::detail, "Api/Community/details");
        server.route(this::praise, "Api/CommunityLike/post_update");
        server.route(this::delete, "Api/Community/post_delete");
        server.route(this::comment, "Api/CommunityComment/post_update");
        server.route(this::deleteComment, "Api/CommunityComment/post_delete");
        server.route(this::complain, "Api/User/complaintUser");
    }

    /** The author, a friend of the author for friends-only posts, or anyone for public ones. */
    boolean canSee(Account viewer, Post p) {
        return p.author == viewer || "0".equals(p.lookState) || server.friendsOf(viewer).contains(p.author);
    }

    Post find(String id) {
        for (Post p : posts) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    /** The post named by community_id if the caller may see it, else null. */
    private Post visible(BackendServer.Request r, Account me) {
        Post p = find(r.get("community_id"));
        return p != null && canSee(me, p) ? p : null;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Multipart (or form): text with photo0..photoN, or the URLs of a video and its thumbnail. */
    private Object publish(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        List<BackendServer.Upload> photos = new ArrayList<>();
        for (int i = 0; i < r.files.size(); i++) {
            BackendServer.Upload u = r.file("photo" + i);
            if (u != null && u.data.length > 0) photos.add(u);
        }
        if (photos.size() > MAX_PHOTOS) return fail("最多只能上传" + MAX_PHOTOS + "张图片");
        boolean video = r.has("community_video_url");
        if (!r.has("community_content") && photos.isEmpty() && !video) return fail("请输入动态内容");
        Post p = new Post();
        p.id = ++lastPostId;
        p.author = me;
        p.content = r.get("community_content");
        p.address = r.get("community_address");
        p.lookState = "1".equals(r.get("community_look_state")) ? "1" : "0";
        p.lng = number(r.get("lng"));
        p.lat = number(r.get("lat"));
        for (BackendServer.Upload u : photos) p.images.add(server.store(u));
        if (!photos.isEmpty()) {
            p.type = "1";
        } else if (video) {
            p.type = "2";
            p.videoUrl = r.get("community_video_url");
            p.videoThumb = r.get("community_video_thumb");
        } else {
            p.type = "0";
        }
        posts.add(0, p);
        return ok("发布成功", String.valueOf(p.id));
    }

    /** page (from 1) of the posts that pass the test, newest first. */
    JSONArray page(BackendServer.Request r, Account me, Predicate<Post> test) {
        int page = Math.max(1, (int) number(r.get("page")));
        JSONArray list = new JSONArray();
        int skip = (page - 1) * PAGE_SIZE;
        for (Post p : posts) {
            if (!canSee(me, p) || !test.test(p)) continue;
            if (skip-- > 0) continue;
            list.add(entity(p, me, r));
            if (list.size() == PAGE_SIZE) break;
        }
        return list;
    }

    /** The caller's posts and those of the caller's friends. */
    private Object friendsFeed(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        List<Account> friends = server.friendsOf(me);
        return ok("", page(r, me, p -> p.author == me || friends.contains(p.author)));
    }

    /** Posts made within NEAR_KM of the caller's lng/lat. */
    private Object nearFeed(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        double lng = number(r.get("lng")), lat = number(r.get("lat"));
        if (lng == 0 && lat == 0) return fail("定位失败,请检查网络或定位权限");
        return ok("", page(r, me, p -> p.located() && km(lat, lng, p.lat, p.lng) <= NEAR_KM));
    }

    /** A user's homepage (FriendGroupBase): the user's profile and a page of the user's posts. */
    private Object userPosts(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        String id = r.get("user_id");
        Account user = server.accounts.where(a -> id.equals(a.id()));
        if (user == null) return fail("用户不存在");
        JSONObject base = new JSONObject(true);
        base.put("user_info", server.accounts.profile(user));
        base.put("user_photos", new JSONArray());
        base.put("user_community", page(r, me, p -> p.author == user));
        return ok("", base);
    }

    private Object detail(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Post p = visible(r, me);
        return p == null ? fail("该动态已被删除") : ok("", entity(p, me, r));
    }

    /** Likes the post, or takes the like back when the caller liked it before. */
    private Object praise(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Post p = visible(r, me);
        if (p == null) return fail("该动态已被删除");
        if (p.likers.remove(me)) return ok("已取消赞");
        p.likers.add(me);
        return ok("点赞成功");
    }

    private Object delete(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Post p = visible(r, me);
        if (p == null) return fail("该动态已被删除");
        if (p.author != me) return fail("只能删除自己的动态");
        posts.remove(p);
        return ok("删除成功");
    }

    /** A comment, or a reply to reply_user_id; data = the new comment's id. */
    private Object comment(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Post p = visible(r, me);
        if (p == null) return fail("该动态已被删除");
        if (!r.has("comment_content")) return fail("评论内容不能为空");
        Comment c = new Comment();
        String replyId = r.get("reply_user_id");
        if (!replyId.isEmpty() && !"0".equals(replyId)) {
            c.replyTo = server.accounts.where(a -> replyId.equals(a.id()));
            if (c.replyTo == null) return fail("回复的用户不存在");
        }
        c.id = ++lastCommentId;
        c.author = me;
        c.content = r.get("comment_content");
        p.comments.add(c);
        return ok("评论成功", String.valueOf(c.id));
    }

    /** The comment's author or the post's author may delete a comment. */
    private Object deleteComment(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (!String.valueOf(c.id).equals(r.get("community_comment_id"))) continue;
                if (c.author != me && p.author != me) return fail("只能删除自己的评论");
                p.comments.remove(c);
                return ok("删除成功");
            }
        }
        return fail("该评论已被删除");
    }

    /** type 1: a post (community_id) and its author; type 2: a user. Evidence photos photo0..N are kept. */
    private Object complain(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        if (!r.has("complaint_content")) return fail("请输入文字描述");
        String type = r.get("type"), userId = r.get("complaint_user_id");
        if ("1".equals(type) && visible(r, me) == null) return fail("该动态已被删除");
        if (!"1".equals(type) && !"2".equals(type)) return fail("参数错误");
        if (server.accounts.where(a -> userId.equals(a.id())) == null) return fail("用户不存在");
        JSONObject c = new JSONObject(true);
        c.put("user_id", me.id());
        c.put("type", type);
        if ("1".equals(type)) c.put("community_id", r.get("community_id"));
        c.put("complaint_user_id", userId);
        c.put("complaint_classify", r.get("complaint_classify"));
        c.put("complaint_content", r.get("complaint_content"));
        JSONArray photos = new JSONArray();
        for (int i = 0; i < r.files.size(); i++) {
            BackendServer.Upload u = r.file("photo" + i);
            if (u != null) photos.add(server.store(u));
        }
        c.put("photos", photos);
        complaints.add(c);
        System.out.println("[backend] complaint: " + c);
        return ok("举报成功，我们会尽快处理");
    }

    /** A post as FriendGroupEntity, seen by me; distance from the caller's lng/lat when both are known. */
    JSONObject entity(Post p, Account me, BackendServer.Request r) {
        JSONObject e = new JSONObject(true);
        e.put("community_id", String.valueOf(p.id));
        e.put("create_time", ago(p.time));
        e.put("community_type", p.type);
        e.put("community_look_state", p.lookState);
        e.put("look_state", "1".equals(p.lookState) ? "仅好友可见" : "公开");
        e.put("community_content", p.content);
        e.put("community_address", p.address);
        e.put("community_video_url", p.videoUrl);
        e.put("community_video_thumb", p.videoThumb);
        e.put("images", new JSONArray(new ArrayList<Object>(p.images)));
        e.put("lng", String.valueOf(p.lng));
        e.put("lat", String.valueOf(p.lat));
        double lng = number(r.get("lng")), lat = number(r.get("lat"));
        if (p.located() && (lng != 0 || lat != 0)) e.put("distance", String.format("%.1fkm", km(lat, lng, p.lat, p.lng)));
        user(e, p.author, "");
        e.put("sign", p.likers.contains(me) ? "1" : "0");
        e.put("like_count", p.likers.size());
        JSONArray likes = new JSONArray();
        for (Account a : p.likers) {
            JSONObject like = new JSONObject(true);
            like.put("community_like_id", p.id + "-" + a.id());
            user(like, a, "");
            likes.add(like);
        }
        e.put("like", likes);
        JSONArray comments = new JSONArray();
        for (Comment c : p.comments) {
            JSONObject o = new JSONObject(true);
            o.put("community_id", String.valueOf(p.id));
            o.put("community_comment_id", String.valueOf(c.id));
            user(o, c.author, "");
            if (c.replyTo != null) user(o, c.replyTo, "reply_");
            o.put("comment_content", c.content);
            o.put("comment_create_time", ago(c.time));
            comments.add(o);
        }
        e.put("comment", comments);
        e.put("comment_count", String.valueOf(p.comments.size()));
        return e;
    }

    /** The public user fields the post rows show, each name prefixed (reply_ for the replied-to user). */
    private static void user(JSONObject o, Account a, String prefix) {
        o.put(prefix + "user_id", a.id());
        o.put(prefix + "user_nick_name", a.get("user_nick_name"));
        o.put(prefix + "user_name", a.get("user_name"));
        if (!prefix.isEmpty()) return;
        o.put("user_logo", a.get("user_logo"));
        o.put("user_logo_thumb", a.get("user_logo_thumb"));
    }

    static String ago(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return minutes / (24 * 60) + "天前";
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
