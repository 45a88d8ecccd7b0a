/*
 * Shows interest categories in a RecyclerView, with each row holding a title and a nested
 * MyListView of that category's options, and tracks one multi-choice selection across all rows in
 * a single map. Every bound row gets its own JobItemAdapter that shares that same map, so
 * highlighting reads the live selection. A tap toggles the option in the map and then rebinds all
 * rows.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.entity.UserSpeEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 兴趣分类，每类下嵌套选项列表；可多选，选中的项放在 selectMap（键值都是兴趣名）
 */
public class EditFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserSpeEntity> mData;
    private Activity mActivity;
    /**
     * Shared by reference with every JobItemAdapter and also returned by getSelectMap, so callers
     * read and write the live selection.
     */
    Map<String, String> selectMap = new HashMap<>();

    @Inject
    public EditFavAdapter(Activity activity) {
        mActivity = activity;
        mData = Collections.emptyList();
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null. This
     * does not notify, so the caller must refresh the view.
     */
    public void bind(List<UserSpeEntity> data) {
        mData = data == null ? Collections.<UserSpeEntity>emptyList() : data;
    }

    public Map<String, String> getSelectMap() {
        return selectMap;
    }

    /**
     * Rows bound earlier keep the previous map in their JobItemAdapter until they are bound again,
     * while taps already go to the new map.
     */
    public void setSelectMap(Map<String, String> selectMap) {
        this.selectMap = selectMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; there is only
        // one view type.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_edit_job, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserSpeEntity speEntity = mData.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_tv)).setText(speEntity.getName());
        MyListView listView = (MyListView) holder.itemView.findViewById(R.id.item_listview);
        JobItemAdapter adapter = new JobItemAdapter(mActivity, speEntity.getInfo());
        adapter.setSelectMap(selectMap);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the option's index in the nested list and shadows the row
                // position. Example: options Running and Swimming, tap index 1; Swimming is
                // absent, so it is stored as Swimming to Swimming, and a second tap removes it.
                String fav = speEntity.getInfo().get(position);
                if (selectMap.containsKey(fav)) {
                    selectMap.remove(fav);
                } else {
                    selectMap.put(fav, fav);
                }
                // Rebinds every row, which creates fresh JobItemAdapters so the changed highlight
                // shows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
