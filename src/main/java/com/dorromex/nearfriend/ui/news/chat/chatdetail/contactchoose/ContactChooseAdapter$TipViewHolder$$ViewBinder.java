/*
 * Binds a TipViewHolder's catalog TextView from R.id.catalog on bind, failing if the view is
 * missing, and nulls it on unbind.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class ContactChooseAdapter$TipViewHolder$$ViewBinder<T extends ContactChooseAdapter.TipViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
        target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    }

    @Override
    public void unbind(T target) {
        target.catalog = null;
    }
}
