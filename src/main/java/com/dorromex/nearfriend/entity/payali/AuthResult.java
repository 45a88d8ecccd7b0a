/*
 * Pulls resultStatus, result_code and auth_code out of an authorization result map. The result
 * entry in that map is an &-joined list of key=value pairs.
 */
package com.dorromex.nearfriend.entity.payali;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 9000 且 result_code 200 为成功，result 中含 auth_code
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves every field null. A map without a result entry still sets resultStatus.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String item : result.split("&")) {
            // Splits at the first '=', so for the item auth_code=a=b the value is a=b. Items
            // without '=' are skipped, unknown keys are ignored, and a repeated key keeps its last
            // value.
            int eq = item.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = item.substring(eq + 1);
            // With removeBrackets, a quoted "200" yields 200. A lone quote character is left as is
            // because its length is only 1.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = item.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
