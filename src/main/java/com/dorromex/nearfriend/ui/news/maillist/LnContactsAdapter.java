/*
 * Backs a list of phone contacts. Each row shows a name and a phone number, and an action button
 * asks the hosting activity's presenter to send an invitation to that number. Data is swapped in
 * with setData, which does not notify the list, so callers must trigger a refresh after setting.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.utils.ToastUtil;

import java.util.List;

/**
 * 还没注册的手机联系人，点“邀请”发短信
 */
public class LnContactsAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Stored by reference. Until setData is called it is null, and getCount reports 0.
     */
    private List<CellPhoneContact> mData;

    public LnContactsAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<CellPhoneContact> data) {
        mData = data;
    }

    @Override
    public int getCount() {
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
        // A recycled row is reused when one is given; only a null convertView inflates a new
        // layout. Because of that, every per-row value below must be set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_contact, parent, false);
        }
        final CellPhoneContact contact = mData.get(position);
        ((TextView) convertView.findViewById(R.id.name_view)).setText(contact.getName());
        ((TextView) convertView.findViewById(R.id.detail_view)).setText(contact.getPhone());
        TextView actionView = (TextView) convertView.findViewById(R.id.item_action_view);
        actionView.setText("邀请");
        // A new listener is attached on every bind, replacing the previous contact's listener, so
        // a recycled row always invites the contact it now shows.
        actionView.setOnClickListener(new View.OnClickListener() {
            // Spaces are stripped from the stored phone before it goes to the presenter; for
            // example, "123 456 7890" becomes "1234567890". The cast requires this adapter to be
            // hosted by LnContactsActivity.
            @Override
            public void onClick(View v) {
                ((LnContactsActivity) mActivity).mPresenter.invitation(contact.getPhone().replace(" ", ""));
            }
        });
        return convertView;
    }
}
