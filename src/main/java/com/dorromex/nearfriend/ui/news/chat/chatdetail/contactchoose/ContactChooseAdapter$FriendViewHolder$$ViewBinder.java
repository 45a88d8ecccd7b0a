/*
 * Binds the five views of a friend row to a FriendViewHolder, and clears them again. bind looks
 * each id up in source and casts it to the field's type. unbind nulls every field so the holder no
 * longer keeps the row's views.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class ContactChooseAdapter$FriendViewHolder$$ViewBinder<T extends ContactChooseAdapter.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails on a missing id, and the quoted field name is used in that error
        // message.
        view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.detail_view, "field 'detailView'");
        target.detailView = finder.castView(view, R.id.detail_view, "field 'detailView'");
        view = finder.findRequiredView(source, R.id.item_action_view, "field 'itemActionView'");
        target.itemActionView = finder.castView(view, R.id.item_action_view, "field 'itemActionView'");
        view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
        target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
    }

    @Override
    public void unbind(T target) {
        // All five fields set in bind are cleared here, in the same order.
        target.avatarView = null;
        target.nameView = null;
        target.detailView = null;
        target.itemActionView = null;
        target.groupItem = null;
    }
}
