/*
 * Dagger component for the job-editing screen that injects EditJobActivity with bindings from
 * ApplicationComponent and ActivityModule, in per-activity scope.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editjob;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * 换工作
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EditJobComponent {
    void inject(EditJobActivity activity);
}
