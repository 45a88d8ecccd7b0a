// Stand-in for Alipay's PayTask: no payment channel exists here, so every order comes back
// unpaid, as cancelled by the user (resultStatus 6001). Only a test can make it pay (paid, set from
// test code): then it confirms the order to the merchant's notify_url, as Alipay does, and answers 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Blocking in the real SDK; answers at once here. */
    public String pay(String orderInfo, boolean showPayLoading) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String biz = order.getOrDefault("biz_content", "");
        String tradeNo = field(biz, "out_trade_no"), amount = field(biz, "total_amount");
        if (!order.containsKey("notify_url") || tradeNo == null || amount == null) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        if (!paid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(tradeNo, StandardCharsets.UTF_8)
                        + "&total_amount=" + amount).getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            // The payment stands; Alipay would deliver the notify again later.
        }
        return "resultStatus={9000};memo={};result={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\"}";
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
