/*
 * Lets Dagger construct the shared dynamic-list PhotoAdapter for this package by adding an
 * injectable constructor that forwards the Activity.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import android.app.Activity;

import javax.inject.Inject;

/**
 * 图片九宫格，点击看大图（同动态列表的图片格）
 */
public class PhotoAdapter extends com.dorromex.nearfriend.ui.dynamic.PhotoAdapter {

    @Inject
    public PhotoAdapter(Activity activity) {
        super(activity);
    }
}
