/*
 * Dagger component for the chat detail screen, scoped per activity. It draws bindings from
 * ApplicationComponent and ActivityModule and injects ChatDetailActivity.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ChatDetailComponent {
    void inject(ChatDetailActivity chatDetailActivity);
}
