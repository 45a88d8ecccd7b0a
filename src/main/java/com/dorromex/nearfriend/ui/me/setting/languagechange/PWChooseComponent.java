/*
 * Dagger component with per-activity scope that takes bindings from ApplicationComponent and
 * ActivityModule and injects PWChooseActivity's fields, including its presenter.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface PWChooseComponent {
    void inject(PWChooseActivity activity);
}
