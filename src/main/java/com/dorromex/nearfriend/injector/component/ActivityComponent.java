/*
 * PerActivity-scoped Dagger component that reads the bindings exposed by ApplicationComponent,
 * adds ActivityModule, and exposes the Activity it was built for.
 */
package com.dorromex.nearfriend.injector.component;

import android.app.Activity;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface ActivityComponent {
    Activity getActivity();

}
