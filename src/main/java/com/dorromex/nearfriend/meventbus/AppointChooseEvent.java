/*
 * Bundles a map with two strings. The map reference is stored without copying, so later edits to
 * that map show through the event.
 */
package com.dorromex.nearfriend.meventbus;

import java.util.Map;

/**
 * 约会筛选条件
 */

public class AppointChooseEvent {
    public Map<String, Object> map;
    public String searchString;
    public String typeString;

    public AppointChooseEvent(Map<String, Object> map, String searchString, String typeString) {
        this.map = map;
        this.searchString = searchString;
        this.typeString = typeString;
    }
}
