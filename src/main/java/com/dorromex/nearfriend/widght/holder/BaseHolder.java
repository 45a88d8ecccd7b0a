/*
 * Base RecyclerView holder that inflates its item layout from a resource id. Subclasses override
 * refreshData, which does nothing here, to bind an item at a position.
 */
package com.dorromex.nearfriend.widght.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(int viewId, ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // used only for layout params.
        super(((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(viewId, viewGroup, false));
    }


    public  void refreshData(T t, int position) {
    }
}
