/*
 * Parses a ;-separated raw pay result into resultStatus and result, ignoring any other keys.
 */
package com.dorromex.nearfriend.entity.payali;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};memo={};result={...}；9000 成功，8000 处理中
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each part is split at its first '=' and both sides are trimmed. Parts without '=' are
        // skipped, and a null input leaves both fields null.
        for (String item : rawResult.split(";")) {
            int eq = item.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = item.substring(0, eq).trim();
            String value = item.substring(eq + 1).trim();
            // One outer brace pair is removed, so result={x} gives x. A value that lacks either
            // brace is kept whole.
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
