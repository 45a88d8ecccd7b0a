/*
 * Declares the per-activity injection component that draws bindings from the application component
 * and the activity module and fills in a MsgDetailActivity.
 */
package com.dorromex.nearfriend.ui.news.message.msgshouldpay.msgdetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MsgDetailComponent {
    void inject(MsgDetailActivity activity);
}
