// Part of the backend stand-in (see BackendServer): accounts. Register by SMS code, log in (token and chat
// credentials), third-party login by open id, avatar upload, passwords and pay password, change of phone,
// secure e-mail, user lookup, contacts upload and the text inviting a contact.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

class Accounts {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** User fields that only the user sees (not shown in another user's profile). */
    private static final String[] PRIVATE = {"user_email", "balance", "has_pay_pwd", "user_recommend_code", "user_self_recommend_code"};
    /** User fields the app reads from a user answer that a new account leaves unset: "" until set. */
    private static final String[] UNSET = {"user_phone", "user_logo", "user_logo_thumb", "user_address", "user_signature", "user_birthday",
            "user_occupation", "user_school", "user_hobby", "user_impress", "constellation", "age", "user_realname", "user_type",
            "user_email", "user_recommend_code", "share_url"};

    /** A registered user: the User fields the app reads (info) and the secrets kept by the server. */
    static class Account {
        final JSONObject info = new JSONObject(true);
        String password, payPassword, chatPassword, openId;

        String id() {
            return info.getString("user_id");
        }

        /** The chat account name; login hands it out with one padding character at its end. */
        String chatName() {
            return "nf" + id();
        }

        String get(String key) {
            return info.getString(key);
        }
    }

    private final BackendServer server;
    private final List<Account> users = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    /** The forbidden words login hands out (filled by Chats). */
    final List<String> forbidWords = new ArrayList<>();

    Accounts(BackendServer server) {
        this.server = server;
        JSONObject picture = new JSONObject(true);
        picture.put("startPicture", "uploads/start.png");
        picture.put("loginBgPicture", "uploads/start.png");
        server.route(r -> ok("", picture), "Member/PublicApi/startPicture");
        server.route(this::sendRegisterCode, "User/Public/post_sent_message_register");
        server.route(this::verifyPhoneNumber, "User/Public/verifyPhoneNumber");
        server.route(this::register, "User/Public/post_register");
        server.route(this::login, "User/Public/post_login");
        server.route(this::thirdPartyLogin, "Api/User/thirdPartyLogin");
        server.route(this::updateAvatar, "User/User/updateAvatar");
        server.route(this::sendForgotCode, "User/Public/post_sent_message_forgot_password");
        server.route(r -> server.checkCode(r.get("user_phone"), r.get("v_code")) ? ok("验证成功") : fail("验证码错误"), "User/Public/check_vcode");
        server.route(this::resetPassword, "User/Public/post_reset_password");
        server.route(this::checkPassword, "Api/UsersCenter/checkUserPassword");
        server.route(this::sendChangePhoneCode, "User/Public/replace_mobile_message_register");
        server.route(this::changePhone, "User/User/replace_mobile");
        server.route(this::sendEmailCode, "Api/User/sendEmailVerificationCode");
        server.route(this::bindEmail, "Api/User/secureMailbox");
        server.route(this::userInfo, "Api/User/getUserInfo");
        server.route(this::contacts, "User/Friend/post_contacts");
        server.route(this::inviteText, "User/Public/get_send_invite_sms");
    }

    /** The caller named by the request's token, or null. */
    Account caller(BackendServer.Request r) {
        return tokens.get(r.token());
    }

    Account where(Predicate<Account> test) {
        for (Account a : users) if (test.test(a)) return a;
        return null;
    }

    /** The account whose phone or e-mail is key. */
    Account find(String key) {
        return key.isEmpty() ? null : where(a -> key.equals(a.get("user_phone")) || key.equalsIgnoreCase(a.get("user_email")));
    }

    /** Another user's view of an account (FriendEntity fields): chat name without padding, user_friend_id = user_id. */
    JSONObject profile(Account a) {
        JSONObject p = new JSONObject(true);
        p.putAll(a.info);
        for (String key : PRIVATE) p.remove(key);
        p.put("user_friend_id", a.id());
        p.put("user_emchat_name", a.chatName());
        return p;
    }

    static JSONObject notLoggedIn() {
        return fail(-1, "请先登录");
    }

    private Object sendRegisterCode(BackendServer.Request r) {
        String phone = r.get("user_phone");
        if (!PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        if (find(phone) != null) return fail("该手机号已注册");
        server.sendCode(phone);
        return ok("验证码已发送");
    }

    /** Register (no type): the phone is new and may carry a recommend code; type 1 (forgot password): the account exists. */
    private Object verifyPhoneNumber(BackendServer.Request r) {
        String phone = r.get("user_phone");
        boolean forgot = "1".equals(r.get("type"));
        if (forgot && find(phone) == null) return fail("该账号未注册");
        if (!forgot && find(phone) != null) return fail("该手机号已注册");
        if (!forgot && r.has("user_recommend_code") && where(a -> r.get("user_recommend_code").equals(a.get("user_self_recommend_code"))) == null) {
            return fail("推荐码不存在");
        }
        if (!server.checkCode(phone, r.get("verification_code"))) return fail("验证码错误");
        if (!forgot) verifiedPhones.add(phone);
        return ok("验证成功");
    }

    /** Multipart; the phone was verified before, or the code comes with the form. data = the new account number. */
    private Object register(BackendServer.Request r) {
        String phone = r.get("user_phone"), password = r.get("user_password"), recommend = r.get("user_recommend_code");
        if (!PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        if (find(phone) != null) return fail("该手机号已注册");
        if (r.has("verification_code") ? !server.checkCode(phone, r.get("verification_code")) : !verifiedPhones.contains(phone)) {
            return fail("验证码错误");
        }
        if (password.length() < 6 || password.length() > 16) return fail("密码长度为6-16位");
        if (!r.has("user_nick_name")) return fail("请输入昵称");
        if (!recommend.isEmpty() && where(a -> recommend.equals(a.get("user_self_recommend_code"))) == null) return fail("推荐码不存在");
        Account a = newAccount(r.get("user_nick_name"), r.get("user_sex"), password);
        a.info.put("user_phone", phone);
        a.info.put("user_birthday", r.get("user_birthday"));
        a.info.put("user_address", r.get("user_address"));
        a.info.put("user_recommend_code", recommend);
        setLogo(a, r.file("logo"));
        verifiedPhones.remove(phone);
        server.useCode(phone);
        return ok("注册成功", a.get("user_name"));
    }

    private Account newAccount(String nick, String sex, String password) {
        Account a = new Account();
        for (String key : UNSET) a.info.put(key, "");
        String number = String.valueOf(100000 + users.size() + 1);
        a.info.put("user_id", String.valueOf(users.size() + 1));
        a.info.put("user_name", number);
        a.info.put("user_nick_name", nick);
        a.info.put("user_sex", sex);
        a.info.put("user_self_recommend_code", "R" + number);
        a.info.put("balance", "0");
        a.info.put("has_pay_pwd", "0");
        a.password = password;
        a.chatPassword = server.randomHex(8);
        users.add(a);
        return a;
    }

    private boolean setLogo(Account a, BackendServer.Upload logo) {
        if (logo == null || logo.data.length == 0) return false;
        String path = server.store(logo);
        a.info.put("user_logo", path);
        a.info.put("user_logo_thumb", path);
        return true;
    }

    /** The flat User: status, msg, token and the chat credentials padded by one character (name: last, password: first). */
    private Object login(BackendServer.Request r) {
        if (!r.has("user_phone")) return fail("请输入手机号");
        if (!r.has("user_password")) return fail("请输入密码");
        Account a = find(r.get("user_phone"));
        if (a == null || !a.password.equals(r.get("user_password"))) return fail("用户名或密码错误");
        JSONObject user = ok("登录成功");
        user.putAll(session(a));
        return user;
    }

    /** A QQ/WeChat user by open_id, made on the first login (no phone, a password nobody knows); data = the User. */
    private Object thirdPartyLogin(BackendServer.Request r) {
        String openId = r.get("open_id");
        if (openId.isEmpty()) return fail("授权失败");
        Account a = where(x -> openId.equals(x.openId));
        if (a == null) {
            a = newAccount(r.has("nickname") ? r.get("nickname") : "用户", "2".equals(r.get("sex")) ? "2" : "1", server.randomHex(8));
            a.openId = openId;
        }
        return ok("登录成功", session(a));
    }

    /** Multipart token + photo; data = PhotoEntity. */
    private Object updateAvatar(BackendServer.Request r) {
        Account a = caller(r);
        if (a == null) return notLoggedIn();
        if (!setLogo(a, r.file("photo"))) return fail("请选择头像");
        JSONObject photo = new JSONObject(true);
        photo.put("user_logo", a.get("user_logo"));
        photo.put("user_logo_thumb", a.get("user_logo_thumb"));
        return ok("头像修改成功", photo);
    }

    /** A new token for the account and the User fields login hands out. */
    private JSONObject session(Account a) {
        String token = server.randomHex(16);
        tokens.put(token, a);
        a.info.put("user_lastlogin_time", BackendServer.now());
        JSONObject user = new JSONObject(true);
        user.putAll(a.info);
        user.put("token", token);
        user.put("user_emchat_name", a.chatName() + "x");
        user.put("user_emchat_password", "x" + a.chatPassword);
        user.put("forbid_word", forbidWords);
        user.put("block_group_notice", server.groups.muted(a));
        return user;
    }

    private Object sendForgotCode(BackendServer.Request r) {
        if (!r.has("user_phone")) return fail("请输入手机号");
        if (find(r.get("user_phone")) == null) return fail("该账号未注册");
        server.sendCode(r.get("user_phone"));
        return ok("验证码已发送");
    }

    /** type 1: login password, checked by oldpwd; 2: 6-digit pay password with a code; 3: login password with a code. */
    private Object resetPassword(BackendServer.Request r) {
        String target = r.get("user_phone"), type = r.get("type"), password = r.get("user_password");
        Account a = target.isEmpty() ? caller(r) : find(target);
        if (a == null) return fail("该账号未注册");
        if (!password.equals(r.get("user_repassword"))) return fail("两次输入的密码不一致");
        if ("1".equals(type) ? !a.password.equals(r.get("oldpwd")) : !server.checkCode(target, r.get("verification_code"))) {
            return fail("1".equals(type) ? "原密码错误" : "验证码错误");
        }
        if ("2".equals(type)) {
            if (!password.matches("\\d{6}")) return fail("请设置6位数字的支付密码");
            a.payPassword = password;
            a.info.put("has_pay_pwd", "1");
        } else if ("1".equals(type) || "3".equals(type)) {
            if (password.length() < 6 || password.length() > 16) return fail("密码长度为6-16位");
            a.password = password;
        } else {
            return fail("参数错误");
        }
        server.useCode(target);
        return ok("2".equals(type) ? "支付密码设置成功" : "密码修改成功");
    }

    private Object checkPassword(BackendServer.Request r) {
        Account a = caller(r);
        if (a == null) return notLoggedIn();
        return a.password.equals(r.get("password")) ? ok("验证成功") : fail("密码错误");
    }

    private Object sendChangePhoneCode(BackendServer.Request r) {
        String phone = r.get("user_phone");
        if (!PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        if (find(phone) != null) return fail("该手机号已被注册");
        server.sendCode(phone);
        return ok("验证码已发送");
    }

    private Object changePhone(BackendServer.Request r) {
        Account a = caller(r);
        String phone = r.get("new_mobile");
        if (a == null) return notLoggedIn();
        if (!PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        if (find(phone) != null) return fail("该手机号已被注册");
        if (!server.checkCode(phone, r.get("verification_code"))) return fail("验证码错误");
        a.info.put("user_phone", phone);
        server.useCode(phone);
        return ok("手机号修改成功");
    }

    private Object sendEmailCode(BackendServer.Request r) {
        if (!EMAIL.matcher(r.get("user_email")).matches()) return fail("请输入正确的邮箱");
        server.sendCode(r.get("user_email"));
        return ok("验证码已发送到邮箱");
    }

    private Object bindEmail(BackendServer.Request r) {
        Account a = caller(r);
        String email = r.get("user_email");
        if (a == null) return notLoggedIn();
        if (!EMAIL.matcher(email).matches()) return fail("请输入正确的邮箱");
        Account owner = find(email);
        if (owner != null && owner != a) return fail("该邮箱已被绑定");
        if (!server.checkCode(email, r.get("verification_code"))) return fail("验证码错误");
        a.info.put("user_email", email);
        server.useCode(email);
        return ok("邮箱绑定成功");
    }

    /** By user_id, or by chat name with or without its padding character. */
    private Object userInfo(BackendServer.Request r) {
        String id = r.get("user_id"), name = r.get("user_emchat_name");
        Account a = r.has("user_id") ? where(x -> id.equals(x.id()))
                : name.isEmpty() ? null : where(x -> name.equals(x.chatName()) || name.equals(x.chatName() + "x"));
        return a == null ? fail("用户不存在") : ok("", profile(a));
    }

    /** The SMS text inviting a phone contact, with the recommend code of the user user_phone (top-level content). */
    private Object inviteText(BackendServer.Request r) {
        Account a = find(r.get("user_phone"));
        if (a == null) return fail("该账号未注册");
        JSONObject answer = ok("");
        answer.put("content", "我在近友等你噢!我的邀请码是:" + a.get("user_self_recommend_code"));
        return answer;
    }

    /** contacts = phone numbers joined by ","; answers the registered ones (top-level contacts). */
    private Object contacts(BackendServer.Request r) {
        Account me = caller(r);
        if (me == null) return notLoggedIn();
        JSONArray found = new JSONArray();
        for (String phone : r.get("contacts").split(",")) {
            Account a = phone.trim().isEmpty() ? null : where(x -> phone.trim().equals(x.get("user_phone")));
            if (a != null && a != me) found.add(profile(a));
        }
        JSONObject answer = ok("");
        answer.put("contacts", found);
        return answer;
    }
}
