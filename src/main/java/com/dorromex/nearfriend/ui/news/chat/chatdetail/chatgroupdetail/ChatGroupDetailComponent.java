/*
 * Dagger component in the PerActivity scope that draws bindings from ApplicationComponent and
 * ActivityModule and fills ChatGroupDetailActivity's injected fields through inject.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.chatgroupdetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface ChatGroupDetailComponent {
    void inject(ChatGroupDetailActivity activity);
}
