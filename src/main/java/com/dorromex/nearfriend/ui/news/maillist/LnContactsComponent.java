/*
 * Activity-scoped Dagger component built on ApplicationComponent and ActivityModule;
 * LnContactsActivity.initInjector injects itself through it.
 */
package com.dorromex.nearfriend.ui.news.maillist;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface LnContactsComponent {
    void inject(LnContactsActivity activity);
}
