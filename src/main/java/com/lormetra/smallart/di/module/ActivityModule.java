/*
 * Offers the single Activity given to its constructor under two @PerActivity bindings, an
 * Activity-qualified Context and a plain Activity.
 */
package com.lormetra.smallart.di.module;

import android.app.Activity;
import android.content.Context;

import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    /**
     * Both provide methods return this object; a null activity fails the factories' non-null
     * check.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 提供依赖的上下文为Activity级别的ContextLife
     *
     * @return
     */
    @PerActivity
    @Provides
    @ContextLife("Activity")
    public Context provideActivityContext() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

}
