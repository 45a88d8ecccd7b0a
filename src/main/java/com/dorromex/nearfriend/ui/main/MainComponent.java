/*
 * Defines the main screen's injection graph. Scoped objects live as long as one component
 * instance. Application-wide objects come from ApplicationComponent, and ActivityModule and
 * MainModule supply the rest. MainActivity builds one instance and exposes it through
 * getComponent. Each inject overload fills the fields of one screen type hosted there.
 */
package com.dorromex.nearfriend.ui.main;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;
import com.dorromex.nearfriend.ui.dynamic.DynamicFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicfriend.DynamicFriendFragment;
import com.dorromex.nearfriend.ui.dynamic.dynamicnear.DynamicNearFragment;
import com.dorromex.nearfriend.ui.me.MeFragment;
import com.dorromex.nearfriend.ui.news.NewsFragment;
import com.dorromex.nearfriend.ui.news.contract.ContactFragment;
import com.dorromex.nearfriend.ui.news.contract.follow.FollowFragment;
import com.dorromex.nearfriend.ui.news.contract.groupfriend.GroupFragment;
import com.dorromex.nearfriend.ui.news.message.MessageFragment;

import dagger.Component;

/**
 * A scoped binding here is created once per built component, and MainActivity builds one component
 * per activity instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
    // The overload is chosen by the argument's static type, so a subclass passed through a
    // parent-typed reference only gets the parent's fields filled.
    void inject(MainActivity mainActivity);

    void inject(MeFragment meFragment);

    void inject(NewsFragment newsFragment);

    void inject(FollowFragment followFragment);

    void inject(GroupFragment groupFragment);

    void inject(MessageFragment messagefragment);

    void inject(ContactFragment contactFragment);

    void inject(DynamicFragment dynamicFragment);

    void inject(DynamicFriendFragment dynamicFriendFragment);

    void inject(DynamicNearFragment dynamicNearFragment);
}
