/*
 * ButterKnife binder for one row holder of EditAddressAdapter. It finds the header label,
 * selection icon, name label and row layout in the row view and stores them on the holder. Only
 * the selection icon gets a click listener, and it calls the holder's onClick.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editcountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class EditAddressAdapter$ViewHolder$$ViewBinder<T extends com.dorromex.nearfriend.ui.me.editInfo.editcountry.EditAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = (TextView) finder.castView(view, R.id.catalog, "field 'catalog'");
    // This id must be present in the row layout, or findRequiredView throws. The debouncing
    // listener drops repeat taps until the current one has been handled.
    view = (View) finder.findRequiredView(source, R.id.choose_statue, "field 'chooseStatue' and method 'onClick'");
    target.chooseStatue = (ImageView) finder.castView(view, R.id.choose_statue, "field 'chooseStatue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ln_contacts_name, "field 'lnContactsName'");
    target.lnContactsName = (TextView) finder.castView(view, R.id.ln_contacts_name, "field 'lnContactsName'");
    view = (View) finder.findRequiredView(source, R.id.ln_contacts_adapter_lin, "field 'lnContactsAdapterLin'");
    target.lnContactsAdapterLin = (LinearLayout) finder.castView(view, R.id.ln_contacts_adapter_lin, "field 'lnContactsAdapterLin'");
  }

  /**
   * Clears the four bound fields. The holder's countryEntity is left as is.
   */
  @Override public void unbind(T target) {
    target.catalog = null;
    target.chooseStatue = null;
    target.lnContactsName = null;
    target.lnContactsAdapterLin = null;
  }
}
