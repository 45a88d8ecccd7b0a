/*
 * Dagger component scoped per activity, fed by ApplicationComponent and ActivityModule. Its
 * generated DaggerCheckCodeComponent fills CheckCodeActivity's injected presenter.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface CheckCodeComponent {
    void inject(CheckCodeActivity activity);
}
