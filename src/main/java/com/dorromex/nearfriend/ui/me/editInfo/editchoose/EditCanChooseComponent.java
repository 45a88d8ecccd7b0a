/*
 * Dagger component scoped per activity. It takes its bindings from the ApplicationComponent and
 * ActivityModule and fills the activity's @Inject fields, such as its presenter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EditCanChooseComponent {

    void inject(EditCanChooseActivity editCanChooseActivity);

}
