/*
 * Dagger component scoped per activity that takes its bindings from ApplicationComponent and
 * ActivityModule and injects the edit-sign screen's activity.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editsign;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EditSignComponent {
    void inject(EditSignActivity editSignActivity);
}
