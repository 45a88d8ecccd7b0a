// Part of the backend stand-in (see BackendServer): the user's own profile. Edit the profile fields, hobby and
// job lists (with the current choice), regions and their schools, real-name check, feedback.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Serves the profile routes from fixed in-memory tables of hobby lists, job lists, and regions
 * with their schools, all built once in static initializers. edit writes only the fields present
 * in the request, and the occupation and each comma-separated hobby must appear in one of the list
 * groups. authenticate checks the 18-character card against a weighted sum mod 11 and a
 * check-character table, stores both photos, and marks the account with user_type "1". Feedback
 * and real-name requests are kept per user and read back by phone through feedbackOf and
 * authenticationOf, which lock on the server object.
 */
public class Profile {
    private static final Map<String, String[]> HOBBIES = lists(
            "运动", "篮球,足球,羽毛球,跑步,游泳", "音乐", "流行,摇滚,古典,民谣", "阅读", "小说,历史,科幻", "生活", "旅行,摄影,美食,电影");
    private static final Map<String, String[]> JOBS = lists(
            "信息技术", "程序员,产品经理,设计师,测试工程师", "教育", "教师,学生", "医疗", "医生,护士", "商业服务", "销售,会计,律师");
    /** Region (province) id → name, and region id → its schools (school_id:name). */
    private static final Map<String, String> REGIONS = new LinkedHashMap<>();
    private static final Map<String, String[]> SCHOOLS = new HashMap<>();
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    static {
        String[][] regions = {{"1", "北京", "11:北京大学,12:清华大学,13:中国人民大学"}, {"2", "上海", "21:复旦大学,22:同济大学"},
                {"3", "广东", "31:中山大学,32:华南理工大学"}, {"4", "浙江", "41:浙江大学"}, {"5", "四川", "51:四川大学"}, {"6", "重庆", "61:重庆大学"}};
        for (String[] r : regions) {
            REGIONS.put(r[0], r[1]);
            SCHOOLS.put(r[0], r[2].split(","));
        }
    }

    private final BackendServer server;
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Map<String, JSONObject> authentications = new HashMap<>();

    Profile(BackendServer server) {
        this.server = server;
        server.route(this::edit, "User/User/editUserInfo");
        server.route(this::workAndHobby, "Api/User/userWorkAndHobby");
        server.route(r -> ok("", regions()), "User/User/get_province");
        server.route(this::schools, "User/User/list_school");
        server.route(this::authenticate, "User/User/authentication");
        server.route(this::feedBack, "Api/User/feedBack");
    }

    /** The feedback texts the user with this phone sent, oldest first (what the operators read). */
    public List<String> feedbackOf(String phone) {
        synchronized (server) {
            Accounts.Account a = server.accounts.find(phone);
            List<String> texts = new ArrayList<>();
            for (JSONObject f : feedback) if (a != null && a.id().equals(f.getString("user_id"))) texts.add(f.getString("content"));
            return texts;
        }
    }

    /** The real-name request of the user with this phone (user_realname, card and the stored photo paths), or null. */
    public JSONObject authenticationOf(String phone) {
        synchronized (server) {
            Accounts.Account a = server.accounts.find(phone);
            return a == null ? null : authentications.get(a.id());
        }
    }

    private static Map<String, String[]> lists(String... namesAndItems) {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (int i = 0; i < namesAndItems.length; i += 2) m.put(namesAndItems[i], namesAndItems[i + 1].split(","));
        return m;
    }

    private static boolean listed(Map<String, String[]> lists, String item) {
        for (String[] items : lists.values()) if (Arrays.asList(items).contains(item)) return true;
        return false;
    }

    /** The app sends the nickname and only the non-empty other fields; hobbies are joined by ",". */
    private Object edit(BackendServer.Request r) {
        Accounts.Account a = server.accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        String nick = r.get("user_nick_name");
        if (nick.isEmpty()) return fail("请输入昵称");
        if (nick.length() > 16) return fail("昵称不能超过16个字符");
        if (r.has("user_occupation") && !listed(JOBS, r.get("user_occupation"))) return fail("请从列表中选择职业");
        if (r.has("user_hobby")) {
            for (String hobby : r.get("user_hobby").split(",")) if (!listed(HOBBIES, hobby)) return fail("请从列表中选择兴趣爱好");
        }
        a.info.put("user_nick_name", nick);
        for (String key : new String[]{"user_school", "user_occupation", "user_birthday", "user_signature", "user_hobby"}) {
            if (r.has(key)) a.info.put(key, r.get(key));
        }
        return ok("修改成功");
    }

    /** type 1: hobbies, 2: jobs; data = [{name, info:[...]}], top-level selective = the user's current choice. */
    private Object workAndHobby(BackendServer.Request r) {
        Accounts.Account a = server.accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        String type = r.get("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail("参数错误");
        JSONArray data = new JSONArray();
        for (Map.Entry<String, String[]> e : ("1".equals(type) ? HOBBIES : JOBS).entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("name", e.getKey());
            group.put("info", Arrays.asList(e.getValue()));
            data.add(group);
        }
        JSONObject answer = ok("", data);
        String selective = a.get("1".equals(type) ? "user_hobby" : "user_occupation");
        answer.put("selective", selective == null ? "" : selective);
        return answer;
    }

    private static JSONArray regions() {
        JSONArray data = new JSONArray();
        for (Map.Entry<String, String> e : REGIONS.entrySet()) {
            JSONObject region = new JSONObject(true);
            region.put("id", e.getKey());
            region.put("region_name", e.getValue());
            data.add(region);
        }
        return data;
    }

    /** The schools of region province_id, in result (not data). */
    private Object schools(BackendServer.Request r) {
        String region = r.get("province_id");
        if (!REGIONS.containsKey(region)) return fail("请选择地区");
        JSONArray result = new JSONArray();
        for (String school : SCHOOLS.get(region)) {
            JSONObject s = new JSONObject(true);
            s.put("school_id", school.substring(0, school.indexOf(':')));
            s.put("school_name", school.substring(school.indexOf(':') + 1));
            s.put("region_name", REGIONS.get(region));
            result.add(s);
        }
        JSONObject answer = ok("");
        answer.put("result", result);
        return answer;
    }

    /** Multipart token, user_realname, card (18-character resident ID, check digit verified), card_logo, black_card_logo. */
    private Object authenticate(BackendServer.Request r) {
        Accounts.Account a = server.accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        String name = r.get("user_realname"), card = r.get("card").toUpperCase();
        if (name.isEmpty()) return fail("请输入姓名");
        if (!validCard(card)) return fail("身份证号码不正确");
        BackendServer.Upload front = r.file("card_logo"), back = r.file("black_card_logo");
        if (front == null || front.data.length == 0) return fail("请上传身份证正面照");
        if (back == null || back.data.length == 0) return fail("请上传身份证背面照");
        JSONObject request = new JSONObject(true);
        request.put("user_realname", name);
        request.put("card", card);
        request.put("card_logo", server.store(front));
        request.put("black_card_logo", server.store(back));
        authentications.put(a.id(), request);
        a.info.put("user_realname", name);
        a.info.put("user_type", "1");
        return ok("实名认证成功");
    }

    private static boolean validCard(String card) {
        if (!card.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private Object feedBack(BackendServer.Request r) {
        Accounts.Account a = server.accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        if (!r.has("content")) return fail("请输入反馈信息");
        JSONObject f = new JSONObject(true);
        f.put("user_id", a.id());
        f.put("content", r.get("content"));
        feedback.add(f);
        return ok("感谢您的反馈");
    }
}
