/*
 * Activity-scoped injection component for the splash screen, built from ApplicationComponent and
 * ActivityModule. inject() supplies SplashActivity's presenter field from initInjector.
 */
package com.dorromex.nearfriend.ui.login.splash;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
