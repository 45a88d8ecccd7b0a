/*
 * Dagger component, scoped per activity, that takes shared bindings from ApplicationComponent plus
 * ActivityModule and fills the injectable fields of an AttentionMsgListActivity through inject.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msglist;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface AttentionMsgComponent {
    void inject(AttentionMsgListActivity attentionMsgListActivity);
}
