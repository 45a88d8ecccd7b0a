/*
 * Per-activity Dagger component for the message board screen. It draws on ApplicationComponent
 * bindings plus ActivityModule and exposes one inject method, which the activity calls to receive
 * its presenter and adapter.
 */
package com.dorromex.nearfriend.ui.me.msgboard;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface MsgBoardComponent {

    void inject(MsgBoardActivity mActivity);
}
