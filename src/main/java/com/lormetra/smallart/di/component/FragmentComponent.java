/*
 * Declares a fragment-scoped Dagger component that depends on ApplicationComponent and uses
 * FragmentModule. It exposes the application and activity Contexts, told apart by their
 * ContextLife qualifiers, plus the Activity. Each inject overload fills the injected fields of one
 * concrete fragment type. Dagger needs an overload per concrete class because it injects the
 * members of the declared parameter type.
 */
package com.lormetra.smallart.di.component;

import android.app.Activity;
import android.content.Context;

import com.lormetra.smallart.di.module.FragmentModule;
import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerFragment;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.ui.fragment.mine.MineFragment;
import com.lormetra.smallart.ui.fragment.order.OrderFragment;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment;
import com.lormetra.smallart.ui.fragment.player.CommentFragment;
import com.lormetra.smallart.ui.fragment.player.IntroduceFragment;
import com.lormetra.smallart.ui.fragment.sign.SignFragment;
import com.lormetra.smallart.ui.fragment.space.DynamicFragment;
import com.lormetra.smallart.ui.fragment.space.HomeSpaceFragment;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoFragment;
import com.lormetra.smallart.ui.fragment.video.VideoFragment;

import dagger.Component;

/**
 * Bindings marked PerFragment are cached once per component instance.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * The qualifier string is what separates this Context from the activity one; a consumer must
     * use the same qualifier to receive it.
     */
    @ContextLife("Application")
    Context getApplicationContext(); // 提供app的Context

    @ContextLife("Activity")
    Context getActivityContext(); // 提供Activity的Context

    /**
     * Unqualified, since only one Activity binding exists in this graph.
     */
    Activity getActivity();

    void inject(HomeFragment fragment);

    void inject(ChannelFragment fragment);

    void inject(OrganizationFragment fragment);

    void inject(MineFragment fragment);

    void inject(OrderFragment fragment);

    void inject(SignFragment fragment);

    void inject(VideoFragment fragment);

    void inject(CommentFragment fragment);

    void inject(IntroduceFragment fragment);

    void inject(HomeSpaceFragment fragment);

    void inject(DynamicFragment fragment);

    void inject(SpaceVideoFragment fragment);
}
