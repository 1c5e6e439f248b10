/*
 * Builds and holds the object graph for a set of fragment types, filling each fragment's injected
 * fields with presenters and adapters. A Builder takes a FragmentModule and an
 * ApplicationComponent, checks both are present, and passes itself to the private constructor,
 * which sets up every provider in initialize. The activity Context and Activity come from the
 * module and are cached once per component through DoubleCheck. The application Context is fetched
 * from the ApplicationComponent on every request. Presenter and adapter providers are not cached
 * here, so each inject call hands the fragment instances obtained fresh from their factories.
 */
package com.lormetra.smallart.di.component;

import android.app.Activity;
import android.content.Context;

import com.lormetra.smallart.di.module.FragmentModule;
import com.lormetra.smallart.di.module.FragmentModule_ProvideActivityContextFactory;
import com.lormetra.smallart.di.module.FragmentModule_ProvideActivityFactory;
import com.lormetra.smallart.ui.adapter.ActivityAdapter;
import com.lormetra.smallart.ui.adapter.ActivityAdapter_Factory;
import com.lormetra.smallart.ui.adapter.BannerAdapter;
import com.lormetra.smallart.ui.adapter.BannerAdapter2;
import com.lormetra.smallart.ui.adapter.BannerAdapter2_Factory;
import com.lormetra.smallart.ui.adapter.BannerAdapter_Factory;
import com.lormetra.smallart.ui.adapter.ChannelLabelAdapter;
import com.lormetra.smallart.ui.adapter.ChannelLabelAdapter_Factory;
import com.lormetra.smallart.ui.adapter.CommentListAdapter;
import com.lormetra.smallart.ui.adapter.CommentListAdapter_Factory;
import com.lormetra.smallart.ui.adapter.DynamicAdapter;
import com.lormetra.smallart.ui.adapter.DynamicAdapter_Factory;
import com.lormetra.smallart.ui.adapter.FooterListAdapter;
import com.lormetra.smallart.ui.adapter.FooterListAdapter_Factory;
import com.lormetra.smallart.ui.adapter.HomeAdapter;
import com.lormetra.smallart.ui.adapter.HomeAdapter_Factory;
import com.lormetra.smallart.ui.adapter.InstitutionVideoAdapter;
import com.lormetra.smallart.ui.adapter.InstitutionVideoAdapter_Factory;
import com.lormetra.smallart.ui.adapter.MyServiceAdapter;
import com.lormetra.smallart.ui.adapter.MyServiceAdapter_Factory;
import com.lormetra.smallart.ui.adapter.OrderListAdapter;
import com.lormetra.smallart.ui.adapter.OrderListAdapter_Factory;
import com.lormetra.smallart.ui.adapter.RecommendAdapter;
import com.lormetra.smallart.ui.adapter.RecommendAdapter_Factory;
import com.lormetra.smallart.ui.adapter.SpaceVideoAdapter;
import com.lormetra.smallart.ui.adapter.SpaceVideoAdapter_Factory;
import com.lormetra.smallart.ui.adapter.VideoAdapter;
import com.lormetra.smallart.ui.adapter.VideoAdapter_Factory;
import com.lormetra.smallart.ui.adapter.VideoListAdapter;
import com.lormetra.smallart.ui.adapter.VideoListAdapter_Factory;
import com.lormetra.smallart.ui.adapter.VideoTagAdapter;
import com.lormetra.smallart.ui.adapter.VideoTagAdapter_Factory;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.channel.ChannelPresenter;
import com.lormetra.smallart.ui.fragment.channel.ChannelPresenter_Factory;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.ui.fragment.home.HomeFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.home.HomePresenter;
import com.lormetra.smallart.ui.fragment.home.HomePresenter_Factory;
import com.lormetra.smallart.ui.fragment.mine.MineFragment;
import com.lormetra.smallart.ui.fragment.mine.MineFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.mine.MinePresenter;
import com.lormetra.smallart.ui.fragment.mine.MinePresenter_Factory;
import com.lormetra.smallart.ui.fragment.order.OrderFragment;
import com.lormetra.smallart.ui.fragment.order.OrderFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.order.OrderPresenter;
import com.lormetra.smallart.ui.fragment.order.OrderPresenter_Factory;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.organization.OrganizationPresenter;
import com.lormetra.smallart.ui.fragment.organization.OrganizationPresenter_Factory;
import com.lormetra.smallart.ui.fragment.player.CommentFragment;
import com.lormetra.smallart.ui.fragment.player.CommentFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.player.CommentPresenter;
import com.lormetra.smallart.ui.fragment.player.CommentPresenter_Factory;
import com.lormetra.smallart.ui.fragment.player.IntroduceFragment;
import com.lormetra.smallart.ui.fragment.player.IntroduceFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.player.IntroducePresenter;
import com.lormetra.smallart.ui.fragment.player.IntroducePresenter_Factory;
import com.lormetra.smallart.ui.fragment.sign.SignFragment;
import com.lormetra.smallart.ui.fragment.sign.SignFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.sign.SignListPresenter;
import com.lormetra.smallart.ui.fragment.sign.SignListPresenter_Factory;
import com.lormetra.smallart.ui.fragment.space.DynamicFragment;
import com.lormetra.smallart.ui.fragment.space.DynamicFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.space.DynamicPresenter;
import com.lormetra.smallart.ui.fragment.space.DynamicPresenter_Factory;
import com.lormetra.smallart.ui.fragment.space.HomeSpaceFragment;
import com.lormetra.smallart.ui.fragment.space.HomeSpaceFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.space.HomeSpacePresenter;
import com.lormetra.smallart.ui.fragment.space.HomeSpacePresenter_Factory;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoFragment;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoPresenter;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoPresenter_Factory;
import com.lormetra.smallart.ui.fragment.video.VideoFragment;
import com.lormetra.smallart.ui.fragment.video.VideoFragment_MembersInjector;
import com.lormetra.smallart.ui.fragment.video.VideoPresenter;
import com.lormetra.smallart.ui.fragment.video.VideoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() calls through to the ApplicationComponent instead
   * of reusing an earlier result.
   */
  private Provider<Context> getApplicationProvider;

  /**
   * Wrapped in DoubleCheck, so the module is asked once and every later call on this component
   * returns that same Context.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Cached the same way as the activity Context: one Activity per component instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * The presenter and adapter providers from here on are plain factories with no DoubleCheck, so
   * nothing in this component keeps an instance between requests.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<HomeAdapter> homeAdapterProvider;

  private Provider<FooterListAdapter> footerListAdapterProvider;

  private Provider<ActivityAdapter> activityAdapterProvider;

  /**
   * Holds the providers it was created with and pulls from them on each injectMembers call.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<ChannelPresenter> channelPresenterProvider;

  private Provider<ChannelLabelAdapter> channelLabelAdapterProvider;

  private Provider<VideoAdapter> videoAdapterProvider;

  private Provider<BannerAdapter> bannerAdapterProvider;

  private MembersInjector<ChannelFragment> channelFragmentMembersInjector;

  private Provider<OrganizationPresenter> organizationPresenterProvider;

  private Provider<InstitutionVideoAdapter> institutionVideoAdapterProvider;

  private Provider<BannerAdapter2> bannerAdapter2Provider;

  private MembersInjector<OrganizationFragment> organizationFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<MyServiceAdapter> myServiceAdapterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<OrderPresenter> orderPresenterProvider;

  /**
   * Shared by the order and sign injectors, but since it is unscoped, the two fragments never
   * receive the same adapter object through it.
   */
  private Provider<OrderListAdapter> orderListAdapterProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private Provider<SignListPresenter> signListPresenterProvider;

  private MembersInjector<SignFragment> signFragmentMembersInjector;

  private Provider<VideoPresenter> videoPresenterProvider;

  private Provider<VideoListAdapter> videoListAdapterProvider;

  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  private Provider<CommentPresenter> commentPresenterProvider;

  private Provider<CommentListAdapter> commentListAdapterProvider;

  private MembersInjector<CommentFragment> commentFragmentMembersInjector;

  private Provider<IntroducePresenter> introducePresenterProvider;

  private Provider<VideoTagAdapter> videoTagAdapterProvider;

  private Provider<RecommendAdapter> recommendAdapterProvider;

  private MembersInjector<IntroduceFragment> introduceFragmentMembersInjector;

  private Provider<HomeSpacePresenter> homeSpacePresenterProvider;

  /**
   * Receives only a presenter provider, so this fragment gets no adapter from this component.
   */
  private MembersInjector<HomeSpaceFragment> homeSpaceFragmentMembersInjector;

  private Provider<DynamicPresenter> dynamicPresenterProvider;

  private Provider<DynamicAdapter> dynamicAdapterProvider;

  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  private Provider<SpaceVideoPresenter> spaceVideoPresenterProvider;

  private Provider<SpaceVideoAdapter> spaceVideoAdapterProvider;

  private MembersInjector<SpaceVideoFragment> spaceVideoFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * ApplicationComponent, so initialize can read both builder fields without null checks.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a fresh Builder; both setters must be called before build() or it throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each members injector captures the provider fields passed to it when it is
   * created, so every provider must be assigned before the injector that uses it, or that injector
   * would hold null and fail on injection.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module factory is asked once for the activity Context; DoubleCheck stores the result so
    // repeated getActivityContext calls do not reach the module again.
    this.provideActivityContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));

    // The anonymous factory copies the ApplicationComponent reference out of the builder when it
    // is created, so later changes to the builder do not affect this component.
    this.getApplicationProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        // A null from getApplication throws NullPointerException with this message instead of
        // passing null on to callers.
        return Preconditions.checkNotNull(
            applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // The no-op members injector means nothing is injected into the presenter after its factory
    // builds it.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp());

    this.homeAdapterProvider =
        HomeAdapter_Factory.create(MembersInjectors.<HomeAdapter>noOp());

    this.footerListAdapterProvider =
        FooterListAdapter_Factory.create(MembersInjectors.<FooterListAdapter>noOp());

    this.activityAdapterProvider =
        ActivityAdapter_Factory.create(MembersInjectors.<ActivityAdapter>noOp());

    // The four providers are passed in the order the fragment's injector expects them; swapping
    // two of the same generic type would put the wrong object into a field.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            homePresenterProvider,
            homeAdapterProvider,
            footerListAdapterProvider,
            activityAdapterProvider);

    this.channelPresenterProvider =
        ChannelPresenter_Factory.create(MembersInjectors.<ChannelPresenter>noOp());

    this.channelLabelAdapterProvider =
        ChannelLabelAdapter_Factory.create(MembersInjectors.<ChannelLabelAdapter>noOp());

    this.videoAdapterProvider =
        VideoAdapter_Factory.create(MembersInjectors.<VideoAdapter>noOp());

    this.bannerAdapterProvider =
        BannerAdapter_Factory.create(MembersInjectors.<BannerAdapter>noOp());

    this.channelFragmentMembersInjector =
        ChannelFragment_MembersInjector.create(
            channelPresenterProvider,
            channelLabelAdapterProvider,
            videoAdapterProvider,
            bannerAdapterProvider);

    this.organizationPresenterProvider =
        OrganizationPresenter_Factory.create(MembersInjectors.<OrganizationPresenter>noOp());

    this.institutionVideoAdapterProvider =
        InstitutionVideoAdapter_Factory.create(MembersInjectors.<InstitutionVideoAdapter>noOp());

    this.bannerAdapter2Provider =
        BannerAdapter2_Factory.create(MembersInjectors.<BannerAdapter2>noOp());

    this.organizationFragmentMembersInjector =
        OrganizationFragment_MembersInjector.create(
            organizationPresenterProvider,
            institutionVideoAdapterProvider,
            bannerAdapter2Provider);

    this.minePresenterProvider =
        MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp());

    this.myServiceAdapterProvider =
        MyServiceAdapter_Factory.create(MembersInjectors.<MyServiceAdapter>noOp());

    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(minePresenterProvider, myServiceAdapterProvider);

    this.orderPresenterProvider =
        OrderPresenter_Factory.create(MembersInjectors.<OrderPresenter>noOp());

    this.orderListAdapterProvider =
        OrderListAdapter_Factory.create(MembersInjectors.<OrderListAdapter>noOp());

    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(orderPresenterProvider, orderListAdapterProvider);

    this.signListPresenterProvider =
        SignListPresenter_Factory.create(MembersInjectors.<SignListPresenter>noOp());

    // Reuses the order list adapter provider, so the sign fragment is given the same adapter type
    // as the order fragment.
    this.signFragmentMembersInjector =
        SignFragment_MembersInjector.create(signListPresenterProvider, orderListAdapterProvider);

    this.videoPresenterProvider =
        VideoPresenter_Factory.create(MembersInjectors.<VideoPresenter>noOp());

    this.videoListAdapterProvider =
        VideoListAdapter_Factory.create(MembersInjectors.<VideoListAdapter>noOp());

    // Same pattern as above: one presenter and one adapter provider per fragment, each giving
    // fresh objects on request.
    this.videoFragmentMembersInjector =
        VideoFragment_MembersInjector.create(videoPresenterProvider, videoListAdapterProvider);

    this.commentPresenterProvider =
        CommentPresenter_Factory.create(MembersInjectors.<CommentPresenter>noOp());

    this.commentListAdapterProvider =
        CommentListAdapter_Factory.create(MembersInjectors.<CommentListAdapter>noOp());

    this.commentFragmentMembersInjector =
        CommentFragment_MembersInjector.create(commentPresenterProvider, commentListAdapterProvider);

    this.introducePresenterProvider =
        IntroducePresenter_Factory.create(MembersInjectors.<IntroducePresenter>noOp());

    this.videoTagAdapterProvider =
        VideoTagAdapter_Factory.create(MembersInjectors.<VideoTagAdapter>noOp());

    this.recommendAdapterProvider =
        RecommendAdapter_Factory.create(MembersInjectors.<RecommendAdapter>noOp());

    this.introduceFragmentMembersInjector =
        IntroduceFragment_MembersInjector.create(
            introducePresenterProvider, videoTagAdapterProvider, recommendAdapterProvider);

    this.homeSpacePresenterProvider =
        HomeSpacePresenter_Factory.create(MembersInjectors.<HomeSpacePresenter>noOp());

    // The only injector built with a single provider.
    this.homeSpaceFragmentMembersInjector =
        HomeSpaceFragment_MembersInjector.create(homeSpacePresenterProvider);

    this.dynamicPresenterProvider =
        DynamicPresenter_Factory.create(MembersInjectors.<DynamicPresenter>noOp());

    this.dynamicAdapterProvider =
        DynamicAdapter_Factory.create(MembersInjectors.<DynamicAdapter>noOp());

    this.dynamicFragmentMembersInjector =
        DynamicFragment_MembersInjector.create(dynamicPresenterProvider, dynamicAdapterProvider);

    this.spaceVideoPresenterProvider =
        SpaceVideoPresenter_Factory.create(MembersInjectors.<SpaceVideoPresenter>noOp());

    this.spaceVideoAdapterProvider =
        SpaceVideoAdapter_Factory.create(MembersInjectors.<SpaceVideoAdapter>noOp());

    // Last assignment in initialize; once it returns, every inject method has a non-null injector
    // to use.
    this.spaceVideoFragmentMembersInjector =
        SpaceVideoFragment_MembersInjector.create(
            spaceVideoPresenterProvider, spaceVideoAdapterProvider);
  }

  @Override
  public Context getActivityContext() {
    // The first call triggers the module; every later call returns the cached Context.
    return provideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Each call goes back to the ApplicationComponent and applies the non-null check again.
    return getApplicationProvider.get();
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Sets the fragment's presenter and three adapters from their providers; calling inject twice
    // on one fragment asks the factories again and overwrites the fields.
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChannelFragment fragment) {
    channelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrganizationFragment fragment) {
    organizationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderFragment fragment) {
    orderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignFragment fragment) {
    // Fills the sign fragment's presenter and order list adapter.
    signFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VideoFragment fragment) {
    videoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommentFragment fragment) {
    commentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IntroduceFragment fragment) {
    introduceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeSpaceFragment fragment) {
    // Sets only the presenter on the space fragment.
    homeSpaceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DynamicFragment fragment) {
    dynamicFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SpaceVideoFragment fragment) {
    // Last inject overload; each overload here forwards to the injector built for its concrete
    // fragment type.
    spaceVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs; each setter returns the builder so calls can be chained, and
   * calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The setters already refuse null, so these checks only catch a setter that was never called.
     * For example, with only fragmentModule set, build throws IllegalStateException saying
     * "com.lormetra.smallart.di.component.ApplicationComponent must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Passing null throws NullPointerException here, at the setter, instead of later during
      // build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rule as the module setter.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
