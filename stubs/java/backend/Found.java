// Part of the backend stand-in (see BackendServer): a user's homepage extras. The photo album (at most 9 photos,
// also handed out as user_photos of get_my_community_list_1_1), the message board (messages left on a user's
// board and their replies) and "related to me": the likes, comments and replies on my posts and the messages and
// replies on my board, newest first, each unread until the list is fetched; one or all can be deleted.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.Account;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

class Found {
    static final int MAX_PHOTOS = 9;
    /** Codes of related entries, as the app labels them. */
    static final int COMMENT = 1, LIKE = 2, REPLY = 3, MESSAGE = 4, BOARD_REPLY = 5;

    static class Photo {
        int id;
        String url;
    }

    static class Message {
        int id;
        Account owner, author;
        String text;
        long time = System.currentTimeMillis();
        final List<Message> replies = new ArrayList<>();
    }

    /** Something done to one of my posts or on my board. ref: the reply's id for posts, the message's id for the board. */
    static class Event {
        int code, ref;
        Account from, to;
        String postId, content;
        long time = System.currentTimeMillis();
        boolean read;
    }

    private final BackendServer server;
    private final Map<Account, List<Photo>> albums = new HashMap<>();
    /** Newest first. */
    private final List<Message> messages = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private int lastId;

    Found(BackendServer server) {
        this.server = server;
        server.route(this::album, "User/User/get_user_photo");
        server.route(this::addPhotos, "User/User/up_user_photo");
        server.route(this::deletePhoto, "User/User/del_user_photo");
        BackendServer.Handler userPosts = server.handler("Api/Community/get_my_community_list_1_1");
        server.route(r -> withAlbum(r, userPosts.handle(r)), "Api/Community/get_my_community_list_1_1");
        BackendServer.Handler praise = server.handler("Api/CommunityLike/post_update");
        server.route(r -> liked(r, praise.handle(r)), "Api/CommunityLike/post_update");
        BackendServer.Handler comment = server.handler("Api/CommunityComment/post_update");
        server.route(r -> commented(r, comment.handle(r)), "Api/CommunityComment/post_update");
        server.route(this::related, "Api/Community/relatedToMe");
        server.route(this::unread, "Api/Community/newsCount");
        server.route(this::deleteRelated, "Api/Community/delRelatedToMe");
        server.route(this::deleteAllRelated, "Api/Community/delAll");
        server.route(this::board, "User/User/myForum");
        server.route(this::leaveMessage, "User/Friend/setMessage");
        server.route(this::reply, "User/User/forumComment");
        server.route(this::deleteMessage, "User/User/delForum");
        server.route(this::showMessage, "User/User/showForum");
    }

    // ---- album ----

    private List<Photo> albumOf(Account a) {
        return albums.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private JSONArray photos(Account a) {
        JSONArray list = new JSONArray();
        for (Photo p : albumOf(a)) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(p.id));
            o.put("community_image_url", p.url);
            list.add(o);
        }
        return list;
    }

    /** The caller's album (or user_id's), in result. */
    private Object album(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Account user = r.has("user_id") ? server.accounts.where(a -> r.get("user_id").equals(a.id())) : me;
        if (user == null) return fail("用户不存在");
        JSONObject o = ok("");
        o.put("result", photos(user));
        return o;
    }

    /** Multipart photo0..N added to the caller's album. */
    private Object addPhotos(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        List<BackendServer.Upload> uploads = new ArrayList<>();
        for (BackendServer.Upload u : r.files) if (u.field.startsWith("photo") && u.data.length > 0) uploads.add(u);
        if (uploads.isEmpty()) return fail("请选择图片");
        if (albumOf(me).size() + uploads.size() > MAX_PHOTOS) return fail("相册最多只能有" + MAX_PHOTOS + "张图片");
        for (BackendServer.Upload u : uploads) {
            Photo p = new Photo();
            p.id = ++lastId;
            p.url = server.store(u);
            albumOf(me).add(p);
        }
        return ok("上传成功");
    }

    private Object deletePhoto(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        return albumOf(me).removeIf(p -> String.valueOf(p.id).equals(r.get("id"))) ? ok("删除成功") : fail("该图片已被删除");
    }

    private Object withAlbum(BackendServer.Request r, Object answer) {
        JSONObject o = (JSONObject) answer;
        if (o.getIntValue("status") == 1) {
            o.getJSONObject("data").put("user_photos", photos(server.accounts.where(a -> r.get("user_id").equals(a.id()))));
        }
        return o;
    }

    // ---- related to me ----

    private void event(int code, Account from, Account to, String postId, int ref, String content) {
        if (from == to || to == null) return;
        Event e = new Event();
        e.code = code;
        e.from = from;
        e.to = to;
        e.postId = postId;
        e.ref = ref;
        e.content = content;
        events.add(0, e);
    }

    private Object liked(BackendServer.Request r, Object answer) {
        Account me = server.accounts.caller(r);
        Posts.Post p = server.posts.find(r.get("community_id"));
        String msg = ((JSONObject) answer).getString("msg");
        if ("点赞成功".equals(msg)) event(LIKE, me, p.author, String.valueOf(p.id), ++lastId, null);
        if ("已取消赞".equals(msg)) events.removeIf(e -> e.code == LIKE && e.from == me && String.valueOf(p.id).equals(e.postId));
        return answer;
    }

    private Object commented(BackendServer.Request r, Object answer) {
        if (((JSONObject) answer).getIntValue("status") != 1) return answer;
        Account me = server.accounts.caller(r);
        Posts.Post p = server.posts.find(r.get("community_id"));
        Posts.Comment c = p.comments.get(p.comments.size() - 1);
        if (c.replyTo != null) event(REPLY, me, c.replyTo, String.valueOf(p.id), c.id, c.content);
        if (c.replyTo != p.author) event(COMMENT, me, p.author, String.valueOf(p.id), c.id, c.content);
        return answer;
    }

    /** A page of my entries, newest first; fetching marks them read. */
    private Object related(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        int skip = (Math.max(1, parse(r.get("page"))) - 1) * Posts.PAGE_SIZE;
        JSONArray list = new JSONArray();
        for (Event e : events) {
            if (e.to != me || skip-- > 0) continue;
            e.read = true;
            JSONObject o = new JSONObject(true);
            o.put("comment_praise_reply_id", String.valueOf(e.ref));
            o.put("code", e.code);
            Posts.Post p = e.postId == null ? null : server.posts.find(e.postId);
            o.put("community_id", p == null ? "" : e.postId);
            if (p != null && !p.images.isEmpty()) o.put("community_image_url", p.images.get(0));
            if (e.code == LIKE && p != null) o.put("community_content", p.content);
            o.put("comment_content", e.content);
            o.put("user_id", e.from.id());
            o.put("user_nick_name", e.from.get("user_nick_name"));
            o.put("user_logo", e.from.get("user_logo"));
            o.put("create_time", Posts.ago(e.time));
            list.add(o);
            if (list.size() == Posts.PAGE_SIZE) break;
        }
        return ok("", list);
    }

    private Object unread(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        return ok("", String.valueOf(events.stream().filter(e -> e.to == me && !e.read).count()));
    }

    private Object deleteRelated(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        boolean gone = events.removeIf(e -> e.to == me && String.valueOf(e.ref).equals(r.get("comment_praise_reply_id"))
                && String.valueOf(e.code).equals(r.get("code")));
        return gone ? ok("删除成功") : fail("该信息已被删除");
    }

    private Object deleteAllRelated(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        events.removeIf(e -> e.to == me);
        return ok("清空成功");
    }

    // ---- message board ----

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Message message(String id) {
        for (Message m : messages) if (String.valueOf(m.id).equals(id)) return m;
        return null;
    }

    /** A message (MsgBoradEntity) or a reply (CommentEntity, forum_* fields). */
    private static JSONObject entity(Message m, Message parent) {
        JSONObject o = new JSONObject(true);
        o.put(parent == null ? "id" : "forum_comment_id", String.valueOf(m.id));
        if (parent != null) o.put("forum_id", String.valueOf(parent.id));
        o.put("user_id", m.author.id());
        o.put("user_nick_name", m.author.get("user_nick_name"));
        o.put("user_logo", m.author.get("user_logo"));
        o.put("user_logo_thumb", m.author.get("user_logo_thumb"));
        o.put(parent == null ? "message" : "forum_comment_message", m.text);
        o.put("create_time", Posts.ago(m.time));
        if (parent != null) return o;
        JSONArray replies = new JSONArray();
        for (Message c : m.replies) replies.add(entity(c, m));
        o.put("comment_message", replies);
        return o;
    }

    /** Page p (from 1) of the board of user_id, newest first. */
    private Object board(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Account owner = server.accounts.where(a -> r.get("user_id").equals(a.id()));
        if (owner == null) return fail("用户不存在");
        int skip = (Math.max(1, parse(r.get("p"))) - 1) * Posts.PAGE_SIZE;
        JSONArray list = new JSONArray();
        for (Message m : messages) {
            if (m.owner != owner || skip-- > 0) continue;
            list.add(entity(m, null));
            if (list.size() == Posts.PAGE_SIZE) break;
        }
        return ok("", list);
    }

    private Object leaveMessage(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Account owner = server.accounts.where(a -> r.get("recive_id").equals(a.id()));
        if (owner == null) return fail("用户不存在");
        if (!r.has("message")) return fail("请输入留言信息");
        Message m = new Message();
        m.id = ++lastId;
        m.owner = owner;
        m.author = me;
        m.text = r.get("message");
        messages.add(0, m);
        event(MESSAGE, me, owner, null, m.id, m.text);
        return ok("留言成功", String.valueOf(m.id));
    }

    /** The board's owner and the message's author may reply (and delete). */
    private static boolean mayChange(Account me, Message m) {
        return m.owner == me || m.author == me;
    }

    private Object reply(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Message m = message(r.get("forum_id"));
        if (m == null) return fail("该留言已被删除");
        if (!mayChange(me, m)) return fail("只能回复自己留言板上的留言");
        if (!r.has("forum_comment_message")) return fail("请输入回复信息");
        Message c = new Message();
        c.id = ++lastId;
        c.owner = m.owner;
        c.author = me;
        c.text = r.get("forum_comment_message");
        m.replies.add(c);
        event(BOARD_REPLY, me, me == m.author ? m.owner : m.author, null, m.id, c.text);
        return ok("回复成功", String.valueOf(c.id));
    }

    private Object deleteMessage(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Message m = message(r.get("id"));
        if (m == null) return fail("该留言已被删除");
        if (!mayChange(me, m)) return fail("只能删除自己留言板上的留言");
        messages.remove(m);
        events.removeIf(e -> e.postId == null && e.ref == m.id);
        return ok("删除成功");
    }

    private Object showMessage(BackendServer.Request r) {
        Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Message m = message(r.get("id"));
        return m == null ? fail("该留言已被删除") : ok("", entity(m, null));
    }
}
