/*
 * Binds the five views of a group list row into a GroupAdapter.ViewHolder by id, and clears them
 * again. bind looks up each view with findRequiredView, which throws if the id is missing from the
 * row, and then casts it to the field's type. unbind nulls the same five fields so the holder no
 * longer holds the row's views.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class GroupAdapter$ViewHolder$$ViewBinder<T extends GroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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

    /**
     * Clears the same fields that bind sets, so a field added to bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.nameView = null;
        target.detailView = null;
        target.itemActionView = null;
        target.groupItem = null;
    }
}
