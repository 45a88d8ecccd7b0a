/*
 * Carries only the int difShowFragment, set in the constructor but left public.
 */
package com.dorromex.nearfriend.meventbus;

/**
 * 删除朋友圈动态
 */

public class DynamicDeleteEvent {
    public int difShowFragment;

    public DynamicDeleteEvent(int difShowFragment) {
        this.difShowFragment = difShowFragment;
    }
    
}
