/*
 * A Dagger component, scoped per activity, that builds on ApplicationComponent and ActivityModule
 * to fill GroupPickContactsActivity's injected fields.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface GroupPickComponent {
    void inject(GroupPickContactsActivity activity);
}
