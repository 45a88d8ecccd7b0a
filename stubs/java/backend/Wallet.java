// Part of the backend stand-in (see BackendServer): the wallet. Coin balance (User.balance) and its records,
// top-up orders for Alipay and WeChat Pay, withdrawal accounts and withdrawals with the pay password.
// An order credits the coins only when its payment channel confirms it (the channel's notify), never when made.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

class Wallet {
    private static final int PAGE = 10;
    /** The WeChat app id the app registers (WechatPayHelper.APP_ID) and a merchant number of the same kind. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APPID", WX_PARTNER_ID = "YOUR_WECHAT_MCHID";

    /** A top-up order, waiting for its channel to confirm the payment. */
    private static class Order {
        final Accounts.Account user;
        final BigDecimal amount;
        final String channel;
        boolean paid;

        Order(Accounts.Account user, BigDecimal amount, String channel) {
            this.user = user;
            this.amount = amount;
            this.channel = channel;
        }
    }

    private final BackendServer server;
    private final Accounts accounts;
    private final String signKey;
    private final Map<Accounts.Account, List<JSONObject>> records = new HashMap<>();
    private final Map<Accounts.Account, List<JSONObject>> payees = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int payeeIds;

    Wallet(BackendServer server) {
        this.server = server;
        this.accounts = server.accounts;
        this.signKey = server.randomHex(16);
        server.route(this::records, "Api/Payment/youbi");
        server.route(this::alipayOrder, "Api/Alipay/doalipay");
        server.route(this::alipayNotify, "Api/Alipay/notify");
        server.route(this::wechatOrder, "Api/Wxpay/dopay");
        server.route(this::wechatNotify, "Api/Wxpay/notify");
        server.route(this::listPayees, "Api/Payment/list_account");
        server.route(this::editPayee, "Api/Payment/edit_account");
        server.route(this::deletePayee, "Api/Payment/del_account");
        server.route(this::withdraw, "Api/Payment/bill_cash");
    }

    static BigDecimal balance(Accounts.Account a) {
        String b = a.get("balance");
        return b == null || b.isEmpty() ? BigDecimal.ZERO : new BigDecimal(b);
    }

    /** Adds amount (negative: takes it) to the balance and writes the record the wallet shows. */
    void change(Accounts.Account a, BigDecimal amount, String desc) {
        a.info.put("balance", balance(a).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        Date now = new Date();
        JSONObject r = new JSONObject(true);
        r.put("money", amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("is_add", amount.signum() > 0 ? "1" : "0");
        r.put("day", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.put("add_time", new SimpleDateFormat("HH:mm").format(now));
        r.put("admin_desc", desc);
        records.computeIfAbsent(a, k -> new ArrayList<>()).add(0, r);
    }

    /** An amount of money in yuan with at most two decimals, above 0; null if it is not one. */
    private static BigDecimal money(String text) {
        try {
            BigDecimal m = new BigDecimal(text);
            return m.signum() > 0 && m.scale() <= 2 ? m : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Page p (from 1) of the records, newest first; each carries the current balance (result). */
    private Object records(BackendServer.Request r) {
        Accounts.Account a = accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        int p = r.get("p").matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(r.get("p"))) : 1;
        List<JSONObject> all = records.getOrDefault(a, new ArrayList<>());
        JSONArray page = new JSONArray();
        for (int i = (p - 1) * PAGE; i < Math.min(all.size(), p * PAGE); i++) {
            JSONObject row = new JSONObject(true);
            row.putAll(all.get(i));
            row.put("balance", balance(a).setScale(2, RoundingMode.HALF_UP).toPlainString());
            page.add(row);
        }
        JSONObject answer = ok("");
        answer.put("result", page);
        return answer;
    }

    private String newOrder(BackendServer.Request r, String channel, BigDecimal amount) {
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + server.randomHex(4);
        orders.put(no, new Order(accounts.caller(r), amount, channel));
        return no;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Answers the raw Alipay order string (not JSON); the notify_url is where Alipay confirms the payment. */
    private Object alipayOrder(BackendServer.Request r) {
        if (accounts.caller(r) == null) return Accounts.notLoggedIn();
        BigDecimal amount = money(r.get("order_amount"));
        if (amount == null) return fail("请输入合法金额");
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", newOrder(r, "支付宝", amount));
        biz.put("total_amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        biz.put("subject", "金币充值");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String notify = "http://" + r.headers.getFirst("Host") + "/index.php/Api/Alipay/notify";
        String unsigned = "biz_content=" + enc(biz.toJSONString()) + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                + enc(notify) + "&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
        return unsigned + "&sign=" + sign(unsigned);
    }

    /** Alipay's confirmation of a paid order: credits it once, if the paid amount is the order's. */
    private Object alipayNotify(BackendServer.Request r) {
        Order o = orders.get(r.get("out_trade_no"));
        BigDecimal paid = money(r.get("total_amount"));
        if (o == null || !"TRADE_SUCCESS".equals(r.get("trade_status")) || paid == null || paid.compareTo(o.amount) != 0) {
            return "failure";
        }
        credit(o);
        return "success";
    }

    /** data = what the app puts into WeChat's PayReq; the order waits for WeChat's notify of its prepay id. */
    private Object wechatOrder(BackendServer.Request r) {
        if (accounts.caller(r) == null) return Accounts.notLoggedIn();
        BigDecimal amount = money(r.get("order_amount"));
        if (amount == null) return fail("请输入合法金额");
        Map<String, String> req = new TreeMap<>();
        req.put("appid", WX_APP_ID);
        req.put("partnerid", WX_PARTNER_ID);
        req.put("prepayid", "wx" + newOrder(r, "微信", amount));
        req.put("noncestr", server.randomHex(16));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        JSONObject data = new JSONObject(true);
        data.putAll(req);
        data.remove("package");
        data.put("sign", sign(text.toString()));
        return ok("", data);
    }

    /** WeChat's confirmation of a paid prepay id. */
    private Object wechatNotify(BackendServer.Request r) {
        String prepay = r.get("prepay_id");
        Order o = prepay.startsWith("wx") ? orders.get(prepay.substring(2)) : null;
        if (o == null || !"SUCCESS".equals(r.get("result_code"))) return fail("FAIL");
        credit(o);
        return ok("OK");
    }

    private void credit(Order o) {
        if (o.paid) return;
        o.paid = true;
        change(o.user, o.amount, o.channel + "充值");
    }

    /** The merchant's signature of the order's fields (MD5 with the server's key). */
    private String sign(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text + "&key=" + signKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject payee(Accounts.Account a, String id) {
        for (JSONObject p : payees.getOrDefault(a, new ArrayList<>())) if (p.getString("id").equals(id)) return p;
        return null;
    }

    /** The caller's withdrawal accounts (result). */
    private Object listPayees(BackendServer.Request r) {
        Accounts.Account a = accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        JSONObject answer = ok("");
        answer.put("result", new JSONArray(new ArrayList<>(payees.getOrDefault(a, new ArrayList<>()))));
        return answer;
    }

    /** Adds an account, or with id changes the caller's one; type 0 WeChat, 1 Alipay. */
    private Object editPayee(BackendServer.Request r) {
        Accounts.Account a = accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        if (!r.get("type").matches("[01]")) return fail("请选择账户类型");
        if (!r.has("account")) return fail("请输入账号");
        if (!r.has("account_name")) return fail("请输入姓名");
        JSONObject p = r.has("id") ? payee(a, r.get("id")) : new JSONObject(true);
        if (p == null) return fail("提现账户不存在");
        if (!r.has("id")) {
            p.put("id", String.valueOf(++payeeIds));
            payees.computeIfAbsent(a, k -> new ArrayList<>()).add(p);
        }
        p.put("account_type", r.get("type"));
        p.put("account", r.get("account"));
        p.put("account_name", r.get("account_name"));
        return ok(r.has("id") ? "修改成功" : "添加成功");
    }

    private Object deletePayee(BackendServer.Request r) {
        Accounts.Account a = accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        JSONObject p = payee(a, r.get("id"));
        if (p == null) return fail("提现账户不存在");
        payees.get(a).remove(p);
        return ok("删除成功");
    }

    /** Withdraws money to the caller's account pid; the pay password may come as a number (leading zeros lost). */
    private Object withdraw(BackendServer.Request r) {
        Accounts.Account a = accounts.caller(r);
        if (a == null) return Accounts.notLoggedIn();
        if (a.payPassword == null) return fail("请先设置支付密码");
        String pw = r.get("user_pay_pwd");
        if (!pw.matches("\\d{1,6}") || Integer.parseInt(pw) != Integer.parseInt(a.payPassword)) return fail("支付密码错误");
        JSONObject p = payee(a, r.get("pid"));
        if (p == null) return fail("提现账户不存在");
        BigDecimal amount = money(r.get("money"));
        if (amount == null) return fail("请输入合法金额");
        if (amount.compareTo(balance(a)) > 0) return fail("余额不足");
        change(a, amount.negate(), "提现到" + ("1".equals(p.getString("account_type")) ? "支付宝" : "微信") + "账户" + p.getString("account"));
        return ok("提现申请已提交");
    }
}
