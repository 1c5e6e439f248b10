/*
 * Dagger module that exposes one Fragment, its host Activity, and that Activity again as an
 * Activity-qualified Context, each kept once per fragment-scoped component.
 */
package com.lormetra.smallart.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment){
        this.mFragment = fragment;
    }

    @PerFragment
    @Provides
    public Activity provideActivity(){
        // Reads the host when the binding is first provided; a detached fragment gives null, which
        // Dagger rejects for a non-nullable binding.
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Fragment provideFragment(){
        return mFragment;
    }

    /**
     * 提供依赖的上下文为Activity级别的ContextLife
     *
     * @return
     */
    @PerFragment
    @Provides
    @ContextLife("Activity")
    public Context provideActivityContext() {
        return mFragment.getActivity();
    }

}
