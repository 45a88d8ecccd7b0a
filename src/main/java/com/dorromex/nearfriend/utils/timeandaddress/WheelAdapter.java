/*
 * Text data source for a wheel: item strings by index, item count, and a maximum length.
 */
package com.dorromex.nearfriend.utils.timeandaddress;

/**
 * 最简单，也是最常用的Adapter，只需要获得每个item的String值即可，填充的内容在textView
 */
public interface WheelAdapter {

	String getItem(int index);

	int getItemsCount();

	int getMaximumLength();
}
