/*
 * Dagger component that injects AccountActivity, with activity scope, using the application
 * component and ActivityModule as sources.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface AccountComponent {
    void inject(AccountActivity activity);
}
