/*
 * Activity-scoped Dagger component that takes bindings from ApplicationComponent and
 * ActivityModule and uses them to fill a ContactChooseActivity's fields.
 */
package com.dorromex.nearfriend.ui.news.chat.chatdetail.contactchoose;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ContractChooseComponent {
    void inject(ContactChooseActivity contactChooseActivity);
}
