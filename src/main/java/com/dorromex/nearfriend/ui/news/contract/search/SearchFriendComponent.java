/*
 * Dagger component for the search screen, scoped per activity; it takes app-wide bindings from
 * ApplicationComponent plus ActivityModule, and initInjector calls inject to fill the activity's
 * @Inject fields.
 */
package com.dorromex.nearfriend.ui.news.contract.search;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface SearchFriendComponent {
    void inject(SearchFriendActivity searchFriendActivity);
}
