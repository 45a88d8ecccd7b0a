// Part of the backend stand-in (see BackendServer): the main screen and the Me tab. Exploration records (the
// profiles a user looked up through getUserInfo), the location city (joins the city's chat group through the
// chat stand-in, as the chat service's admin; Groups keeps the group's record), system pushes (sent by the
// operator, listed and counted per user).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

class Home {
    /** The chat account that owns the city groups, as the chat service's admin would. */
    static final String CHAT_ADMIN = "admin";
    /** Coins a message in a city group costs (top-level city_cost). */
    private static final int PAGE = 10;

    private static class Push {
        final JSONObject info = new JSONObject(true);
        final Set<Accounts.Account> to = new HashSet<>(), read = new HashSet<>();
    }

    private final BackendServer server;
    private final Accounts accounts;
    private final Map<Accounts.Account, LinkedHashSet<Accounts.Account>> explored = new HashMap<>();
    private final Map<String, String> cityGroups = new HashMap<>();
    private final Map<Accounts.Account, String> cities = new HashMap<>();
    private final List<Push> pushes = new ArrayList<>();

    Home(BackendServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
        BackendServer.Handler userInfo = server.handler("Api/User/getUserInfo");
        server.route(r -> explore(r, userInfo.handle(r)), "Api/User/getUserInfo");
        server.route(this::explorationRecord, "Api/Member/explorationRecord");
        server.route(this::cityChat, "Api/Nearby/city_chat");
        server.route(this::sendPush, "Admin/Push/send");
        server.route(this::pushCount, "User/User/newsCount");
        server.route(this::pushList, "User/User/get_push_list");
    }

    /** A profile a logged-in user looks up (not their own) goes to the end of their exploration record. */
    private Object explore(BackendServer.Request r, Object answer) {
        Accounts.Account me = accounts.caller(r);
        JSONObject data = answer instanceof JSONObject ? ((JSONObject) answer).getJSONObject("data") : null;
        Accounts.Account a = data == null ? null : accounts.where(x -> x.id().equals(data.getString("user_id")));
        if (me != null && a != null && a != me) {
            LinkedHashSet<Accounts.Account> record = explored.computeIfAbsent(me, k -> new LinkedHashSet<>());
            record.remove(a);
            record.add(a);
        }
        return answer;
    }

    private Object explorationRecord(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        JSONArray list = new JSONArray();
        for (Accounts.Account a : explored.getOrDefault(me, new LinkedHashSet<>())) list.add(accounts.profile(a));
        return ok("", list);
    }

    /** The city's group (made on its first report) takes the caller in; a caller who moved leaves the old city's group. */
    private Object cityChat(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        String city = r.get("city_name");
        if (me == null) return Accounts.notLoggedIn();
        if (city.isEmpty()) return fail("定位失败");
        String old = cities.get(me);
        try {
            if (!city.equals(old)) {
                asAdmin(m -> {
                    if (old != null) m.removeUserFromGroup(cityGroups.get(old), me.chatName());
                    String id = cityGroups.get(city);
                    if (id == null) {
                        EMGroupManager.EMGroupOptions options = new EMGroupManager.EMGroupOptions();
                        options.maxUsers = 2000;
                        options.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
                        EMGroup g = m.createGroup(city, "同城", new String[]{me.chatName()}, "", options);
                        cityGroups.put(city, g.getGroupId());
                        server.groups.create(g.getGroupId(), "0", "", CHAT_ADMIN, String.valueOf(options.maxUsers), "", "")
                                .fluentPut("group_name", city).fluentPut("group_about", "同城").put("group_modify_time", BackendServer.now());
                    } else {
                        m.addUsersToGroup(id, new String[]{me.chatName()});
                    }
                });
                cities.put(me, city);
            }
        } catch (HyphenateException e) {
            return fail("加入同城群失败");
        }
        JSONObject answer = ok("", cityGroups.get(city));
        answer.put("city_cost", String.valueOf(Chats.CITY_COST));
        return answer;
    }

    private interface GroupAction {
        void run(EMGroupManager m) throws HyphenateException;
    }

    private static void asAdmin(GroupAction action) throws HyphenateException {
        EMClient chat = EMClient.getInstance();
        try {
            chat.createAccount(CHAT_ADMIN, "admin");
        } catch (HyphenateException exists) {
        }
        HyphenateException[] error = new HyphenateException[1];
        chat.runAs(CHAT_ADMIN, () -> {
            try {
                action.run(chat.groupManager());
            } catch (HyphenateException e) {
                error[0] = e;
            }
        });
        if (error[0] != null) throw error[0];
    }

    /** The operator's push: to the user with user_phone, or to every registered user. */
    private Object sendPush(BackendServer.Request r) {
        if (!r.has("title")) return fail("请输入标题");
        Push p = new Push();
        if (r.has("user_phone")) {
            Accounts.Account a = accounts.find(r.get("user_phone"));
            if (a == null) return fail("用户不存在");
            p.to.add(a);
        } else {
            accounts.where(a -> !p.to.add(a));
        }
        p.info.put("push_history_id", String.valueOf(pushes.size() + 1));
        p.info.put("title", r.get("title"));
        p.info.put("content", r.get("content"));
        p.info.put("create_time", BackendServer.now());
        pushes.add(p);
        return ok("推送成功", p.info.getString("push_history_id"));
    }

    /** data = how many of the caller's pushes are unread. */
    private Object pushCount(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        int n = 0;
        for (Push p : pushes) if (p.to.contains(me) && !p.read.contains(me)) n++;
        return ok("", String.valueOf(n));
    }

    /** The caller's pushes, newest first, PAGE a page (page from 1); the listed ones count as read. */
    private Object pushList(BackendServer.Request r) {
        Accounts.Account me = accounts.caller(r);
        if (me == null) return Accounts.notLoggedIn();
        int page = r.get("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.get("page"))) : 1;
        List<Push> mine = new ArrayList<>();
        for (int i = pushes.size() - 1; i >= 0; i--) if (pushes.get(i).to.contains(me)) mine.add(pushes.get(i));
        JSONArray list = new JSONArray();
        for (Push p : mine.subList(Math.min(mine.size(), (page - 1) * PAGE), Math.min(mine.size(), page * PAGE))) {
            p.read.add(me);
            list.add(p.info);
        }
        return ok("", list);
    }
}
