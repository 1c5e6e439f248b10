/*
 * Dagger module offering the given Service as a Service-qualified Context, kept once per
 * service-scoped component.
 */
package com.lormetra.smallart.di.module;

import android.app.Service;
import android.content.Context;

import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

    private Service mService;

    public ServiceModule(Service service){
        this.mService = service;
    }

    @PerService
    @Provides
    @ContextLife("Service")
    public Context ProvideServiceContext(){
        // A Service is itself a Context, so it is returned directly.
        return mService;
    }


}
