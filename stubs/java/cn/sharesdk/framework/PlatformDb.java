// Stand-in for ShareSDK's PlatformDb: the authorized account's data (empty, as the stand-in
// never authorizes one).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> data = new HashMap<>();

    public String getUserId() { return data.get("userID"); }
    public String getUserName() { return data.get("nickname"); }
    /** "m" or "f". */
    public String getUserGender() { return data.get("gender"); }
    public String getUserIcon() { return data.get("icon"); }

    void clear() {
        data.clear();
    }
}
