/*
 * Turns Chinese text into lowercase ASCII pinyin through one ICU transliterator held by a lazily
 * created, synchronized singleton.
 */
package com.dorromex.nearfriend.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无声调），用于联系人按首字母排序，如 "张三" 得 "zhang san"
 */
public class CharacterParser {
    private static CharacterParser instance;
    /**
     * The rules run in order: Han to Latin with tone marks, tone marks reduced to plain ASCII,
     * then lowercasing.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        return transliterator.transliterate(chs);
    }
}
