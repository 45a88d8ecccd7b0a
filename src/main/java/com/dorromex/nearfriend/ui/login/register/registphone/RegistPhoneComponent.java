/*
 * Activity-scoped injection component for the password step. It draws on ApplicationComponent and
 * ActivityModule, and inject() fills RegistPhoneActivity's presenter field from initInjector.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface RegistPhoneComponent {

    void inject(RegistPhoneActivity registPhoneActivity);
}
