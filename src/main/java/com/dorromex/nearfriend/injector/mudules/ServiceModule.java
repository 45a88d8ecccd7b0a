/*
 * Dagger module that returns the Service given to its constructor whenever a Service is needed in
 * the PerService scope.
 */
package com.dorromex.nearfriend.injector.mudules;

import android.app.Service;

import com.dorromex.nearfriend.injector.PerService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {

    private Service mService;
    
    public ServiceModule(Service service) {
        mService = service;
    }
    
    /**
     * The return type is Service, so this binding serves requests for Service, not for Context.
     */
    @Provides @PerService public Service provideContext() {
        return mService;
    }
    
}
