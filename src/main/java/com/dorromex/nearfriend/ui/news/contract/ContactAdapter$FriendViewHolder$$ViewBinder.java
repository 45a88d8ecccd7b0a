/*
 * Connects a ContactAdapter.FriendViewHolder to the views of one friend row. bind looks up each
 * required view by its resource id, casts it to the holder field's type and stores it there, and
 * unbind clears the same eight fields. findRequiredView fails with the quoted field description
 * when a view is absent, so the row layout must contain every id listed here. Only group_content
 * and tv_delete get a click listener, and both forward to the holder's single onClick, which tells
 * the two apart by view id.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorromex.nearfriend.R;

public class ContactAdapter$FriendViewHolder$$ViewBinder<T extends ContactAdapter.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ln_contacts_logo, "field 'lnContactsLogo'");
    target.lnContactsLogo = finder.castView(view, R.id.ln_contacts_logo, "field 'lnContactsLogo'");
    view = finder.findRequiredView(source, R.id.ln_contacts_name, "field 'lnContactsName'");
    target.lnContactsName = finder.castView(view, R.id.ln_contacts_name, "field 'lnContactsName'");
    view = finder.findRequiredView(source, R.id.ln_contacts_nickname, "field 'lnContactsNickname'");
    target.lnContactsNickname = finder.castView(view, R.id.ln_contacts_nickname, "field 'lnContactsNickname'");
    view = finder.findRequiredView(source, R.id.action_do, "field 'actionDo'");
    target.actionDo = finder.castView(view, R.id.action_do, "field 'actionDo'");
    view = finder.findRequiredView(source, R.id.ln_contacts_adapter_lin, "field 'lnContactsAdapterLin'");
    target.lnContactsAdapterLin = finder.castView(view, R.id.ln_contacts_adapter_lin, "field 'lnContactsAdapterLin'");
    view = finder.findRequiredView(source, R.id.group_content, "field 'groupContent' and method 'onClick'");
    target.groupContent = finder.castView(view, R.id.group_content, "field 'groupContent'");
    // DebouncingOnClickListener filters out repeated clicks before calling doClick, so a fast
    // double tap on the row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'groupItem'");
    target.groupItem = finder.castView(view, R.id.group_item, "field 'groupItem'");
  }

  /**
   * Reverses bind by nulling every field it set; the click listeners added in bind stay attached
   * to their views.
   */
  @Override public void unbind(T target) {
    target.lnContactsLogo = null;
    target.lnContactsName = null;
    target.lnContactsNickname = null;
    target.actionDo = null;
    target.lnContactsAdapterLin = null;
    target.groupContent = null;
    target.tvDelete = null;
    target.groupItem = null;
  }
}
