package com.dorromex.nearfriend.utils.timeandaddress;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 高级的WheelView的Adapter，拥有自定义的View，带view的Recycle
 */
public interface WheelViewAdapter {

	/**
	 * convertView may be an earlier item view to reuse. The returned view is what the wheel shows.
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	int getItemsCount();

	/**
	 * 空的Item
	 * 
	 * @param convertView View
	 * @param parent 父类的ViewGroup
	 * @return item view 或 null
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Observers registered here are to be told when the adapter's data changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);

}
