/*
 * Binds the catalog TextView of the tip header holder by resource id; a layout without that id
 * fails with the given field description. unbind clears the reference again.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class PhoneContactAdapter$TipViewHolder$$ViewBinder<T extends PhoneContactAdapter.TipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {  
    View view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");;
  }

  @Override
  public void unbind(T target) {  
    target.catalog = null;
  }
}
