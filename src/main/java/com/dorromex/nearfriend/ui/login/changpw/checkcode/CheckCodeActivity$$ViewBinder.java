/*
 * Connects the views of the check-code screen to the fields of CheckCodeActivity and routes clicks
 * on four of them to its single onClick method. bind looks up each view by id in the source, casts
 * it to the field's type and stores it in the target. unbind sets the same seven fields back to
 * null. bind must run before the activity touches any bound field.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.customviews.edit_view.ClearEditView;

public class CheckCodeActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.login.changpw.checkcode.CheckCodeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id. A layout missing any of the seven
        // views therefore fails here at bind time, not later with a null field.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener drops clicks that come too quickly after one another. It then
        // passes the view to target.onClick, which tells the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and both edit fields get no listener; the activity only reads or sets their
        // text.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.tv_action_get_check_code, "field 'tvActionGetCheckCode' and method 'onClick'");
        target.tvActionGetCheckCode = finder.castView(view, R.id.tv_action_get_check_code, "field 'tvActionGetCheckCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
        target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_email_check, "field 'tvEmailCheck' and method 'onClick'");
        target.tvEmailCheck = finder.castView(view, R.id.tv_email_check, "field 'tvEmailCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.tvBack = null;
        target.tvTitle = null;
        target.editPhone = null;
        target.editCode = null;
        target.tvActionGetCheckCode = null;
        target.btnAction = null;
        target.tvEmailCheck = null;
    }
}
