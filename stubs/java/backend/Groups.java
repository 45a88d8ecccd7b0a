// Part of the backend stand-in (see BackendServer): groups. The server keeps each chat group's record (name,
// intro, logo, owner), keyed by its chat id, the city groups (Home) too; members live in the chat service.
// Create and edit (form or multipart logo), dissolve, info (flat, no envelope), search, muted groups, QR codes
// (user and group).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

class Groups {
    private final BackendServer server;
    private final Map<String, JSONObject> groups = new LinkedHashMap<>();
    /** user id -> chat ids of the groups whose notifications the user turned off. */
    private final Map<String, Set<String>> muted = new HashMap<>();
    /** "user:id" or "group:chat id" -> path of its QR code image. */
    private final Map<String, String> codes = new HashMap<>();

    Groups(BackendServer server) {
        this.server = server;
        server.route(this::update, "Group/Group/post_update");
        server.route(this::delete, "Group/Group/post_delete");
        server.route(r -> groups.containsKey(r.get("group_emchat_id")) ? groups.get(r.get("group_emchat_id")) : fail("该群不存在"),
                "Group/Group/get_group_info");
        server.route(this::search, "Group/Group/searchInterestGroup");
        server.route(this::mute, "Group/Group/blockedGroupNotifications");
        server.route(this::qrCode, "Api/User/qrcode");
    }

    /** The groups whose notifications the user turned off, as [{group_emchat_id}]. */
    JSONArray muted(Accounts.Account a) {
        JSONArray list = new JSONArray();
        for (String id : muted.getOrDefault(a.id(), new LinkedHashSet<>())) list.add(new JSONObject().fluentPut("group_emchat_id", id));
        return list;
    }

    /** Keeps a new chat group's record: creator (user id, "" for the chat service's admin; chat name), member limit, place. */
    JSONObject create(String id, String type, String userId, String owner, String limit, String lng, String lat) {
        JSONObject g = new JSONObject(true);
        g.put("group_id", String.valueOf(groups.size() + 1));
        g.put("group_emchat_id", id);
        g.put("group_type", type);
        g.put("group_create_user_id", userId);
        g.put("group_emchat_owner", owner);
        g.put("group_user_limit", limit);
        g.put("group_create_time", BackendServer.now());
        g.put("group_about", "");
        g.put("group_logo", "");
        g.put("user_lng", lng);
        g.put("user_lat", lat);
        groups.put(id, g);
        return g;
    }

    /** Creates the record of a new chat group (group_type given) or edits one of the caller's: name, intro, logo path or file. */
    private Object update(BackendServer.Request r) {
        Accounts.Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        String id = r.get("group_emchat_id");
        if (id.isEmpty()) return fail("参数错误");
        if (!r.has("group_name")) return fail("请输入群名称");
        JSONObject g = groups.get(id);
        boolean created = g == null;
        if (g != null && !me.id().equals(g.getString("group_create_user_id"))) return fail("只有群主可以修改群资料");
        if (created) g = create(id, r.has("group_type") ? r.get("group_type") : "0", me.id(), me.chatName(), "500", r.get("user_lng"), r.get("user_lat"));
        g.put("group_name", r.get("group_name"));
        if (r.fields.containsKey("group_about")) g.put("group_about", r.get("group_about"));
        BackendServer.Upload logo = r.file("logo");
        if (logo != null && logo.data.length > 0) g.put("group_logo", server.store(logo));
        else if (r.has("logo")) g.put("group_logo", r.get("logo"));
        g.put("group_modify_time", BackendServer.now());
        return ok(created ? "创建成功" : logo != null ? "群头像修改成功" : "修改成功");
    }

    private Object delete(BackendServer.Request r) {
        Accounts.Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        JSONObject g = groups.get(r.get("group_emchat_id"));
        if (g == null) return fail("该群不存在");
        if (!me.id().equals(g.getString("group_create_user_id"))) return fail("只有群主可以解散群组");
        groups.remove(r.get("group_emchat_id"));
        for (Set<String> ids : muted.values()) ids.remove(r.get("group_emchat_id"));
        return ok("群组已解散");
    }

    /** By a part of the name or the whole group number (chat id). */
    private Object search(BackendServer.Request r) {
        String key = r.get("group_name");
        if (key.isEmpty()) return fail("请输入群名称或群号");
        JSONArray found = new JSONArray();
        for (JSONObject g : groups.values()) {
            if (g.getString("group_name").contains(key) || g.getString("group_emchat_id").equals(key)) found.add(g);
        }
        return ok(found.isEmpty() ? "没有找到相关群组" : "", found);
    }

    /** type 1: turn the group's notifications off, 0: on again. data = all the caller's muted groups. */
    private Object mute(BackendServer.Request r) {
        Accounts.Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        String id = r.get("group_emchat_id"), type = r.get("type");
        if (!groups.containsKey(id)) return fail("该群不存在");
        if (!type.equals("0") && !type.equals("1")) return fail("参数错误");
        Set<String> ids = muted.computeIfAbsent(me.id(), k -> new LinkedHashSet<>());
        if (type.equals("1")) ids.add(id);
        else ids.remove(id);
        return ok(type.equals("1") ? "已屏蔽群消息" : "已接收群消息", muted(me));
    }

    /** The caller's own code, or with group_emchat_id (and tyep 1) the group's: data = {user_qr_code: absolute image URL}. */
    private Object qrCode(BackendServer.Request r) {
        Accounts.Account me = server.accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        boolean group = r.has("group_emchat_id");
        if (group && !groups.containsKey(r.get("group_emchat_id"))) return fail("该群不存在");
        String key = group ? "group:" + r.get("group_emchat_id") : "user:" + me.id();
        String path = codes.computeIfAbsent(key, k -> server.store(new BackendServer.Upload("qrcode", "qrcode.png", codeImage(k))));
        JSONObject data = new JSONObject();
        data.put("user_qr_code", "http://" + r.headers.getFirst("Host") + "/" + path);
        return ok("", data);
    }

    /** A placeholder code image (no real QR encoding): 16 x 16 modules taken from the digest of what it stands for. */
    private static byte[] codeImage(String content) {
        try {
            byte[] bits = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < 160; x++) {
                for (int y = 0; y < 160; y++) {
                    int mx = x / 8 - 2, my = y / 8 - 2, bit = my * 16 + mx;
                    boolean dark = mx >= 0 && my >= 0 && mx < 16 && my < 16 && (bits[bit / 8] >> (bit % 8) & 1) == 1;
                    image.setRGB(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
