/*
 * PerService-scoped Dagger component that depends on ApplicationComponent, adds ServiceModule, and
 * exposes the Service it was built for.
 */
package com.dorromex.nearfriend.injector.component;

import android.app.Service;

import com.dorromex.nearfriend.injector.PerService;
import com.dorromex.nearfriend.injector.mudules.ServiceModule;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class,
        modules = ServiceModule.class)
public interface ServiceComponent {
    Service getServiceContext();
}
