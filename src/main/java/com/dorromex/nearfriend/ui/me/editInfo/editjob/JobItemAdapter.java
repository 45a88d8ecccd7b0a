/*
 * Backs one category's option list, turning each string into a TextView that is marked selected
 * and recolored when it is chosen. A row counts as chosen if it equals chooseString or is a key of
 * selectMap. That lets the adapter serve both a single choice and the shared multi-choice map from
 * EditFavAdapter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorromex.nearfriend.R;

import java.util.List;
import java.util.Map;

/**
 * 一个分类下的选项列表；选中的项（chooseString 或 selectMap 里的）高亮
 */
public class JobItemAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<String> mData;
    /**
     * Null means no single choice; String.equals with a null argument returns false, so then no
     * row matches.
     */
    String chooseString;
    Map<String, String> selectMap;

    public JobItemAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    public void setChooseString(String chooseString) {
        this.chooseString = chooseString;
    }

    public void setSelectMap(Map<String, String> selectMap) {
        this.selectMap = selectMap;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are never asked for a position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows are fully reset below: text, selected state and color are set on every call,
        // so no stale highlight survives recycling.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_job_item, parent, false);
        }
        String item = mData.get(position);
        // Example: chooseString is Teacher and selectMap is null; the Teacher row is chosen, every
        // other row is not, and the null map is skipped rather than read.
        boolean chosen = item.equals(chooseString) || (selectMap != null && selectMap.containsKey(item));
        // The root of the inflated layout must itself be a TextView for this cast to succeed.
        TextView textView = (TextView) convertView;
        textView.setText(item);
        textView.setSelected(chosen);
        textView.setTextColor(ContextCompat.getColor(mActivity, chosen ? R.color.text_default_action : R.color.text_default_letter));
        return convertView;
    }
}
