/*
 * Dagger component for the name-editing screen that injects EditNameActivity with bindings from
 * ApplicationComponent and ActivityModule, in per-activity scope.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editname;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * 修改名字
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface EditNameComponent {
    void inject(EditNameActivity activity);


}
