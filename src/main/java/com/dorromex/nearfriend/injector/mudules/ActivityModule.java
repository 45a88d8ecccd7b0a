/*
 * Dagger module that hands out the Activity passed to its constructor, bound in the per-activity
 * scope.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.app.Activity;

import com.dorromex.nearfriend.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides @PerActivity public Activity provideActivity() {
        return mActivity;
    }
}
