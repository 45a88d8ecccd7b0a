/*
 * Wires GroupFragment's views and listeners from its layout. bind finds the list, the search icon,
 * the name field and the cancel text by id. It attaches a TextWatcher that calls the fragment's
 * onTextChanged after each edit, and a DebouncingOnClickListener on the cancel view that calls
 * onClick. unbind nulls the four fields and leaves the listeners on the views.
 */
package com.dorromex.nearfriend.ui.news.contract.groupfriend;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onTextChanged'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        ((TextView) view).addTextChangedListener(
                new TextWatcher() {
                    // Only the after-change callback forwards to the fragment, so the search
                    // filter runs on the final text of each edit; the other two callbacks do
                    // nothing.
                    public void afterTextChanged(Editable s) {
                        target.onTextChanged();
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
        view = finder.findRequiredView(source, R.id.cancle_view, "field 'cancleView' and method 'onClick'");
        target.cancleView = finder.castView(view, R.id.cancle_view, "field 'cancleView'");
        // Debouncing ignores further clicks until the current one has been handled, so fast
        // repeated taps do not each call onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.searchView = null;
        target.editName = null;
        target.cancleView = null;
    }
}
