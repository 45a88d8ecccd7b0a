/*
 * Binds ShowPhoneActivity's view fields and click handling through ButterKnife. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target, and
 * unbind clears those same fields. The back text and the quit button both send clicks to the
 * activity's single onClick, which tells them apart by view id.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class ShowPhoneActivity$$ViewBinder<T extends ShowPhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only feeds the error ButterKnife raises when the id is missing
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_recommendcode, "field 'tvRecommendcode'");
        target.tvRecommendcode = (TextView) finder.castView(view, R.id.tv_recommendcode, "field 'tvRecommendcode'");
        view = (View) finder.findRequiredView(source, R.id.group_recommend, "field 'groupRecommend'");
        target.groupRecommend = (LinearLayout) finder.castView(view, R.id.group_recommend, "field 'groupRecommend'");
        view = (View) finder.findRequiredView(source, R.id.quit_button, "field 'quitButton' and method 'onClick'");
        target.quitButton = (Button) finder.castView(view, R.id.quit_button, "field 'quitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // ShowPhoneActivity reaches this through ButterKnife.unbind in onDestroy, so the destroyed
        // activity no longer holds references to its views.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvRecommendcode = null;
        target.groupRecommend = null;
        target.quitButton = null;
    }
}
