/*
 * Declares the Dagger entry point for the near-detail screen. Calling inject on the built
 * component fills the activity's presenter and avatar adapter, using objects made available by the
 * application component and the activity module.
 */
package com.dorromex.nearfriend.ui.news.message.nearchat.neardetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * NearDetailActivity的依赖构建注入时候的注射器类
 * 使用@PerActivity，生命周期和Activity绑定
 * 它依赖{@link ApplicationComponent}和{@link ActivityModule}
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface NearDetailComponent {

    void inject(NearDetailActivity nearDetailActivity);
}
