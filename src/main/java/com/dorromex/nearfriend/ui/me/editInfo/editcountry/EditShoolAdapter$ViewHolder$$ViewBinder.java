/*
 * Connects each school row's views to the fields of EditShoolAdapter.ViewHolder and routes taps on
 * the choice icon to the holder's onClick. bind must run before the holder's fields are read, and
 * unbind clears them again.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class EditShoolAdapter$ViewHolder$$ViewBinder<T extends EditShoolAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the row
    // layout, so every id bound here must exist in the inflated row.
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    view = finder.findRequiredView(source, R.id.choose_statue, "field 'chooseStatue' and method 'onClick'");
    target.chooseStatue = finder.castView(view, R.id.choose_statue, "field 'chooseStatue'");
    // The debouncing listener ignores taps that arrive too close together, so a quick double tap
    // on the icon calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_contacts_name, "field 'lnContactsName'");
    target.lnContactsName = finder.castView(view, R.id.ln_contacts_name, "field 'lnContactsName'");
    view = finder.findRequiredView(source, R.id.ln_contacts_adapter_lin, "field 'lnContactsAdapterLin'");
    target.lnContactsAdapterLin = finder.castView(view, R.id.ln_contacts_adapter_lin, "field 'lnContactsAdapterLin'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.catalog = null;
    target.chooseStatue = null;
    target.lnContactsName = null;
    target.lnContactsAdapterLin = null;
  }
}
