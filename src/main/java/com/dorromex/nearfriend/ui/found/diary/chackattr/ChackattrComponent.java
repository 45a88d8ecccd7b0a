/*
 * Dagger component that injects ChackattrActivity at @PerActivity scope, using bindings from
 * ApplicationComponent and ActivityModule.
 */
package com.dorromex.nearfriend.ui.found.diary.chackattr;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ChackattrComponent {
    void inject(ChackattrActivity activity);
}
