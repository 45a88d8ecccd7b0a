/*
 * Declares an activity-scoped Dagger component, built on ApplicationComponent and ActivityModule,
 * that fills the injected fields of MsgBoradDetailActivity.
 */
package com.dorromex.nearfriend.ui.me.msgboard.msgdetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MsgBoardDetailComponent {
    void inject(MsgBoradDetailActivity activity);
}
