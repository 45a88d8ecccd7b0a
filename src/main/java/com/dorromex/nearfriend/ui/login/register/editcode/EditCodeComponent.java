/*
 * Dagger component for the verification-code screen: scoped per activity, it draws on
 * ApplicationComponent and ActivityModule, and inject fills the activity's @Inject fields,
 * including its presenter.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * Description：通过Component将ActivityModule和注入目标类或者ApplicationComponent连接起来
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EditCodeComponent {
    void inject(EditCodeActivity activity);
}
