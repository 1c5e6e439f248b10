/*
 * Dagger module that gives app-scoped components one Context, qualified as the Application context
 * and taken from the App passed in.
 */
package com.lormetra.smallart.di.module;

import android.content.Context;

import com.lormetra.smallart.base.App;
import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerApp;

import dagger.Module;
import dagger.Provides;

/**
 * Application级别的注入
 *
 */
@Module
public class ApplicationModule {

    private App mApplication;

    public ApplicationModule(App application){
        this.mApplication = application;
    }

    @PerApp
    @Provides
    @ContextLife("Application")
    public Context provideApplicationContext(){
        // Asks App for its application context instead of returning the App object itself.
        return mApplication.getApplicationContext();
    }


}
