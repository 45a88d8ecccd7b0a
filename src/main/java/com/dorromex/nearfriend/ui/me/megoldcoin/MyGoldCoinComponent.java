/*
 * Dagger component scoped per activity that draws on ApplicationComponent and ActivityModule to
 * inject the gold-coin wallet activity.
 */
package com.dorromex.nearfriend.ui.me.megoldcoin;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MyGoldCoinComponent {
    void inject(MyGoldCoinActivity myGoldCoinActivity);
}
