/*
 * Callback with doAction for confirm paths and cancelAction for declined ones.
 */
package com.dorromex.nearfriend.dialog;

public interface OnActionListener {
    void doAction();

    void cancelAction();
}
