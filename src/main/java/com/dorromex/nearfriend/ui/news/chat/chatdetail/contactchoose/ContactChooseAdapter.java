/*
 * Supplies list rows for a chooser of friends, and lets the list jump to the first friend under a
 * given letter. setData hands in the list. getView inflates or reuses a row, binds a
 * FriendViewHolder to it and fills in name, signature and a circular avatar loaded with Glide. The
 * SectionIndexer methods compare each friend's sort letters with a section given as a character
 * code.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.utils.BeanUtils;

import java.util.List;

import javax.inject.Inject;

public class ContactChooseAdapter extends BaseAdapter implements SectionIndexer {

    public final static int TIP = 0;
    public final static int CONTENT = 1;
    /**
     * Null until setData is called, and getCount then reports 0 rows.
     */
    private List<FriendEntity> mData;
    private Activity mContext;

    @Inject
    public ContactChooseAdapter(Activity context) {
        mContext = context;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        FriendViewHolder viewHolder = null;
        if (view == null) {
            view  = LayoutInflater.from(mContext).inflate(R.layout.adapter_group_element, viewGroup, false);
            viewHolder = new FriendViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FriendViewHolder) view.getTag();
        }
        FriendEntity friendEntity = mData.get(i);

        // The holder records which position and friend it currently shows, so later handling of
        // the row can read them.
        viewHolder.position = i;

        if (friendEntity != null) {
            viewHolder.friendEntity = friendEntity;

            viewHolder.nameView.setText(BeanUtils.getInstance().getFriendName(friendEntity));

            initAvatarView(BeanUtils.getInstance().getFriendAvatar(friendEntity), viewHolder.avatarView);
            viewHolder.detailView.setText(friendEntity.getUser_signature());
            // The action view is hidden on every row this adapter draws.
            viewHolder.itemActionView.setVisibility(View.GONE);

        }
        return view;
    }


    /**
     * Loads the image as a bitmap, center-cropped, and shows R.mipmap.none if loading fails. The
     * overridden setResource wraps the bitmap in a RoundedBitmapDrawable set to circular before it
     * is shown.
     */
    public void initAvatarView(String avaterString, final ImageView imageView) {
        Glide.with(mContext)
                .load(avaterString)
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.none)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Keeps the caller's list reference and does not itself refresh the list view.
     */
    public void setData(List<FriendEntity> friends) {
        mData = friends;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, without changing its case. A friend
        // sorted under "A" gives 65, and one under "a" gives 97.
        return mData.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose upper-cased first sort letter equals
        // section. For sort letters ["A","b","B"] and section 66 ('B'), it returns 1. It returns
        // -1 when no friend matches, and an empty sort string throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static class TipViewHolder {
        @Bind(R.id.catalog)
        TextView catalog;

        TipViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Non-static, so each holder is tied to its adapter instance. ButterKnife fills the annotated
     * views from the row in the constructor.
     */
    class FriendViewHolder {
        @Bind(R.id.avatar_view)
        ImageView avatarView;
        @Bind(R.id.name_view)
        TextView nameView;
        @Bind(R.id.detail_view)
        TextView detailView;
        @Bind(R.id.item_action_view)
        TextView itemActionView;
        @Bind(R.id.group_item)
        LinearLayout groupItem;
        FriendEntity friendE;

        FriendEntity friendEntity;
        int position;
        FriendViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


}
