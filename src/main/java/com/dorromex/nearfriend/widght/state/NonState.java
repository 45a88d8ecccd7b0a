/*
 * A ShowState that does nothing: every show, dismiss and setter call is ignored, for cases where
 * showing and hiding should have no effect.
 */
package com.dorromex.nearfriend.widght.state;

import android.view.View;
import android.view.animation.Animation;

public class NonState implements ShowState {

    @Override
    public void show(boolean isImmediately) {

    }

    @Override
    public void dismiss(boolean isImmediately) {

    }

    @Override
    public void setFragmentView(View fragmentView) {

    }

    @Override
    public void setAnimIn(Animation animIn) {

    }

    @Override
    public void setAnimOut(Animation animOut) {

    }
}
