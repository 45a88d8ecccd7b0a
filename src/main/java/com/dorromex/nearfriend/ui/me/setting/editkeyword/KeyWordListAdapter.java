/*
 * ListView adapter for the keyword list; each row shows an entry's message and a delete icon.
 * Tapping the icon opens a CenterActionDialog. Confirming removes that entry from the list given
 * to setData and writes the remaining list to ACache under "jinyoukeywords", the key
 * KeyWordListPresenter.getDatas reads. It then refreshes the rows and makes KeyWordListActivity's
 * add control visible again.
 */
package com.dorromex.nearfriend.ui.me.setting.editkeyword;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.dialog.CenterActionDialog;
import com.dorromex.nearfriend.entity.KeyWoreEntity;
import com.dorromex.nearfriend.utils.ACache;

import java.io.Serializable;
import java.util.List;

public class KeyWordListAdapter extends BaseAdapter {

    /**
     * Stored by reference, not copied, so deletions made here also change the caller's list.
     */
    private List<KeyWoreEntity> mData;
    /**
     * Must be a KeyWordListActivity, because sureAction casts it to reach tvAdd.
     */
    private Activity mContext;



    public KeyWordListAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<KeyWoreEntity> data) {
        // Does not call notifyDataSetChanged, so after new data is set the caller must call it for
        // the rows to refresh.
        mData = data;
    }

    @Override
    public int getCount() {
        // Null data counts as an empty list, so the ListView can show this adapter before setData
        // is called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row reuses the ViewHolder stored in its tag, which skips inflation and the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_keyword, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_tv);
            holder.imgRight = (ImageView) convertView.findViewById(R.id.item_delete);
            holder.itemGroup = (ViewGroup) convertView.findViewById(R.id.item_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final KeyWoreEntity bean = mData.get(position);
        holder.tvName.setText(bean.getMessage());
        // The listener is set again on every bind, so a recycled row deletes the entry it
        // currently shows and not the one it was first created for.
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogToDelete(bean);
            }
        });

        return convertView;
    }

    public void showDialogToDelete(final KeyWoreEntity entity) {
        CenterActionDialog dialog = new CenterActionDialog(mContext);
        dialog.setActionString("确定要删除该关键词吗?", mContext.getString(R.string.pickerview_submit), mContext.getString(R.string.pickerview_cancel));
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                // List.remove(Object) matches with equals, so when entries are duplicated only the
                // first equal one is removed.
                mData.remove(entity);
                // The cast requires the list's runtime type to implement Serializable, for example
                // an ArrayList, for the cache write to work.
                ACache.get(mContext).put("jinyoukeywords", (Serializable) mData);
                notifyDataSetChanged();
                ((KeyWordListActivity) mContext).tvAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }

    private static class ViewHolder {
        TextView tvName;
        ImageView imgRight;
        ViewGroup itemGroup;
    }
}
