/*
 * Dagger component scoped per activity that depends on ApplicationComponent and ActivityModule,
 * and whose inject fills RegistInfoActivity's presenter and other @Inject fields.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface RegistInfoComponent {
    void inject(RegistInfoActivity activity);
}
