/*
 * Dagger component that fills ShowPhoneActivity's injected fields from ActivityModule and the
 * bindings ApplicationComponent exposes; ShowPhoneActivity builds it in initInjector.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ShowPhoneComponent {

    void inject(ShowPhoneActivity showPhoneActivity);
}
