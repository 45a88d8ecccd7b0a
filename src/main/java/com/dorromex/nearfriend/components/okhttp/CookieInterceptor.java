/*
 * OkHttp interceptor that sends the stored cookie string with each request, unless the request
 * already carries a Cookie header. It then merges any Set-Cookie values from the response into
 * that stored string. Merging is keyed by cookie name, keeps the order in which names were first
 * seen, and lets newer values replace older ones; attributes such as Path or Expires are dropped.
 */
package com.dorromex.nearfriend.components.okhttp;

import com.dorromex.nearfriend.components.storage.UserStorage;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求带上保存的 Cookie；响应里的 Set-Cookie 按名字合并后保存到 UserStorage
 */
public class CookieInterceptor implements Interceptor {
    private UserStorage mUserStorage;

    public CookieInterceptor(UserStorage userStorage) {
        mUserStorage = userStorage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = mUserStorage.getCookie();
        if (cookie != null && !"".equals(cookie) && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        Response response = chain.proceed(request);
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            // Locking on the storage object stops two responses that finish together from each
            // reading the old string and overwriting the other's merge.
            synchronized (mUserStorage) {
                String current = mUserStorage.getCookie();
                Map<String, String> cookies = new LinkedHashMap<>();
                // The stored form is name=value pairs joined by "; "; an empty store yields one
                // empty piece, which put skips.
                for (String pair : (current == null ? "" : current).split("; ")) {
                    put(cookies, pair);
                }
                for (String setCookie : setCookies) {
                    // Only the part before the first ';' is kept. Example: stored a=1; b=2 plus
                    // Set-Cookie b=3; Path=/ gives a=1; b=3.
                    put(cookies, setCookie.split(";")[0].trim());
                }
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : cookies.entrySet()) {
                    sb.append(sb.length() == 0 ? "" : "; ").append(e.getKey()).append('=').append(e.getValue());
                }
                mUserStorage.setCookie(sb.toString());
            }
        }
        return response;
    }

    private static void put(Map<String, String> cookies, String pair) {
        int i = pair.indexOf('=');
        // i > 0 skips pieces with no '=' or with an empty name; the value may be empty or contain
        // further '=' signs.
        if (i > 0) {
            cookies.put(pair.substring(0, i), pair.substring(i + 1));
        }
    }
}
