/*
 * Binds the withdraw screen's views to NyWithDrawActivity's fields and sends clicks on the back
 * label, the action label and both payment rows to the activity's onClick. bind looks up each view
 * by resource id in source, casts it to its field's type and stores it on the target, and unbind
 * later clears those same fields. bind must run before any code reads the fields, and after unbind
 * they are all null again.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorromex.nearfriend.R;

public class NyWithDrawActivity$$ViewBinder<T extends com.dorromex.nearfriend.ui.me.withdraw.NyWithDrawActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is required: if an id is missing from source, findRequiredView fails with
     * the given description string, so bind stops and the fields after the missing one stay unset.
     * The view local is reused for each id, so each listener is attached right after its cast,
     * while view still refers to that widget.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // DebouncingOnClickListener drops a click that comes in quick succession after another, so
        // a double tap on back or on a payment row reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_action, "field 'imgAction'");
        target.imgAction = finder.castView(view, R.id.img_action, "field 'imgAction'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // divView is declared as a plain View, so it needs no castView step.
        view = finder.findRequiredView(source, R.id.div_view, "field 'divView'");
        target.divView = view;
        view = finder.findRequiredView(source, R.id.img_wechat_pay, "field 'imgWechatPay'");
        target.imgWechatPay = finder.castView(view, R.id.img_wechat_pay, "field 'imgWechatPay'");
        view = finder.findRequiredView(source, R.id.tv_wechatpay, "field 'tvWechatpay'");
        target.tvWechatpay = finder.castView(view, R.id.tv_wechatpay, "field 'tvWechatpay'");
        view = finder.findRequiredView(source, R.id.remark_wechatpay, "field 'remarkWechatpay'");
        target.remarkWechatpay = finder.castView(view, R.id.remark_wechatpay, "field 'remarkWechatpay'");
        // The listener sits on the row container itself, so target.onClick receives the row view
        // and switches on group_wechatpay or group_alipay.
        view = finder.findRequiredView(source, R.id.group_wechatpay, "field 'groupWechatpay' and method 'onClick'");
        target.groupWechatpay = finder.castView(view, R.id.group_wechatpay, "field 'groupWechatpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay'");
        target.imgAlipay = finder.castView(view, R.id.img_alipay, "field 'imgAlipay'");
        view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
        target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
        view = finder.findRequiredView(source, R.id.remark_alipay, "field 'remarkAlipay'");
        target.remarkAlipay = finder.castView(view, R.id.remark_alipay, "field 'remarkAlipay'");
        view = finder.findRequiredView(source, R.id.group_alipay, "field 'groupAlipay' and method 'onClick'");
        target.groupAlipay = finder.castView(view, R.id.group_alipay, "field 'groupAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity switches groupPay, recyclerview and the empty-state views between visible
        // and gone, so each must exist in the layout whatever the screen mode.
        view = finder.findRequiredView(source, R.id.group_pay, "field 'groupPay'");
        target.groupPay = finder.castView(view, R.id.group_pay, "field 'groupPay'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
        target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
        view = finder.findRequiredView(source, R.id.tip_empty, "field 'tipEmpty'");
        target.tipEmpty = finder.castView(view, R.id.tip_empty, "field 'tipEmpty'");
        view = finder.findRequiredView(source, R.id.group_empty, "field 'groupEmpty'");
        target.groupEmpty = finder.castView(view, R.id.group_empty, "field 'groupEmpty'");
    }

    /**
     * Clears exactly the nineteen fields that bind assigns, so the activity no longer holds the
     * inflated views; the injected presenter and adapter are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.tvAction = null;
        target.imgAction = null;
        target.submit = null;
        target.divView = null;
        target.imgWechatPay = null;
        target.tvWechatpay = null;
        target.remarkWechatpay = null;
        target.groupWechatpay = null;
        target.imgAlipay = null;
        target.tvAlipay = null;
        target.remarkAlipay = null;
        target.groupAlipay = null;
        target.groupPay = null;
        target.recyclerview = null;
        target.imgEmpty = null;
        target.tipEmpty = null;
        target.groupEmpty = null;
    }
}
