/*
 * Declares the Dagger entry point for the push-message detail screen.
 * PushMsgDetailActivity.initInjector builds it from the application component and the activity
 * module, then calls inject to fill mPresenter.
 */
package com.dorromex.nearfriend.ui.news.message.pushmsg;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * PushMsgDetailActivity的依赖构建注入时候的注射器类
 * 使用@PerActivity，生命周期和Activity绑定
 * 它依赖{@link ApplicationComponent}和{@link ActivityModule}
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface PushMsgDetailComponent {

    void inject(PushMsgDetailActivity activity);
}
