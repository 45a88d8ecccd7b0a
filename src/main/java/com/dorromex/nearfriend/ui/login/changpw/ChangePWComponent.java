/*
 * Per-activity Dagger component that injects ChangePWActivity from ApplicationComponent and
 * ActivityModule. Between them they must supply the Activity and LoginApi that ChangePWPresenter's
 * constructor needs.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * 修改密码窗口的依赖注入 限定在@PerActivity中使用
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ChangePWComponent {

    void inject(ChangePWActivity activity_changePWActivity);

}
