/*
 * Dagger component scoped to one activity. It builds its graph from ApplicationComponent and
 * ActivityModule and injects NyWithDrawActivity.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MyWithDrawComponent {
    void inject(NyWithDrawActivity activity);
}
