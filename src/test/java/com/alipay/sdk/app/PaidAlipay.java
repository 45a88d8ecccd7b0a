/*
 * Robolectric shadow of PayTask for tests. While the static flag is off, pay passes straight to
 * the real method through a direct reflector. While it is on, pay reads the order string, posts a
 * TRADE_SUCCESS notice with the order's trade number and amount to its notify_url, and returns a
 * result string with status 9000 and those two values.
 */
package com.alipay.sdk.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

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

/**
 * Test side only: a shadow of the Alipay stand-in (which answers unpaid). Once set, it pays the
 * order as Alipay would: it confirms it to the merchant's notify_url and answers 9000.
 */
@Implements(PayTask.class)
public class PaidAlipay {
    /**
     * Static, so it stays set for later tests in the same JVM until set(false) is called.
     */
    private static boolean paid;
    @RealObject
    private PayTask real;

    public static void set(boolean value) {
        paid = value;
    }

    @Implementation
    protected String pay(String orderInfo, boolean showPayLoading) {
        if (!paid) {
            return reflector(PayTaskReflector.class, real).pay(orderInfo, showPayLoading);
        }
        Map<String, String> order = new HashMap<>();
        // Splits on '&' into key=value pairs with URL-decoded values; a pair with no '=' or an
        // empty key is skipped, and only the first '=' splits, so values may contain more.
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String biz = order.getOrDefault("biz_content", "");
        // Only quoted JSON string values are found: {"out_trade_no":"T1","total_amount":"0.01"}
        // gives T1 and 0.01, while an unquoted number or a missing field gives null.
        String tradeNo = field(biz, "out_trade_no"), amount = field(biz, "total_amount");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(tradeNo, StandardCharsets.UTF_8)
                        + "&total_amount=" + amount).getBytes(StandardCharsets.UTF_8));
            }
            // Asking for the response code sends the request and waits for the reply; the reply
            // body is ignored.
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            // Any failure here, including a missing notify_url or trade number, surfaces as
            // IllegalStateException and fails the calling test.
            throw new IllegalStateException(e);
        }
        return "resultStatus={9000};memo={};result={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\"}";
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        String pay(String orderInfo, boolean showPayLoading);
    }
}
