/*
 * Callback that delivers a single string result through getString.
 */
package com.dorromex.nearfriend.dialog;

public interface OngetTimesLinstener {
    void getString(String string);
}
