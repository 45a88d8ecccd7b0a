/*
 * Dagger component for the withdraw-detail screen; it combines ApplicationComponent's bindings
 * with ActivityModule and fills WithdrawDetailActivity's @Inject fields through inject.
 */
package com.dorromex.nearfriend.ui.me.withdraw.withdrawdetail;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface WithDrawDetailComponent {
    void inject(WithdrawDetailActivity activity);
}
