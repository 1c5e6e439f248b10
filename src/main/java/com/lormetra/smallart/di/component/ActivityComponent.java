/*
 * Dagger component for one activity's object graph: it takes ActivityModule for the activity
 * itself and depends on ApplicationComponent, from which it can reach only the application Context
 * that component exposes. The two Context methods are told apart by their @ContextLife qualifier,
 * so each injected Context must carry the matching qualifier. Each inject overload fills the
 * @Inject fields of one activity class; an activity builds this component with its own
 * ActivityModule and calls inject before using those fields. Objects bound under @PerActivity live
 * exactly as long as the component instance.
 */
package com.lormetra.smallart.di.component;

import android.app.Activity;
import android.content.Context;

import com.lormetra.smallart.di.module.ActivityModule;
import com.lormetra.smallart.di.scope.ContextLife;
import com.lormetra.smallart.di.scope.PerActivity;
import com.lormetra.smallart.ui.activity.enter.EnterActivity;
import com.lormetra.smallart.ui.activity.list.ListActivity;
import com.lormetra.smallart.ui.activity.login.AttestationActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.login.PassWordActivity;
import com.lormetra.smallart.ui.activity.message.MessageActivity;
import com.lormetra.smallart.ui.activity.message.MessageListActivity;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectActivity;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditContentActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoActivity;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackActivity;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceActivity;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractActivity;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ServiceSelectActivity;
import com.lormetra.smallart.ui.activity.mine.space.PublishActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.mine.update.EditUpdateActivity;
import com.lormetra.smallart.ui.activity.mine.update.UpdateActivity;
import com.lormetra.smallart.ui.activity.order.OrderDetailsActivity;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.activity.setting.SettingActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.splash.StopServiceActivity;
import com.lormetra.smallart.ui.activity.video.VideoActivity;

import dagger.Component;

/**
 * Activity 级别的组件，依赖 ApplicationComponent
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Comes from ActivityModule.provideActivityContext, which hands back the module's activity.
     */
    @ContextLife("Activity")
    Context getActivityContext(); // 提供Activity的Context

    /**
     * ActivityModule does not bind this one; Dagger takes it from
     * ApplicationComponent.getApplication(), whose qualifier matches.
     */
    @ContextLife("Application")
    Context getApplicationContext(); // 提供App的Context

    /**
     * Unqualified binding from ActivityModule.provideActivity; it is the same object as the
     * Activity-qualified Context.
     */
    Activity getActivity();

    /**
     * Dagger injects by the declared parameter type, so passing a subclass of LoginActivity fills
     * only the fields LoginActivity itself declares.
     */
    void inject(LoginActivity activity);

    void inject(AttestationActivity activity);

    void inject(SearchActivity activity);

    void inject(EnterActivity activity);

    void inject(MessageActivity activity);

    void inject(SettingActivity activity);

    void inject(PlayerActivity activity);

    void inject(OrderDetailsActivity activity);

    void inject(ListActivity activity);

    void inject(EditInfoActivity activity);

    void inject(MyCollectActivity activity);

    void inject(UpdateActivity activity);

    void inject(EditUpdateActivity activity);

    void inject(FeedBackActivity activity);

    void inject(MessageListActivity activity);

    void inject(MyServiceActivity activity);

    void inject(MyServiceDetailsActivity activity);

    void inject(ServiceSelectActivity activity);

    void inject(SpaceActivity activity);

    /**
     * SpaceActivity2 needs its own overload next to SpaceActivity, because Dagger picks inject
     * methods by exact type.
     */
    void inject(SpaceActivity2 activity);

    void inject(ContractActivity activity);

    void inject(DynamicDetailsActivity activity);

    void inject(VideoActivity activity);

    void inject(PublishActivity activity);

    void inject(EditContentActivity activity);

    void inject(SplashActivity activity);

    void inject(PassWordActivity activity);

    void inject(StopServiceActivity activity);
}
