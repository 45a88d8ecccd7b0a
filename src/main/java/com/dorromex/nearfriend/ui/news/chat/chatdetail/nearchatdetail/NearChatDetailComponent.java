/*
 * Dagger component with a per-activity scope. It draws on ApplicationComponent and ActivityModule
 * and has one method that injects the chat settings activity.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.nearchatdetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface NearChatDetailComponent {
    void inject(NearChatDetailActivity nearChatGroupDetailActivity);
}
