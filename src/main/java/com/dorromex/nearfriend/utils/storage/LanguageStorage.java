/*
 * Loads the app's translated strings. A JSON object keyed by language and a JSON index array of
 * language keys are read from ACache; if the cache is empty they come from langBeen.txt and
 * langIndex.txt in assets and are then cached. getLanguageType matches the saved language setting
 * to an index key. jsonLanguage then takes that key's entry from the object and parses it into a
 * LanguageBean. Every method is static and uses the Context stored by the last getInstance call,
 * so getInstance must run first.
 */
package com.dorromex.nearfriend.utils.storage;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dorromex.nearfriend.entity.LanguageBean;
import com.dorromex.nearfriend.entity.LanguageIndex;
import com.dorromex.nearfriend.utils.ACache;
import com.dorromex.nearfriend.utils.FileUtil;
import com.dorromex.nearfriend.utils.SettingPrefUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：解析本地语言数据
 */
public class LanguageStorage {
    /**
     * Replaced on every getInstance call; every static method reads this value.
     */
    private static Context mContext;
    private static LanguageStorage mStorage;
    public static final String LANGUAGE_STRING = "language_string";
    public static final String LANGUAGE_INDEX = "language_index";

    public static LanguageStorage getInstance(Context context) {

        if (mStorage == null) {
            mStorage = new LanguageStorage();
        }

        mContext = context;
        return mStorage;
    }

    /**
     * 返回所有的项目所有的语言数据
     *
     * @return
     */
    public static String getLanguageString() {
        // When the cache is empty, both assets are read, and the index is cached too, so
        // getLanguageIndexString can find it later.
        String str = ACache.get(mContext).getAsString(LANGUAGE_STRING);
        if (str == null || str.equals("")) {
            //本地缓存没有时，从assets读取所有语言
            String indexData = FileUtil.readAssertResource(mContext,"langIndex.txt");
            // Null or empty asset text is not cached, so later calls try the assets again.
            if (indexData != null && !"".equals(indexData)) {
                ACache.get(mContext).put(LANGUAGE_INDEX, indexData);
            }
            str = FileUtil.readAssertResource(mContext,"langBeen.txt");
            if (str != null && !"".equals(str)) {
                ACache.get(mContext).put(LANGUAGE_STRING, str);
            }

        }

        // May be null when both the cache and the asset are empty.
        return str;
    }

    /**
     * 解析语言，转成json字符串，再转成languagebeen
     *
     * @return
     */
    public static LanguageBean jsonLanguage() {
        LanguageBean languageBeen = null;
        String languageString = getLanguageString();
        Log.e("languageString--",languageString);
        if (!"".equals(languageString)) {
            String languageItem = null;
            JSONObject jsonObject = null;
            List<LanguageIndex> languageIndexList = getLanguageIndexArray();
            Log.e("languageIndexList--",String.valueOf(languageIndexList));

            try {
                jsonObject = new JSONObject(languageString);
                String repStr = getLanguageType();
                Log.e("languageType--",repStr);
                if (languageIndexList != null && languageIndexList.size() != 0) {
                    for (LanguageIndex languageIndex : languageIndexList) {
                        // Only keys listed in the index can select an entry. Example: a setting of
                        // "zh" with index keys "en" and "zh_CN" gives "zh_CN" here, which selects
                        // that entry from the object.
                        if (repStr.equals(languageIndex.getKey())) {
                            // optString returns "" when the key is missing, which leads to a null
                            // result below.
                            languageItem = jsonObject.optString(languageIndex.getKey());
                            break;
                        }
                    }
                }

            } catch (JSONException e) {
                // If the JSON is malformed, languageItem stays null and the method returns null.
                e.printStackTrace();
            }
            // The result is null when no entry matched, so callers must handle null.
            if (languageItem != null && !"".equals(languageItem)) {
                languageBeen = JSON.parseObject(languageItem,LanguageBean.class);
                Log.e("LanguageBeen--",languageBeen.toString());
            }

        }

        return languageBeen;
    }

    public static String getLanguageIndexString() {
        String ACacheStr = ACache.get(mContext).getAsString(LANGUAGE_INDEX);
        // This fallback, unlike the one in getLanguageString, is not written back to the cache.
        if (ACacheStr == null || "".equals(ACacheStr)) {
            ACacheStr = FileUtil.readAssertResource(mContext,"langIndex.txt");

        }

        return ACacheStr;
    }

    /**
     * 解析
     *
     * @return
     */
    public static List<LanguageIndex> getLanguageIndexArray() {
        String languageIndex = getLanguageIndexString();
        List<LanguageIndex> list = null;
        if (languageIndex != null && !"".equals(languageIndex)) {
            // Null when no index text was found.
            list = JSON.parseArray(languageIndex,LanguageIndex.class);
        }

        return list;
    }

    /**
     * 对外获取数据
     *
     * @return
     */
    public static LanguageBean getLanguageBeen() {

        return jsonLanguage();
    }

    /**
     * 根据设置获取当前语言类型
     *
     * @return
     */

    public static String getLanguageType() {
        String defLang = SettingPrefUtil.getLangType(mContext);
        List<LanguageIndex> languageIndexList = getLanguageIndexArray();
        if(languageIndexList!=null && languageIndexList.size() !=0){
            for (LanguageIndex languageIndex : languageIndexList){
                String highKey = languageIndex.getKey();
                // defLang is replaced by each key that contains it, and later keys are then
                // checked against that longer key. Example: setting "zh" with keys "zh_CN",
                // "zh_TW" gives "zh_CN", because "zh_TW" does not contain "zh_CN". If no key
                // matches, the raw setting is returned.
                if(highKey.contains(defLang)){
                    defLang = highKey;
                }

            }
        }

        return defLang;
    }
}
