/*
 * Dagger component for the old-password check screen, scoped per activity, taking application-wide
 * bindings from ApplicationComponent and activity bindings from ActivityModule.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkoldpw;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface CheckOldPWComponent {

    void inject(CheckOldPWActivity checkOldPWActivity);
}
