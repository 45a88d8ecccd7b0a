/*
 * Activity-scoped injection component for the user-center screen, using ApplicationComponent for
 * shared bindings and ActivityModule, with one inject target, UserCenterActivity.
 */
package com.dorromex.nearfriend.ui.found.myfriendgroup;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
  dependencies = {ApplicationComponent.class},
  modules = {ActivityModule.class}
)
public interface UserCenterComponent {
  void inject(UserCenterActivity usercenter);
}
