// Part of the backend stand-in (see BackendServer): chats. Forbidden-word reports and muting, the same-city
// message fee paid in coins, paid eye-catching messages (lights) of a group or of the nearby room, the
// nearby room's locations, server copies of its messages and its mute switch.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

public class Chats {
    /** The fee of one message in a same-city group, in coins. */
    static final int CITY_COST = 1;
    /** The price of one eye-catching message, in coins. */
    static final int LIGHT_COST = 10;
    /** Reported forbidden-word messages that mute the sender for a day. */
    static final int REPORTS_TO_MUTE = 3;
    static final long DAY = 24 * 3600 * 1000L;
    /** Users within this many km are in one nearby room. */
    static final double NEARBY_KM = 10;
    static final String[] FORBIDDEN = {"赌博", "毒品", "代开发票", "枪支"};

    private final BackendServer server;
    private final Accounts accounts;
    private final Map<Accounts.Account, Integer> reports = new HashMap<>();
    private final Map<Accounts.Account, Long> mutedUntil = new HashMap<>();
    private final Map<Accounts.Account, double[]> locations = new HashMap<>();
    private final Set<Accounts.Account> masked = new HashSet<>();
    private final List<JSONObject> lights = new ArrayList<>();
    private final List<JSONObject> roomCopies = new ArrayList<>();

    Chats(BackendServer server) {
        this.server = server;
        this.accounts = server.accounts;
        Collections.addAll(accounts.forbidWords, FORBIDDEN);
        server.route(this::wordFilter, "Api/Nearby/word_filter");
        server.route(this::isForbid, "User/User/is_forbid");
        server.route(r -> caller(r) == null ? Accounts.notLoggedIn() : ok("", String.valueOf(CITY_COST)), "Api/Nearby/getCityCost");
        server.route(this::costMessage, "Api/Nearby/cost_message");
        server.route(this::sendLight, "Api/Nearby/send_light");
        server.route(this::getLights, "Api/Nearby/get_light");
        server.route(this::getLight, "Api/Nearby/get_onelight");
        server.route(this::flushLocation, "Api/Nearby/flush_location");
        server.route(this::sendRoomMessage, "Api/Nearby/send_message");
        server.route(this::nearbyUsers, "Api/Nearby/get_nearby_user");
        server.route(this::mask, "Api/Nearby/mask_message");
    }

    /** The server copies of the nearby room's messages, oldest first (user_id, message_type, message, files, lng, lat). */
    public List<JSONObject> roomCopies() {
        return new ArrayList<>(roomCopies);
    }

    private Accounts.Account caller(BackendServer.Request r) {
        return accounts.caller(r);
    }

    private static double[] point(BackendServer.Request r) {
        try {
            return new double[]{Double.parseDouble(r.get("lng")), Double.parseDouble(r.get("lat"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km between two {lng, lat} points. */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** A reported message must hold a forbidden word; the third report mutes its sender for a day. */
    private Object wordFilter(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        String message = r.get("message");
        boolean hit = false;
        for (String word : accounts.forbidWords) hit |= message.contains(word);
        if (!hit) return fail("消息不含违禁词汇");
        int count = reports.merge(a, 1, Integer::sum);
        if (count >= REPORTS_TO_MUTE) {
            reports.remove(a);
            mutedUntil.put(a, System.currentTimeMillis() + DAY);
            return ok("多次发送违禁词汇,已被禁言24小时");
        }
        return ok("已记录违禁消息");
    }

    /** friend_id: the user asked about (the caller when absent); status 201 while muted, data = the end of the mute. */
    private Object isForbid(BackendServer.Request r) {
        Accounts.Account a = r.has("friend_id") ? accounts.where(x -> r.get("friend_id").equals(x.id())) : caller(r);
        if (a == null) return fail("用户不存在");
        Long until = mutedUntil.get(a);
        if (until == null || until < System.currentTimeMillis()) return ok("未被禁言");
        JSONObject answer = fail(201, "您已被禁言");
        answer.put("data", BackendServer.time(until));
        return answer;
    }

    private Object costMessage(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        if (!pay(a, CITY_COST, "同城群消息")) return fail("友币不足,请先充值");
        return ok("支付成功");
    }

    /** Multipart (message, group_id or lng/lat, type, img_file[]): a new light for 10 coins, result {id}; a form with only id releases one's own light. */
    private Object sendLight(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        if (!r.has("message") && r.has("id")) {
            JSONObject light = light(r.get("id"));
            if (light == null || !a.id().equals(light.getString("user_id"))) return fail("醒目消息不存在");
            light.put("release_time", BackendServer.now());
            return ok("醒目消息已释放");
        }
        if (!r.has("message")) return fail("请输入消息内容");
        double[] at = point(r);
        if (!r.has("group_id") && at == null) return fail("请先定位");
        if (!pay(a, LIGHT_COST, "醒目消息")) return fail("友币不足,请先充值");
        JSONArray images = new JSONArray();
        for (BackendServer.Upload u : r.files) images.add(absolute(r, server.store(u)));
        JSONObject light = new JSONObject(true);
        light.put("id", String.valueOf(lights.size() + 1));
        light.put("message", r.get("message"));
        light.put("imgurl", images.toJSONString());
        light.put("user_id", a.id());
        light.put("user_nick_name", a.get("user_nick_name"));
        light.put("user_logo_thumb", a.get("user_logo_thumb").isEmpty() ? "" : absolute(r, a.get("user_logo_thumb")));
        light.put("create_time", BackendServer.now());
        light.put("type", r.get("type"));
        light.put("group_id", r.get("group_id"));
        if (at != null) light.put("point", at);
        lights.add(light);
        JSONObject answer = ok("发送成功");
        answer.put("result", Collections.singletonMap("id", light.getString("id")));
        return answer;
    }

    /** Takes the coins from the balance, with a wallet record; false when the balance is short. */
    private boolean pay(Accounts.Account a, int coins, String desc) {
        if (Wallet.balance(a).compareTo(BigDecimal.valueOf(coins)) < 0) return false;
        server.wallet.change(a, BigDecimal.valueOf(-coins), desc);
        return true;
    }

    private static String absolute(BackendServer.Request r, String path) {
        return "http://" + r.headers.getFirst("Host") + "/" + path;
    }

    private JSONObject light(String id) {
        for (JSONObject l : lights) if (l.getString("id").equals(id)) return l;
        return null;
    }

    private static JSONObject shown(JSONObject light) {
        JSONObject l = new JSONObject(true);
        l.putAll(light);
        l.remove("point");
        return l;
    }

    /** The lights of a group (group_id), or of the nearby room around lng/lat (type 0), newest first. */
    private Object getLights(BackendServer.Request r) {
        if (caller(r) == null) return Accounts.notLoggedIn();
        double[] at = point(r);
        JSONArray list = new JSONArray();
        for (int i = lights.size() - 1; i >= 0; i--) {
            JSONObject l = lights.get(i);
            boolean mine = r.has("group_id") ? r.get("group_id").equals(l.getString("group_id"))
                    : at != null && l.get("point") != null && km(at, (double[]) l.get("point")) <= NEARBY_KM;
            if (mine) list.add(shown(l));
        }
        JSONObject answer = ok("");
        answer.put("result", list);
        return answer;
    }

    private Object getLight(BackendServer.Request r) {
        if (caller(r) == null) return Accounts.notLoggedIn();
        JSONObject light = light(r.get("id"));
        if (light == null) return fail("醒目消息不存在");
        JSONObject answer = ok("");
        answer.put("result", shown(light));
        return answer;
    }

    private Object flushLocation(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        double[] at = point(r);
        if (at == null) return fail("定位失败");
        locations.put(a, at);
        return ok("位置已刷新");
    }

    /** Multipart: message_type 0 text (message), 1 image, 2 video, 3 image and video, 4 location; lng, lat. */
    private Object sendRoomMessage(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        String type = r.get("message_type");
        if (!type.matches("[0-4]")) return fail("消息类型错误");
        if ("0".equals(type) && !r.has("message")) return fail("请输入消息内容");
        if (type.matches("[123]") && r.files.isEmpty()) return fail("文件不存在");
        JSONObject copy = new JSONObject(true);
        copy.put("user_id", a.id());
        copy.put("message_type", type);
        copy.put("message", r.get("message"));
        JSONArray files = new JSONArray();
        for (BackendServer.Upload u : r.files) files.add(server.store(u));
        copy.put("files", files);
        double[] at = point(r);
        if (at != null) {
            locations.put(a, at);
            copy.put("lng", at[0]);
            copy.put("lat", at[1]);
        }
        copy.put("create_time", BackendServer.now());
        roomCopies.add(copy);
        return ok("发送成功");
    }

    /** The users whose last location is within the nearby room of the caller's (the caller too); top-level is_mask. */
    private Object nearbyUsers(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        double[] at = locations.get(a);
        if (at == null) return fail("请先刷新位置");
        JSONArray users = new JSONArray();
        for (Map.Entry<Accounts.Account, double[]> e : locations.entrySet()) {
            double km = km(at, e.getValue());
            if (km > NEARBY_KM) continue;
            JSONObject p = accounts.profile(e.getKey());
            p.put("distance", String.format("%.2f", km));
            users.add(p);
        }
        JSONObject answer = ok("");
        answer.put("result", Collections.singletonMap("user", users));
        answer.put("is_mask", masked.contains(a) ? "1" : "0");
        return answer;
    }

    /** met: the switch as the user sees it (1 receiving, 0 masked); the server turns it over. */
    private Object mask(BackendServer.Request r) {
        Accounts.Account a = caller(r);
        if (a == null) return Accounts.notLoggedIn();
        if ("1".equals(r.get("met"))) {
            masked.add(a);
            return ok("已屏蔽附近聊天消息");
        }
        masked.remove(a);
        return ok("已接收附近聊天消息");
    }
}
