package com.dorromex.nearfriend.utils.timeandaddress;

/**
 * 滚动条滚动监听
 *
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始的调用
     * 
     * @param wheel WheelView
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束后调用
     * 
     * @param wheel WheelView
     */
    void onScrollingFinished(WheelView wheel);
}
