/*
 * Dagger component scoped to one activity that takes its bindings from ApplicationComponent and
 * ActivityModule and fills the injected fields of a NearChatActivity.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface NearChatComponent {

    void inject(NearChatActivity view);
}
