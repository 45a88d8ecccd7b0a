// Part of the backend stand-in (see BackendServer): friends and contacts. Friend requests and their review,
// the friends list with remarks and moments permissions, blacklist, deleting a friend, user search, nearby
// people (each caller's last lat/lng) less the entries the caller deleted. It adds the caller's relation to
// the users that getUserInfo and post_contacts (Accounts) answer.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

class Friends {
    private static final int PAGE = 20;
    /** How far (km) "nearby people" reach. */
    private static final double NEAR_KM = 100;

    /** One side of a friendship: the owner's remark for the friend and the owner's moments settings. */
    static class Link {
        String alias = "";
        /** The owner does not see the friend's posts / does not let the friend see the owner's. */
        boolean noSee, noLetSee;
    }

    /** A friend request; state 0 pending, 1 accepted, 2 ignored. */
    static class Apply {
        final int id;
        final Accounts.Account from, to;
        String msg, time;
        int state;

        Apply(int id, Accounts.Account from, Accounts.Account to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    private final Accounts accounts;
    private final Map<Accounts.Account, Map<Accounts.Account, Link>> friends = new HashMap<>();
    private final Map<Accounts.Account, Set<Accounts.Account>> blocked = new HashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Map<Accounts.Account, double[]> places = new HashMap<>();
    private final Map<Accounts.Account, Set<Accounts.Account>> deleted = new HashMap<>();

    Friends(BackendServer server, Accounts accounts) {
        this.accounts = accounts;
        server.route(this::apply, "User/Friend/post_apply_friend");
        server.route(this::applyList, "User/Friend/get_apply_friends_list");
        server.route(this::review, "User/Friend/reviewed_friends");
        server.route(this::friendList, "User/Friend/get_user_friend_list");
        server.route(this::delete, "User/Friend/delFriend");
        server.route(this::alias, "User/Friend/addAlias");
        server.route(this::block, "User/Friend/setFriend");
        server.route(this::blacklist, "User/Friend/getBlacklist");
        server.route(this::permission, "Api/Community/communityPermissionSet");
        server.route(this::search, "User/Friend/searchFriends");
        server.route(this::nearPeople, "Api/User/nearPeople");
        server.route(this::deleteRecord, "User/Friend/delOneRecord");
        BackendServer.Handler info = server.handler("Api/User/getUserInfo");
        server.route(r -> withRelation(r, info.handle(r), "data"), "Api/User/getUserInfo");
        BackendServer.Handler contacts = server.handler("User/Friend/post_contacts");
        server.route(r -> withRelation(r, contacts.handle(r), "contacts"), "User/Friend/post_contacts");
    }

    /** The friends whose posts a sees: a's friends, less those a hides and those who hide theirs from a. */
    List<Accounts.Account> friendsOf(Accounts.Account a) {
        List<Accounts.Account> list = new ArrayList<>();
        for (Map.Entry<Accounts.Account, Link> e : links(a).entrySet()) {
            if (!e.getValue().noSee && !links(e.getKey()).get(a).noLetSee) list.add(e.getKey());
        }
        return list;
    }

    private Map<Accounts.Account, Link> links(Accounts.Account a) {
        return friends.computeIfAbsent(a, k -> new LinkedHashMap<>());
    }

    private Set<Accounts.Account> blocks(Accounts.Account a) {
        return blocked.computeIfAbsent(a, k -> new LinkedHashSet<>());
    }

    private Accounts.Account byId(String id) {
        return id == null || id.isEmpty() ? null : accounts.where(x -> id.equals(x.id()));
    }

    /** Keeps the caller's position from lat and lng when they are given (0,0 counts as unknown). */
    private void place(Accounts.Account me, BackendServer.Request r) {
        try {
            double lat = Double.parseDouble(r.get("lat")), lng = Double.parseDouble(r.get("lng"));
            if (lat != 0 || lng != 0) places.put(me, new double[]{lat, lng});
        } catch (NumberFormatException e) {
            // no position sent
        }
    }

    /** Kilometres between two known positions, or -1. */
    private double km(Accounts.Account a, Accounts.Account b) {
        double[] p = places.get(a), q = places.get(b);
        if (p == null || q == null) return -1;
        double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private Apply pending(Accounts.Account from, Accounts.Account to) {
        for (Apply x : applies) if (x.from == from && x.to == to && x.state == 0) return x;
        return null;
    }

    /** a as me sees them: profile plus is_friend, remark, moments settings, blacklist (friend_state "1"), is_apply, distance. */
    private JSONObject seen(Accounts.Account me, Accounts.Account a) {
        JSONObject p = accounts.profile(a);
        relate(me, a, p);
        return p;
    }

    private void relate(Accounts.Account me, Accounts.Account a, JSONObject p) {
        Link link = links(me).get(a);
        p.put("is_friend", link != null ? "1" : "0");
        p.put("friend_alias", link != null ? link.alias : "");
        p.put("no_see", link != null && link.noSee ? "1" : "0");
        p.put("no_let_see", link != null && link.noLetSee ? "1" : "0");
        p.put("friend_state", blocks(me).contains(a) ? "1" : "0");
        p.put("is_black", blocks(me).contains(a) ? "1" : "0");
        if (pending(me, a) != null) p.put("is_apply", "1");
        double km = km(me, a);
        if (km >= 0) p.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
    }

    /** Adds the caller's relation to the user (or users) an answer carries under key; post_contacts marks friends "0" and requested "1" in friend_state. */
    private Object withRelation(BackendServer.Request r, Object answer, String key) {
        Accounts.Account me = accounts.caller(r);
        if (me == null || !(answer instanceof JSONObject)) return answer;
        Object shown = ((JSONObject) answer).get(key);
        for (Object o : shown instanceof JSONArray ? (JSONArray) shown : shown instanceof JSONObject ? List.of(shown) : List.of()) {
            JSONObject p = (JSONObject) o;
            Accounts.Account a = byId(p.getString("user_id"));
            if (a == null || a == me) continue;
            relate(me, a, p);
            if ("contacts".equals(key)) {
                if ("1".equals(p.getString("is_friend"))) p.put("friend_state", "0");
                else if (p.containsKey("is_apply")) p.put("friend_state", "1");
                else p.remove("friend_state");
            }
        }
        return answer;
    }

    private static JSONArray page(List<JSONObject> all, BackendServer.Request r) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(r.get("page")));
        } catch (NumberFormatException e) {
            // first page
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) list.add(all.get(i));
        return list;
    }

    private Object apply(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r), to = byId(r.get("user_friend_id"));
        if (me == null) return Accounts.notLoggedIn();
        if (to == null) return fail("用户不存在");
        if (to == me) return fail("不能添加自己为好友");
        if (links(me).containsKey(to)) return fail("你们已经是好友了");
        if (blocks(to).contains(me)) return fail("对方拒绝添加你为好友");
        Apply apply = pending(me, to);
        if (apply == null) applies.add(apply = new Apply(applies.size() + 1, me, to));
        apply.msg = r.get("friend_apply_msg");
        apply.time = BackendServer.now();
        return ok("好友申请已发送");
    }

    /** Requests to the caller, newest first: pending ones and accepted ones (is_friend "1"); ignored ones leave the list. */
    private Object applyList(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        List<JSONObject> list = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply x = applies.get(i);
            if (x.to != me || x.state == 2) continue;
            JSONObject p = seen(me, x.from);
            p.put("friend_apply_id", String.valueOf(x.id));
            p.put("friend_apply_msg", x.msg);
            p.put("friend_apply_time", x.time);
            list.add(p);
        }
        return ok("", page(list, r));
    }

    /** type 1 accepts (both become friends; from_member_alias is the caller's remark for the applicant), 2 ignores. */
    private Object review(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        Apply apply = null;
        for (Apply x : applies) if (String.valueOf(x.id).equals(r.get("friend_apply_id")) && x.to == me && x.state == 0) apply = x;
        if (apply == null) return fail("该申请不存在或已处理");
        if ("2".equals(r.get("type"))) {
            apply.state = 2;
            return ok("已忽略该好友申请");
        }
        if (!"1".equals(r.get("type"))) return fail("参数错误");
        apply.state = 1;
        Apply back = pending(me, apply.from);
        if (back != null) back.state = 1;
        links(me).putIfAbsent(apply.from, new Link());
        links(apply.from).putIfAbsent(me, new Link());
        links(me).get(apply.from).alias = r.get("from_member_alias");
        return ok("已添加好友");
    }

    private Object friendList(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        place(me, r);
        JSONArray list = new JSONArray();
        for (Accounts.Account f : links(me).keySet()) list.add(seen(me, f));
        return ok("", list);
    }

    private Object delete(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r), f = byId(r.get("user_friend_id"));
        if (me == null) return Accounts.notLoggedIn();
        if (f == null || !links(me).containsKey(f)) return fail("对方不是你的好友");
        links(me).remove(f);
        links(f).remove(me);
        return ok("删除成功");
    }

    private Object alias(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r), f = byId(r.get("user_friend_id"));
        if (me == null) return Accounts.notLoggedIn();
        if (f == null || !links(me).containsKey(f)) return fail("对方不是你的好友");
        links(me).get(f).alias = r.get("friend_alias");
        return ok("备注修改成功");
    }

    /** type 1 blocks, 2 unblocks the user to_user_id (or user_friend_id). */
    private Object block(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r), a = byId(r.has("to_user_id") ? r.get("to_user_id") : r.get("user_friend_id"));
        if (me == null) return Accounts.notLoggedIn();
        if (a == null) return fail("用户不存在");
        if (a == me) return fail("不能将自己加入黑名单");
        if ("1".equals(r.get("type"))) {
            blocks(me).add(a);
            return ok("已加入黑名单");
        }
        if (!"2".equals(r.get("type"))) return fail("参数错误");
        blocks(me).remove(a);
        return ok("已移出黑名单");
    }

    private Object blacklist(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        JSONArray list = new JSONArray();
        for (Accounts.Account a : blocks(me)) {
            JSONObject p = seen(me, a);
            p.put("to_user_id", a.id());
            list.add(p);
        }
        return ok("", list);
    }

    /** code 1/2: see / hide the friend's posts; 3/4: let / don't let the friend see mine. Without code, type 1/2 is 3/4. */
    private Object permission(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r), f = byId(r.get("user_friend_id"));
        if (me == null) return Accounts.notLoggedIn();
        if (f == null || !links(me).containsKey(f)) return fail("对方不是你的好友");
        String code = r.has("code") ? r.get("code") : "1".equals(r.get("type")) ? "3" : "2".equals(r.get("type")) ? "4" : "";
        Link link = links(me).get(f);
        switch (code) {
            case "1": link.noSee = false; break;
            case "2": link.noSee = true; break;
            case "3": link.noLetSee = false; break;
            case "4": link.noLetSee = true; break;
            default: return fail("参数错误");
        }
        return ok("设置成功");
    }

    /** keywords: a phone number or account number (exact) or part of a nickname. */
    private Object search(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        String key = r.get("keywords");
        if (me == null) return Accounts.notLoggedIn();
        if (key.isEmpty()) return fail("搜索内容不能为空");
        List<JSONObject> found = new ArrayList<>();
        accounts.where(a -> { // visits every account (the test never holds)
            if (a != me && (key.equals(a.get("user_phone")) || key.equals(a.get("user_name"))
                    || String.valueOf(a.get("user_nick_name")).contains(key))) found.add(seen(me, a));
            return false;
        });
        return ok(found.isEmpty() ? "未找到相关用户" : "", page(found, r));
    }

    /** Users whose last position is within NEAR_KM of the caller's, nearest first; not friends, not blocked. */
    private Object nearPeople(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        place(me, r);
        List<Accounts.Account> near = new ArrayList<>();
        for (Accounts.Account a : places.keySet()) {
            if (a != me && !links(me).containsKey(a) && !blocks(me).contains(a)
                    && !deleted.getOrDefault(me, Set.of()).contains(a) && km(me, a) >= 0 && km(me, a) <= NEAR_KM) near.add(a);
        }
        near.sort(Comparator.comparingDouble(a -> km(me, a)));
        List<JSONObject> list = new ArrayList<>();
        for (Accounts.Account a : near) {
            JSONObject p = seen(me, a);
            p.put("last_login_time", a.get("user_lastlogin_time"));
            list.add(p);
        }
        return ok("", page(list, r));
    }

    /** type 1: takes the user friend_apply_id off the caller's nearby people. */
    private Object deleteRecord(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r), a = byId(r.get("friend_apply_id"));
        if (me == null) return Accounts.notLoggedIn();
        if (!"1".equals(r.get("type"))) return fail("参数错误");
        if (a == null) return fail("该记录不存在");
        deleted.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(a);
        return ok("删除成功");
    }
}
