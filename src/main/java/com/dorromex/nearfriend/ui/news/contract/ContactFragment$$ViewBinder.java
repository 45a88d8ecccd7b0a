/*
 * Puts the contact screen's views into the fragment's fields. bind looks up five views by resource
 * id in the given source, casts each one to its field's type and assigns it. unbind clears the
 * same five fields. The fragment calls these through ButterKnife.bind in initUI and
 * ButterKnife.unbind in onDestroy, so the fields are usable only between those two calls.
 */
package com.dorromex.nearfriend.ui.news.contract;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.View.SideBar;

public class ContactFragment$$ViewBinder<T extends com.dorromex.nearfriend.ui.news.contract.ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found, so every
    // id bound here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, R.id.dialog, "field 'dialog'");
    view = (View) finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = (View) finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = (FrameLayout) finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = (View) finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = (ImageView) finder.castView(view, R.id.no_data, "field 'noData'");
  }

  /**
   * Setting the fields to null lets the old view tree be released while the fragment object lives
   * on.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.dialog = null;
    target.sidrbar = null;
    target.contentContainer = null;
    target.noData = null;
  }
}
