/*
 * Dagger component with activity scope that draws on ApplicationComponent and ActivityModule;
 * inject fills the activity's @Inject fields, here mPresenter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EditRealInfoComponent {


    void inject(EditRealInfoActivity activity);
}
