/*
 * Dagger component for the friend detail screen, scoped per activity, drawing its bindings from
 * ApplicationComponent and ActivityModule.
 */
package com.dorromex.nearfriend.ui.found.friendgroup.frienddetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 *
 * Inject注入器
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface FriendDetailComponent {
    /**
     * Fills the injected fields of the given activity.
     */
    void inject(FriendDetailActivity eye);
}
