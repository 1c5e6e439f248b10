/*
 * Root @PerApp component; its only exposed binding is the application Context from
 * ApplicationModule, the sole thing dependent components can read from it.
 */
package com.lormetra.smallart.di.component;

import android.content.Context;

import com.lormetra.smallart.di.module.ApplicationModule;
import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerApp;

import dagger.Component;

/**
 * App 级别的组件，向 Activity/Fragment 组件提供 Application 的 Context
 */
@PerApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ContextLife("Application")
    Context getApplication(); // 提供App的Context

}
