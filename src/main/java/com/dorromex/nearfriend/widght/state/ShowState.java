/*
 * Contract for showing and hiding a fragment view, with an immediate flag and settable in and out
 * animations.
 */
package com.dorromex.nearfriend.widght.state;

import android.view.View;
import android.view.animation.Animation;

public interface ShowState {
    void show(boolean isImmediately);

    void dismiss(boolean isImmediately);

    void setFragmentView(View fragmentView);

    void setAnimIn(Animation animIn);

    void setAnimOut(Animation animOut);
}
