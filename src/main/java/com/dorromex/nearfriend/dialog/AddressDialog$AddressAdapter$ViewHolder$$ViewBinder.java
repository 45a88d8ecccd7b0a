/*
 * Binds and clears the two views of an AddressDialog list-row holder. bind() finds item_code and
 * choose_img in the source through the ButterKnife finder, requires both to exist and casts them
 * into itemCode and chooseImg. unbind() sets both fields back to null.
 */
package com.dorromex.nearfriend.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;

public class AddressDialog$AddressAdapter$ViewHolder$$ViewBinder<T extends AddressDialog.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_code, "field 'itemCode'");
    target.itemCode = finder.castView(view, R.id.item_code, "field 'itemCode'");
    view = finder.findRequiredView(source, R.id.choose_img, "field 'chooseImg'");
    target.chooseImg = finder.castView(view, R.id.choose_img, "field 'chooseImg'");
  }

  @Override public void unbind(T target) {
    target.itemCode = null;
    target.chooseImg = null;
  }
}
