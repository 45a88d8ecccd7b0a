/*
 * Declares the QR-code screen's injection entry point. It depends on ApplicationComponent for
 * HomeApi, Context and MeApi, and @PerActivity is the scope its scoped presenter binding lives in.
 */
package com.dorromex.nearfriend.ui.me.dimencode;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * 二维码
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface DimenCodeComponent {
    void inject(DimenCodeActivity activity);
}
