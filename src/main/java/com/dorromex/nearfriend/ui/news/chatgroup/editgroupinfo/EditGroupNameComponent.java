/*
 * Dagger component that injects EditGroupNameActivity, scoped per activity. It draws dependencies
 * from the application component and ActivityModule.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EditGroupNameComponent {
    void inject(EditGroupNameActivity activity);
}
