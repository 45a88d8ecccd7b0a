/*
 * Dagger component in the per-activity scope that takes its dependencies from ApplicationComponent
 * and ActivityModule and injects RelateListActivity.
 */
package com.dorromex.nearfriend.ui.found.merelate;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * RelateListActivity 注入
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface RelateListComponent {
   void inject(RelateListActivity relateListActivity);
}
