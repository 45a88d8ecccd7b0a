/*
 * Dagger component with per-activity scope that builds on the application component and the
 * activity module to inject MoneyActionActivity's fields.
 */
package com.dorromex.nearfriend.ui.me.withdraw.topup_withdraw;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MoneyActionComponent {
    void inject(MoneyActionActivity moneyActionActivity);
}
