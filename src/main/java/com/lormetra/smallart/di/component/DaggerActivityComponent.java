/*
 * Builds and holds the dependency graph for the app's activity screens, and fills each activity's
 * injected fields with a presenter and, for some screens, list adapters. Builder collects an
 * ActivityModule and an ApplicationComponent, build() rejects a missing one, and the constructor
 * runs initialize(), which creates every provider first and then the per-activity members
 * injectors that read from them. Each inject(X) overload hands the activity to the members
 * injector made for X. The activity context and the Activity are cached once per component. The
 * application context is fetched from the ApplicationComponent on every call. Presenter and
 * adapter providers are used without any caching in this class, so callers must build the
 * component before any inject call, and each screen should call inject with its own instance.
 */
package com.lormetra.smallart.di.component;

import android.app.Activity;
import android.content.Context;

import com.lormetra.smallart.di.module.ActivityModule;
import com.lormetra.smallart.di.module.ActivityModule_ProvideActivityContextFactory;
import com.lormetra.smallart.di.module.ActivityModule_ProvideActivityFactory;
import com.lormetra.smallart.ui.activity.enter.EnterActivity;
import com.lormetra.smallart.ui.activity.enter.EnterActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.enter.EnterPresenter;
import com.lormetra.smallart.ui.activity.enter.EnterPresenter_Factory;
import com.lormetra.smallart.ui.activity.list.ListActivity;
import com.lormetra.smallart.ui.activity.list.ListActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.list.ListPresenter;
import com.lormetra.smallart.ui.activity.list.ListPresenter_Factory;
import com.lormetra.smallart.ui.activity.login.AttestationActivity;
import com.lormetra.smallart.ui.activity.login.AttestationActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.login.AttestationPresenter;
import com.lormetra.smallart.ui.activity.login.AttestationPresenter_Factory;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.login.LoginPresenter;
import com.lormetra.smallart.ui.activity.login.LoginPresenter_Factory;
import com.lormetra.smallart.ui.activity.login.PassWordActivity;
import com.lormetra.smallart.ui.activity.login.PassWordActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.login.PassWordPresenter;
import com.lormetra.smallart.ui.activity.login.PassWordPresenter_Factory;
import com.lormetra.smallart.ui.activity.message.MessageActivity;
import com.lormetra.smallart.ui.activity.message.MessageActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.message.MessageListActivity;
import com.lormetra.smallart.ui.activity.message.MessageListActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.message.MessageListPresenter;
import com.lormetra.smallart.ui.activity.message.MessageListPresenter_Factory;
import com.lormetra.smallart.ui.activity.message.MessagePresenter;
import com.lormetra.smallart.ui.activity.message.MessagePresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectActivity;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectPresenter;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsPresenter;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditContentActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditContentActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoPresenter;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditPresenter;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackActivity;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackPresenter;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceActivity;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsPresenter;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.service.MyServicePresenter;
import com.lormetra.smallart.ui.activity.mine.service.MyServicePresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractActivity;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractPresenter;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ServiceSelectActivity;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ServiceSelectActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ServiceSelectPresenter;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ServiceSelectPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.space.PublishActivity;
import com.lormetra.smallart.ui.activity.mine.space.PublishActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.space.PublishPresenter;
import com.lormetra.smallart.ui.activity.mine.space.PublishPresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.space.SpacePresenter;
import com.lormetra.smallart.ui.activity.mine.space.SpacePresenter2;
import com.lormetra.smallart.ui.activity.mine.space.SpacePresenter2_Factory;
import com.lormetra.smallart.ui.activity.mine.space.SpacePresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.update.EditUpdateActivity;
import com.lormetra.smallart.ui.activity.mine.update.EditUpdateActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.update.EditUpdatePresenter;
import com.lormetra.smallart.ui.activity.mine.update.EditUpdatePresenter_Factory;
import com.lormetra.smallart.ui.activity.mine.update.UpdateActivity;
import com.lormetra.smallart.ui.activity.mine.update.UpdateActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.mine.update.UpdatePresenter;
import com.lormetra.smallart.ui.activity.mine.update.UpdatePresenter_Factory;
import com.lormetra.smallart.ui.activity.order.OrderDetailsActivity;
import com.lormetra.smallart.ui.activity.order.OrderDetailsActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.order.OrderDetailsPresenter;
import com.lormetra.smallart.ui.activity.order.OrderDetailsPresenter_Factory;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.player.PlayerActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.player.PlayerPresenter;
import com.lormetra.smallart.ui.activity.player.PlayerPresenter_Factory;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.activity.search.SearchActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.search.SearchPresenter;
import com.lormetra.smallart.ui.activity.search.SearchPresenter_Factory;
import com.lormetra.smallart.ui.activity.setting.SettingActivity;
import com.lormetra.smallart.ui.activity.setting.SettingActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.setting.SettingPresenter;
import com.lormetra.smallart.ui.activity.setting.SettingPresenter_Factory;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.splash.SplashPresenter;
import com.lormetra.smallart.ui.activity.splash.SplashPresenter_Factory;
import com.lormetra.smallart.ui.activity.splash.StopServiceActivity;
import com.lormetra.smallart.ui.activity.splash.StopServiceActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.video.VideoActivity;
import com.lormetra.smallart.ui.activity.video.VideoActivity_MembersInjector;
import com.lormetra.smallart.ui.activity.video.VideoListPresenter;
import com.lormetra.smallart.ui.activity.video.VideoListPresenter_Factory;
import com.lormetra.smallart.ui.adapter.ActivityItemAdapter;
import com.lormetra.smallart.ui.adapter.ActivityItemAdapter_Factory;
import com.lormetra.smallart.ui.adapter.CollectAdapter;
import com.lormetra.smallart.ui.adapter.CollectAdapter_Factory;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2_Factory;
import com.lormetra.smallart.ui.adapter.HotSearchAdapter;
import com.lormetra.smallart.ui.adapter.HotSearchAdapter_Factory;
import com.lormetra.smallart.ui.adapter.ListAdapter;
import com.lormetra.smallart.ui.adapter.ListAdapter2;
import com.lormetra.smallart.ui.adapter.ListAdapter2_Factory;
import com.lormetra.smallart.ui.adapter.ListAdapter_Factory;
import com.lormetra.smallart.ui.adapter.MessageAdapter;
import com.lormetra.smallart.ui.adapter.MessageAdapter_Factory;
import com.lormetra.smallart.ui.adapter.MessageListAdapter;
import com.lormetra.smallart.ui.adapter.MessageListAdapter_Factory;
import com.lormetra.smallart.ui.adapter.SearchResultAdapter;
import com.lormetra.smallart.ui.adapter.SearchResultAdapter_Factory;
import com.lormetra.smallart.ui.adapter.ServiceAdapter;
import com.lormetra.smallart.ui.adapter.ServiceAdapter_Factory;
import com.lormetra.smallart.ui.adapter.ServiceTitlePageAdapter;
import com.lormetra.smallart.ui.adapter.ServiceTitlePageAdapter_Factory;
import com.lormetra.smallart.ui.adapter.TagSelectAdapter;
import com.lormetra.smallart.ui.adapter.TagSelectAdapter_Factory;
import com.lormetra.smallart.ui.adapter.VideoListAdapter;
import com.lormetra.smallart.ui.adapter.VideoListAdapter_Factory;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter2;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter2_Factory;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once, inside initialize(), and is never reassigned
 * afterwards, so the graph is fixed for the lifetime of the component. Two components built from
 * separate builders share no providers and no cached objects, even when both were given the same
 * ActivityModule, because each build runs initialize() again and wraps new DoubleCheck instances.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the module's context method runs at most once per component, and
   * every later get() returns that same Context.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Not wrapped in DoubleCheck: each get() asks the ApplicationComponent again instead of keeping
   * the first result.
   */
  private Provider<Context> getApplicationProvider;

  /**
   * Cached like provideActivityContextProvider, so getActivity() yields one Activity object per
   * component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Each presenter provider pairs with the members injector declared just after it. Injectors
   * receive the provider rather than a ready presenter, so a presenter is requested only when
   * inject(...) runs for that screen.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * A members injector writes the provider's output into the matching activity's injected fields.
   * It is only reachable through the inject(LoginActivity) overload.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<AttestationPresenter> attestationPresenterProvider;

  private MembersInjector<AttestationActivity> attestationActivityMembersInjector;

  /**
   * The search screen has the widest wiring in this class: one presenter plus four adapter
   * providers, all passed together into searchActivityMembersInjector.
   */
  private Provider<SearchPresenter> searchPresenterProvider;

  private Provider<TagSelectAdapter> tagSelectAdapterProvider;

  private Provider<HotSearchAdapter> hotSearchAdapterProvider;

  private Provider<SearchResultAdapter> searchResultAdapterProvider;

  private Provider<ListAdapter2> listAdapter2Provider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<EnterPresenter> enterPresenterProvider;

  /**
   * Only the EnterActivity injector consumes this provider, alongside enterPresenterProvider and
   * activityItemAdapterProvider.
   */
  private Provider<RefreshBottomAdapter> refreshBottomAdapterProvider;

  private Provider<ActivityItemAdapter> activityItemAdapterProvider;

  private MembersInjector<EnterActivity> enterActivityMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private Provider<MessageAdapter> messageAdapterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<PlayerPresenter> playerPresenterProvider;

  private MembersInjector<PlayerActivity> playerActivityMembersInjector;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private MembersInjector<OrderDetailsActivity> orderDetailsActivityMembersInjector;

  private Provider<ListPresenter> listPresenterProvider;

  private Provider<ListAdapter> listAdapterProvider;

  private MembersInjector<ListActivity> listActivityMembersInjector;

  private Provider<EditInfoPresenter> editInfoPresenterProvider;

  private MembersInjector<EditInfoActivity> editInfoActivityMembersInjector;

  private Provider<MyCollectPresenter> myCollectPresenterProvider;

  private Provider<CollectAdapter> collectAdapterProvider;

  private MembersInjector<MyCollectActivity> myCollectActivityMembersInjector;

  private Provider<UpdatePresenter> updatePresenterProvider;

  private MembersInjector<UpdateActivity> updateActivityMembersInjector;

  private Provider<EditUpdatePresenter> editUpdatePresenterProvider;

  /**
   * Only the EditUpdateActivity injector consumes this provider. It is distinct from
   * refreshBottomAdapterProvider, which feeds EnterActivity.
   */
  private Provider<RefreshBottomAdapter2> refreshBottomAdapter2Provider;

  private MembersInjector<EditUpdateActivity> editUpdateActivityMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private Provider<MessageListPresenter> messageListPresenterProvider;

  private Provider<MessageListAdapter> messageListAdapterProvider;

  private MembersInjector<MessageListActivity> messageListActivityMembersInjector;

  private Provider<MyServicePresenter> myServicePresenterProvider;

  private Provider<ServiceAdapter> serviceAdapterProvider;

  private MembersInjector<MyServiceActivity> myServiceActivityMembersInjector;

  private Provider<MyServiceDetailsPresenter> myServiceDetailsPresenterProvider;

  private MembersInjector<MyServiceDetailsActivity> myServiceDetailsActivityMembersInjector;

  private Provider<ServiceSelectPresenter> serviceSelectPresenterProvider;

  private Provider<ServiceTitlePageAdapter> serviceTitlePageAdapterProvider;

  private MembersInjector<ServiceSelectActivity> serviceSelectActivityMembersInjector;

  private Provider<SpacePresenter> spacePresenterProvider;

  private MembersInjector<SpaceActivity> spaceActivityMembersInjector;

  private Provider<SpacePresenter2> spacePresenter2Provider;

  private Provider<DynamicAdapter2> dynamicAdapter2Provider;

  private MembersInjector<SpaceActivity2> spaceActivity2MembersInjector;

  private Provider<ContractPresenter> contractPresenterProvider;

  private MembersInjector<ContractActivity> contractActivityMembersInjector;

  private Provider<DynamicDetailsPresenter> dynamicDetailsPresenterProvider;

  private MembersInjector<DynamicDetailsActivity> dynamicDetailsActivityMembersInjector;

  private Provider<VideoListPresenter> videoListPresenterProvider;

  private Provider<VideoListAdapter> videoListAdapterProvider;

  private MembersInjector<VideoActivity> videoActivityMembersInjector;

  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<PublishActivity> publishActivityMembersInjector;

  private Provider<EditPresenter> editPresenterProvider;

  private MembersInjector<EditContentActivity> editContentActivityMembersInjector;

  /**
   * Read by two injectors: splashActivityMembersInjector and stopServiceActivityMembersInjector.
   * Replacing or removing it changes what both screens receive.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<PassWordPresenter> passWordPresenterProvider;

  private MembersInjector<PassWordActivity> passWordActivityMembersInjector;

  /**
   * StopServiceActivity has no presenter provider of its own. initialize() builds this injector
   * from splashPresenterProvider, so that screen is given a SplashPresenter.
   */
  private MembersInjector<StopServiceActivity> stopServiceActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(). By then build() has confirmed both
   * inputs are present, so initialize() reads the builder's fields without its own null checks.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder. Both activityModule(...) and applicationComponent(...) must be
   * called on it before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each members injector is created from provider fields that must already be
   * assigned, because create(...) receives the field's current value. If an injector line were
   * moved above the provider it uses, that injector would hold null and fail the first time its
   * activity is injected. The builder is read only here, so changes to it after build() do not
   * reach this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the first result of the module factory, making the activity
    // context a single object per component.
    this.provideActivityContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // The anonymous Factory copies builder.applicationComponent into its own final field at
    // initialize time. From then on it depends on that component, not on the builder.
    this.getApplicationProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Calls getApplication() again on every get(). If that returns null, checkNotNull
            // throws a NullPointerException carrying the given message, so getApplicationContext()
            // never returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Activity is cached the same way as the activity context, so getActivity() returns the
    // same object until the component itself is discarded.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Every presenter and adapter factory in this method receives MembersInjectors.noOp(), so
    // nothing is field-injected into the presenter or adapter itself. It gets only what its
    // factory's construction provides.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp());

    // Only the provider is stored here. No LoginPresenter is requested until inject(LoginActivity)
    // runs.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.attestationPresenterProvider = AttestationPresenter_Factory.create(MembersInjectors.<AttestationPresenter>noOp());

    this.attestationActivityMembersInjector = AttestationActivity_MembersInjector.create(attestationPresenterProvider);

    // The search screen's presenter and its four adapter providers are all assigned before
    // searchActivityMembersInjector, which needs all five.
    this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.<SearchPresenter>noOp());

    this.tagSelectAdapterProvider = TagSelectAdapter_Factory.create(MembersInjectors.<TagSelectAdapter>noOp());

    this.hotSearchAdapterProvider = HotSearchAdapter_Factory.create(MembersInjectors.<HotSearchAdapter>noOp());

    this.searchResultAdapterProvider = SearchResultAdapter_Factory.create(MembersInjectors.<SearchResultAdapter>noOp());

    this.listAdapter2Provider = ListAdapter2_Factory.create(MembersInjectors.<ListAdapter2>noOp());

    // Arguments are positional. Swapping two of the adapter providers here would hand the injector
    // the wrong provider for a field, so keep this order matched to the create(...) parameter
    // order.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            searchPresenterProvider,
            tagSelectAdapterProvider,
            hotSearchAdapterProvider,
            searchResultAdapterProvider,
            listAdapter2Provider);

    // The providers for EnterActivity (a presenter and two adapters) follow the same rule: assign
    // them first, then build the injector from them.
    this.enterPresenterProvider = EnterPresenter_Factory.create(MembersInjectors.<EnterPresenter>noOp());

    this.refreshBottomAdapterProvider = RefreshBottomAdapter_Factory.create(MembersInjectors.<RefreshBottomAdapter>noOp());

    this.activityItemAdapterProvider = ActivityItemAdapter_Factory.create(MembersInjectors.<ActivityItemAdapter>noOp());

    // Three providers in positional order: presenter, RefreshBottomAdapter, then
    // ActivityItemAdapter.
    this.enterActivityMembersInjector =
        EnterActivity_MembersInjector.create(
            enterPresenterProvider, refreshBottomAdapterProvider, activityItemAdapterProvider);

    this.messagePresenterProvider = MessagePresenter_Factory.create(MembersInjectors.<MessagePresenter>noOp());

    this.messageAdapterProvider = MessageAdapter_Factory.create(MembersInjectors.<MessageAdapter>noOp());

    // MessageActivity gets a presenter and a MessageAdapter. MessageListActivity further down has
    // its own separate pair.
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider, messageAdapterProvider);

    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp());

    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);

    this.playerPresenterProvider = PlayerPresenter_Factory.create(MembersInjectors.<PlayerPresenter>noOp());

    this.playerActivityMembersInjector = PlayerActivity_MembersInjector.create(playerPresenterProvider);

    // Single-provider screens such as this one receive only a presenter. Their injector is built
    // directly after it.
    this.orderDetailsPresenterProvider = OrderDetailsPresenter_Factory.create(MembersInjectors.<OrderDetailsPresenter>noOp());

    this.orderDetailsActivityMembersInjector =
        OrderDetailsActivity_MembersInjector.create(orderDetailsPresenterProvider);

    // ListAdapter here is distinct from ListAdapter2, which only the search screen receives.
    this.listPresenterProvider = ListPresenter_Factory.create(MembersInjectors.<ListPresenter>noOp());

    this.listAdapterProvider = ListAdapter_Factory.create(MembersInjectors.<ListAdapter>noOp());

    this.listActivityMembersInjector =
        ListActivity_MembersInjector.create(listPresenterProvider, listAdapterProvider);

    this.editInfoPresenterProvider = EditInfoPresenter_Factory.create(MembersInjectors.<EditInfoPresenter>noOp());

    this.editInfoActivityMembersInjector =
        EditInfoActivity_MembersInjector.create(editInfoPresenterProvider);

    this.myCollectPresenterProvider = MyCollectPresenter_Factory.create(MembersInjectors.<MyCollectPresenter>noOp());

    this.collectAdapterProvider = CollectAdapter_Factory.create(MembersInjectors.<CollectAdapter>noOp());

    this.myCollectActivityMembersInjector =
        MyCollectActivity_MembersInjector.create(myCollectPresenterProvider, collectAdapterProvider);

    this.updatePresenterProvider = UpdatePresenter_Factory.create(MembersInjectors.<UpdatePresenter>noOp());

    this.updateActivityMembersInjector = UpdateActivity_MembersInjector.create(updatePresenterProvider);

    // EditUpdateActivity uses RefreshBottomAdapter2, created next, not the RefreshBottomAdapter
    // given to EnterActivity.
    this.editUpdatePresenterProvider = EditUpdatePresenter_Factory.create(MembersInjectors.<EditUpdatePresenter>noOp());

    this.refreshBottomAdapter2Provider = RefreshBottomAdapter2_Factory.create(MembersInjectors.<RefreshBottomAdapter2>noOp());

    // Two providers in order: presenter, then RefreshBottomAdapter2.
    this.editUpdateActivityMembersInjector =
        EditUpdateActivity_MembersInjector.create(
            editUpdatePresenterProvider, refreshBottomAdapter2Provider);

    this.feedBackPresenterProvider = FeedBackPresenter_Factory.create(MembersInjectors.<FeedBackPresenter>noOp());

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);

    // MessageListActivity's presenter and adapter are separate providers from MessageActivity's,
    // so the two screens share no provider.
    this.messageListPresenterProvider = MessageListPresenter_Factory.create(MembersInjectors.<MessageListPresenter>noOp());

    this.messageListAdapterProvider = MessageListAdapter_Factory.create(MembersInjectors.<MessageListAdapter>noOp());

    this.messageListActivityMembersInjector =
        MessageListActivity_MembersInjector.create(
            messageListPresenterProvider, messageListAdapterProvider);

    this.myServicePresenterProvider = MyServicePresenter_Factory.create(MembersInjectors.<MyServicePresenter>noOp());

    this.serviceAdapterProvider = ServiceAdapter_Factory.create(MembersInjectors.<ServiceAdapter>noOp());

    this.myServiceActivityMembersInjector =
        MyServiceActivity_MembersInjector.create(myServicePresenterProvider, serviceAdapterProvider);

    this.myServiceDetailsPresenterProvider = MyServiceDetailsPresenter_Factory.create(MembersInjectors.<MyServiceDetailsPresenter>noOp());

    this.myServiceDetailsActivityMembersInjector =
        MyServiceDetailsActivity_MembersInjector.create(myServiceDetailsPresenterProvider);

    // ServiceSelectActivity pairs its presenter with ServiceTitlePageAdapter. Both must exist
    // before the injector two steps below.
    this.serviceSelectPresenterProvider = ServiceSelectPresenter_Factory.create(MembersInjectors.<ServiceSelectPresenter>noOp());

    this.serviceTitlePageAdapterProvider = ServiceTitlePageAdapter_Factory.create(MembersInjectors.<ServiceTitlePageAdapter>noOp());

    this.serviceSelectActivityMembersInjector =
        ServiceSelectActivity_MembersInjector.create(
            serviceSelectPresenterProvider, serviceTitlePageAdapterProvider);

    this.spacePresenterProvider = SpacePresenter_Factory.create(MembersInjectors.<SpacePresenter>noOp());

    this.spaceActivityMembersInjector = SpaceActivity_MembersInjector.create(spacePresenterProvider);

    // SpaceActivity2 has its own SpacePresenter2 and DynamicAdapter2 providers, separate from
    // SpaceActivity, which gets only spacePresenterProvider.
    this.spacePresenter2Provider = SpacePresenter2_Factory.create(MembersInjectors.<SpacePresenter2>noOp());

    this.dynamicAdapter2Provider = DynamicAdapter2_Factory.create(MembersInjectors.<DynamicAdapter2>noOp());

    this.spaceActivity2MembersInjector =
        SpaceActivity2_MembersInjector.create(spacePresenter2Provider, dynamicAdapter2Provider);

    this.contractPresenterProvider = ContractPresenter_Factory.create(MembersInjectors.<ContractPresenter>noOp());

    this.contractActivityMembersInjector =
        ContractActivity_MembersInjector.create(contractPresenterProvider);

    this.dynamicDetailsPresenterProvider = DynamicDetailsPresenter_Factory.create(MembersInjectors.<DynamicDetailsPresenter>noOp());

    this.dynamicDetailsActivityMembersInjector =
        DynamicDetailsActivity_MembersInjector.create(dynamicDetailsPresenterProvider);

    this.videoListPresenterProvider = VideoListPresenter_Factory.create(MembersInjectors.<VideoListPresenter>noOp());

    this.videoListAdapterProvider = VideoListAdapter_Factory.create(MembersInjectors.<VideoListAdapter>noOp());

    this.videoActivityMembersInjector =
        VideoActivity_MembersInjector.create(videoListPresenterProvider, videoListAdapterProvider);

    this.publishPresenterProvider = PublishPresenter_Factory.create(MembersInjectors.<PublishPresenter>noOp());

    this.publishActivityMembersInjector =
        PublishActivity_MembersInjector.create(publishPresenterProvider);

    this.editPresenterProvider = EditPresenter_Factory.create(MembersInjectors.<EditPresenter>noOp());

    this.editContentActivityMembersInjector =
        EditContentActivity_MembersInjector.create(editPresenterProvider);

    // Both splashActivityMembersInjector and, at the end of this method,
    // stopServiceActivityMembersInjector read this provider.
    this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp());

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);

    this.passWordPresenterProvider = PassWordPresenter_Factory.create(MembersInjectors.<PassWordPresenter>noOp());

    this.passWordActivityMembersInjector = PassWordActivity_MembersInjector.create(passWordPresenterProvider);

    // Reuses splashPresenterProvider, so this must stay after the splash presenter assignment
    // above. StopServiceActivity therefore receives a SplashPresenter from the same provider used
    // for SplashActivity.
    this.stopServiceActivityMembersInjector =
        StopServiceActivity_MembersInjector.create(splashPresenterProvider);
  }

  /**
   * Delegates to the cached provider. The first call runs ActivityModule's context method, and
   * every later call on this component returns that same Context.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Not cached here. Each call asks ApplicationComponent.getApplication() again and throws
   * NullPointerException if that yields null.
   */
  @Override
  public Context getApplicationContext() {
    return getApplicationProvider.get();
  }

  /**
   * Returns the single Activity that DoubleCheck keeps for this component, creating it through
   * ActivityModule on the first call.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload fills the given activity's injected fields from the providers wired in
   * initialize(). The overload is picked by the argument's static type, so an activity must be
   * passed as its own class.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AttestationActivity activity) {
    attestationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SearchActivity receives five values in one call: its presenter, then TagSelectAdapter,
   * HotSearchAdapter, SearchResultAdapter and ListAdapter2.
   */
  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * EnterActivity receives its presenter plus a RefreshBottomAdapter and an ActivityItemAdapter.
   */
  @Override
  public void inject(EnterActivity activity) {
    enterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlayerActivity activity) {
    playerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailsActivity activity) {
    orderDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ListActivity activity) {
    listActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditInfoActivity activity) {
    editInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCollectActivity activity) {
    myCollectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UpdateActivity activity) {
    updateActivityMembersInjector.injectMembers(activity);
  }

  /**
   * EditUpdateActivity receives its presenter and a RefreshBottomAdapter2.
   */
  @Override
  public void inject(EditUpdateActivity activity) {
    editUpdateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageListActivity activity) {
    messageListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyServiceActivity activity) {
    myServiceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyServiceDetailsActivity activity) {
    myServiceDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ServiceSelectActivity activity) {
    serviceSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SpaceActivity activity) {
    spaceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpaceActivity2 receives a SpacePresenter2 and a DynamicAdapter2, unlike SpaceActivity, which
   * gets only a SpacePresenter.
   */
  @Override
  public void inject(SpaceActivity2 activity) {
    spaceActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContractActivity activity) {
    contractActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DynamicDetailsActivity activity) {
    dynamicDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoActivity activity) {
    videoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivity activity) {
    publishActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditContentActivity activity) {
    editContentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SplashActivity's injector draws from the same presenter provider as StopServiceActivity's.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PassWordActivity activity) {
    passWordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The injector behind this overload was built from splashPresenterProvider, so the activity is
   * given a SplashPresenter, not a presenter of its own type.
   */
  @Override
  public void inject(StopServiceActivity activity) {
    stopServiceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and more than once; the
   * last value set is the one build() uses.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks activityModule first, so when both inputs are missing the exception message names
     * ActivityModule. Only when both are present does a component get created.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a separate component with its own cached activity context and Activity,
      // even if it comes from the same builder.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected right away with a NullPointerException, not deferred until
      // build(). Returning this allows chained setter calls.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected immediately, the same as for the module. The stored component is later
      // copied into the application-context factory during initialize().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
