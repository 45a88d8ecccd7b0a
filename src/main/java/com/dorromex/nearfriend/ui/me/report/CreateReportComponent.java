/*
 * Declares the per-activity Dagger component for the report screen, built from the application
 * component and ActivityModule; its only job is injecting CreateReportActivity.
 */
package com.dorromex.nearfriend.ui.me.report;

import com.dorromex.nearfriend.injector.PerActivity;
import com.dorromex.nearfriend.injector.component.ApplicationComponent;
import com.dorromex.nearfriend.injector.mudules.ActivityModule;

import dagger.Component;

/**
 * 举报
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface CreateReportComponent {
    void inject(CreateReportActivity activity);
}
