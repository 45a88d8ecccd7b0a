package com.dorromex.nearfriend.utils.timeandaddress;

/**
 * WheelView的滚动的监听器
 *
 */
public interface OnWheelChangedListener {
    /**
     *在WheelView的滚动是调用
     * 
     * @param wheel WheelView被滚动
     * @param oldValue 之前选中的值
     * @param newValue 选中的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
