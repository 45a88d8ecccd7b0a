/*
 * A ListView adapter for phone contacts, optionally preceded by one header row. When showTipView
 * is set, position 0 is the header and each later position maps to contact position minus one.
 * Every getView call inflates a new row. A row's action label depends on the contact's add state,
 * and a tap opens EditNameActivity only when the label reads as the add string. The context is an
 * Activity, so that startActivity can launch a screen directly.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.Constants;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.ui.me.editInfo.editname.EditNameActivity;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

public class PhoneContactAdapter extends BaseAdapter {
    Activity context;
    private List<CellPhoneContact> mData;
    /**
     * View type ids returned by getItemViewType and checked in getView.
     */
    public final int TIP_TYPE = 0;
    public final int CONTENT_TYPE = 1;
    /**
     * When true, the row count gains one header row at position 0.
     */
    public boolean showTipView;

    @Inject
    public PhoneContactAdapter(final Activity context) {
        this.context = context;
    }

    public void setmData(List<CellPhoneContact> mData) {
        this.mData = mData;
    }

    public void setShowTipView(boolean showTipView) {
        this.showTipView = showTipView;
    }

    /**
     * Example: three contacts with the header give 4 rows, without it 3. A null list gives 1 row
     * with the header and 0 without.
     */
    @Override
    public int getCount() {
        if (showTipView) {
            return mData == null ? 1 : (mData.size() + 1);
        } else {
            return mData == null ? 0 : mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (showTipView) {
            // Example: with the header on, position 2 is a content row and getView renders contact
            // index 1.
            return position == 0 ? TIP_TYPE : CONTENT_TYPE;
        } else {
            return CONTENT_TYPE;
        }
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
        // The header shift is applied here: with the header on, position 3 becomes contact index 2
        // in updateViewContent.
        if (showTipView) {
            if (getItemViewType(position) == TIP_TYPE) {
                return updateTipView(position, convertView, parent);
            } else {
                return updateViewContent(position - 1, convertView, parent);
            }
        } else {
            return updateViewContent(position, convertView, parent);
        }
    }

    public View updateTipView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on each call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_contact, parent, false);
        TipViewHolder viewHolder = new TipViewHolder(view);
        // The header shows the cotact_friend string in the default gray text colour.
        viewHolder.catalog.setText(context.getString(R.string.cotact_friend));
        viewHolder.catalog.setTextColor(ContextCompat.getColor(context, R.color.text_default_gray));
        return view;
    }

    static class TipViewHolder {
        @Bind(R.id.catalog)
        TextView catalog;

        TipViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public View updateViewContent(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_contact, parent, false);
        ViewHolder holder = new ViewHolder(view);

        CellPhoneContact contact = mData.get(position);
        holder.contact = contact;
        holder.nameView.setText(contact.getUserNickName());
        holder.avatarView.setImageURI(Uri.parse(BeanUtils.getInstance().getPhoneContactAvatar(contact)));
        // Add state "0" shows the be_friend label on white, and "1" shows already_send on the deep
        // background. Any other value, including null or empty, shows the add label, the only
        // label onClick acts on.
        if (contact.getUserAddState() != null && !"".equals(contact.getUserAddState()) && "0".equals(contact.getUserAddState())) {
            holder.itemActionView.setBackgroundResource(R.color.white);
            holder.itemActionView.setTextColor(ContextCompat.getColor(context, R.color.text_default_gray));
            holder.itemActionView.setText(context.getString(R.string.be_friend));
        } else if (contact.getUserAddState() != null && !"".equals(contact.getUserAddState()) && "1".equals(contact.getUserAddState())) {
            holder.itemActionView.setText(context.getString(R.string.already_send));
            holder.itemActionView.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.itemActionView.setBackgroundResource(R.drawable.shape_rec_cor_deep);
        } else {
            holder.itemActionView.setText(context.getString(R.string.add));
            holder.itemActionView.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.itemActionView.setBackgroundResource(R.drawable.shape_cornor_default_action_rec);
        }

        // The action button is made visible in every state.
        holder.itemActionView.setVisibility(View.VISIBLE);
        // When the phone-book name is non-empty it is formatted into the appen_phone_contact
        // string. Otherwise the detail view keeps the layout's text, and it is still made visible
        // just below.
        if (contact.getName() != null && !"".equals(contact.getName())) {
            holder.detailView.setText(String.format(context.getString(R.string.appen_phone_contact), contact.getName()));
            holder.detailView.setVisibility(View.VISIBLE);
        }
        holder.detailView.setVisibility(View.VISIBLE);


        return view;
    }

    class ViewHolder {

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
         * The contact rendered in this row; onClick reads its user id and chat name.
         */
        CellPhoneContact contact;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.item_action_view)
        public void onClick(View v) {
            // The check compares the displayed label with the add string, so only contacts in the
            // third add state open EditNameActivity. The intent carries mode 5 under INTENT_DIF,
            // plus the contact's user id and chat name.
            if (itemActionView.getText().toString().trim().equals(context.getString(R.string.add))) {
                Intent intent = new Intent(context, EditNameActivity.class);
                intent.putExtra(Constants.INTENT_DIF, 5);
                intent.putExtra(Constants.INTENT_ID, contact.getUserId());
                intent.putExtra(Constants.INTENT_CHATUSERNAME, contact.getEchatName());
                context.startActivity(intent);
            }
        }
    }
}
