/*
 * Plain pair of two strings with no validation; both stay null until their setters are called.
 */
package com.dorromex.nearfriend.entity;

/**
 * 语言索引：key 为语言代码（如 zh_CN），value 为显示名
 */
public class LanguageIndex {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
