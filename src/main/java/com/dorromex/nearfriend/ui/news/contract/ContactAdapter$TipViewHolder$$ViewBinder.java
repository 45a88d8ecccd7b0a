/*
 * Finds the catalog text view of a section header row and stores it in TipViewHolder.catalog,
 * failing if the layout lacks that id; unbind clears the field again.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class ContactAdapter$TipViewHolder$$ViewBinder<T extends ContactAdapter.TipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
  }

  @Override public void unbind(T target) {
    target.catalog = null;
  }
}
