/*
 * Dagger component scoped per activity that builds ChatActivity's dependencies from
 * ApplicationComponent and ActivityModule; initInjector uses it to inject mPresenter.
 */
package com.dorromex.nearfriend.ui.news.chat;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ChatComponent {
    void inject(ChatActivity chatActivity);
}
