/*
 * Dagger component for the single-image screen, scoped per activity; it builds on the
 * ApplicationComponent and ActivityModule and fills the activity's @Inject fields, such as its
 * presenter.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface LookBigImgSingleComponent {
    void inject(LookBigImgSingleActivity Activity);
}
