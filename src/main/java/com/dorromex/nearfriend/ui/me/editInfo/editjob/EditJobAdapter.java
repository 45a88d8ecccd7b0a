/*
 * Shows job groups in a RecyclerView, each row being a group name above a nested list of its job
 * entries, with one chosen string shared across all rows. Tapping a group name or a nested entry
 * sets chooseString to that text, or clears it to an empty string if it was already chosen. Every
 * row is then redrawn, so each nested JobItemAdapter is rebuilt with the new choice. The activity
 * seeds the choice with setChooseString and reads it back with getChooseString.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.listview.MyListView;
import com.dorromex.nearfriend.entity.UserSpeEntity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditJobAdapter extends RecyclerView.Adapter<EditJobAdapter.ViewHolder> {
    private List<UserSpeEntity> mData;
    private Activity mActivity;
    /**
     * Holds a single selection for the whole list; an empty string means nothing is chosen.
     */
    String chooseString = "";

    public String getChooseString() {
        return chooseString;
    }

    @Inject
    public EditJobAdapter(Activity activity) {
        mActivity = activity;
        // Starts as an empty list so that getItemCount returns 0 before bind is called.
        mData = Collections.emptyList();
    }

    public void bind(List<UserSpeEntity> data) {
        mData = data;
    }

    public void setChooseString(String chooseString) {
        this.chooseString = chooseString;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_job, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserSpeEntity speEntity = mData.get(position);
        if (speEntity != null) {
            holder.itemTv.setText(speEntity.getName());
            holder.chooseS = speEntity.getName();
            if (speEntity.getInfo() != null) {
                // A new nested adapter is created on every bind and carries the current
                // chooseString, so a redraw is how a changed choice reaches the nested rows.
                final JobItemAdapter adapter = new JobItemAdapter(mActivity, speEntity.getInfo());
                adapter.setChooseString(chooseString);
                holder.itemListview.setAdapter(adapter);
                holder.itemListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tapping the chosen entry again clears the choice, and tapping another
                        // entry replaces it. Example: with "Teacher" chosen, tapping "Teacher"
                        // gives "" and tapping "Nurse" gives "Nurse".
                        if (chooseString == null) {
                            chooseString = speEntity.getInfo().get(position);
                        } else {
                            if (chooseString.equals(speEntity.getInfo().get(position))) {
                                chooseString = "";
                            } else {
                                chooseString = speEntity.getInfo().get(position);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Clearing both keeps a recycled row from showing a previous group's entries or
                // keeping its click handler.
                holder.itemListview.setAdapter(null);
                holder.itemListview.setOnItemClickListener(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_tv)
        TextView itemTv;
        @Bind(R.id.item_listview)
        MyListView itemListview;
        /**
         * Copy of this row's group name for onClick, refreshed on each bind.
         */
        String chooseS;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_tv)
        public void onClick(View view) {
            // Follows the same toggle rule as the nested entries, so a group name and a job entry
            // compete for the one shared choice.
            if (chooseString == null) {
                chooseString = chooseS;
            } else {
                if (chooseString.equals(chooseS)) {
                    chooseString = "";
                } else {
                    chooseString = chooseS;
                }
            }
            notifyDataSetChanged();
        }
    }
}
