/*
 * Pairs one category string with a list of option strings. The list reference is stored and
 * returned as is, and is null until set.
 */
package com.dorromex.nearfriend.entity;

import java.util.List;

/**
 * 爱好/职业分类：name 为分类名，info 为可选项
 */
public class UserSpeEntity {
    private String name;
    private List<String> info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }
}
