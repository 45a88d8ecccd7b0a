/*
 * Adds nothing to its parent; it is a separately injectable type with the same constructor and
 * inherited behaviour.
 */
package com.dorromex.nearfriend.ui.found.friendgroup;

import android.app.Activity;

import javax.inject.Inject;

/**
 * 单张图片的图片格，同 PhotoAdapter
 */
public class PhotoSignAdapter extends PhotoAdapter {

    @Inject
    public PhotoSignAdapter(Activity activity) {
        super(activity);
    }
}
