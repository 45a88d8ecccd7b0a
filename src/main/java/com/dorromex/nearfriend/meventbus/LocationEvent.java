/*
 * Carries one public boolean, toChanged, given to the constructor.
 */
package com.dorromex.nearfriend.meventbus;

/**
 * 位置数据改变
 */

public class LocationEvent {
    public boolean toChanged;
    
    public LocationEvent(boolean toChanged) {
        this.toChanged = toChanged;
    }
    
}
