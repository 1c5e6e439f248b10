package com.lormetra.smallart.ui.activity.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds SettingPresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  /**
   * The members injector is kept and applied to every instance that get() creates.
   */
  public SettingPresenter_Factory(MembersInjector<SettingPresenter> settingPresenterMembersInjector) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
  }

  @Override
  public SettingPresenter get() {
    // injectMembers applies the injector to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(settingPresenterMembersInjector, new SettingPresenter());
  }

  /**
   * Each call wraps the given injector in a new factory.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector);
  }
}
