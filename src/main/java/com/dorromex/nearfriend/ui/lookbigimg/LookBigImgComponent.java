/*
 * Dagger component for the image viewer, scoped per activity, depending on the application
 * component and using the activity module to inject LookBigImgActivity.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface LookBigImgComponent {
    void inject(LookBigImgActivity activity);
}
