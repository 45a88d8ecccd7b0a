/*
 * Callback for a tap on a WheelView item, given the wheel and the tapped index.
 */
package com.dorromex.nearfriend.utils.timeandaddress;

public interface OnWheelClickedListener {
	
//	单击wheelView的监听	
	void onItemClicked(WheelView wheel, int itemIndex);

}
