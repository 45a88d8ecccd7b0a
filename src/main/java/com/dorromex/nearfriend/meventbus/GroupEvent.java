/*
 * Carries a single public boolean, toRefresh, set by its constructor.
 */
package com.dorromex.nearfriend.meventbus;

public class GroupEvent {
    public boolean toRefresh;
    
    public GroupEvent(boolean toRefresh) {
        this.toRefresh = toRefresh;
    }
}
