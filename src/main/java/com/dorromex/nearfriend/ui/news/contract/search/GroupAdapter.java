/*
 * A RecyclerView adapter showing one row per group entity, with name, description, logo and a join
 * action. setGroups swaps in a list by reference. Each holder remembers the entity it last
 * displayed, so a tap acts on the row's current group. Tapping the action for a group not marked
 * as mine asks the chat helper to join it and shows a toast.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.utils.BeanUtils;
import com.dorromex.nearfriend.utils.EaseActionUtils;
import com.dorromex.nearfriend.utils.ToastUtil;
import com.dorromex.nearfriend.widght.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupAdapter extends RecyclerView.Adapter<BaseHolder> {
    public Context context;
    private LayoutInflater inflater;

    /**
     * Starts empty, so getItemCount is zero before setGroups; a null list passed later is also
     * counted as zero rows.
     */
    List<EMGroupEntity>  groups = new ArrayList<>();

    @Inject
    public GroupAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Nothing is refreshed here; the caller must notify the adapter after replacing the list.
     */
    public void setGroups(List<EMGroupEntity> groups) {
        this.groups = groups;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same contact-row layout, whatever viewType is passed.
        return new ViewHolder(R.layout.adapter_contact, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Positions run from 0 to getItemCount minus one and index the list directly; no header
        // row is involved.
        holder.refreshData(groups.get(position), position);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : (groups.size());
    }

    class ViewHolder extends BaseHolder {

        @Bind(R.id.avatar_view)
        SimpleDraweeView avatarView;
        @Bind(R.id.name_view)
        TextView nameView;
        @Bind(R.id.detail_view)
        TextView detailView;
        @Bind(R.id.item_action_view)
        TextView itemActionView;
         @Bind(R.id.group_item)
        LinearLayout groupItem;

        /**
         * The entity from the most recent refreshData call; onClick reads it, so a recycled holder
         * acts on its new group.
         */
        EMGroupEntity groupEntity;

        public ViewHolder(int resId, ViewGroup parent, int viewType) {
            super(resId, parent, viewType);
            // Binding happens after the super constructor, so that itemView already exists when
            // the annotated fields are looked up.
            ButterKnife.bind(this, itemView);


        }

        @Override
        public void refreshData(Object data, int position) {
            super.refreshData(data, position);
            groupEntity = (EMGroupEntity) data;
            if (groupEntity!=null){
                nameView.setText(groupEntity.getGroup_name());
                detailView.setText(groupEntity.getGroup_about());
                avatarView.setImageURI(Uri.parse(BeanUtils.getInstance().getGroupLogo(groupEntity)));
                // Joined groups get the deep background and the joined-group text. Other groups
                // get white text, the default action background and the join text.
                if(groupEntity.isMyGroup()){
                    itemActionView.setBackgroundResource(R.drawable.shape_rec_cor_deep);
                    itemActionView.setText("已加群组");
                }else{

                    itemActionView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    itemActionView.setBackgroundResource(R.drawable.shape_cornor_default_action_rec);
                    itemActionView.setText("加入群组");
                }
            }

        }

        @OnClick(R.id.item_action_view)
        public void onClick(View v) {
            // Only groups not marked as mine can be joined. The toast appears as soon as joinGroup
            // returns, whatever that call does.
            if (groupEntity != null && !groupEntity.isMyGroup()) {
                EaseActionUtils.getInstance().joinGroup(groupEntity.getGroup_emchat_id());
                ToastUtil.showToast("加群申请已提交");
            }
        }
    }
}
