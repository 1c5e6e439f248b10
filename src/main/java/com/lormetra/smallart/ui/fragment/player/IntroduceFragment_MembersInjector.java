/*
 * Fills IntroduceFragment's injected fields from three providers. A component builds this injector
 * with create and calls injectMembers once per fragment.
 */
package com.lormetra.smallart.ui.fragment.player;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.RecommendAdapter;
import com.lormetra.smallart.ui.adapter.VideoTagAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter through the base fragment injector, then the tag and recommend adapters.
 */
public final class IntroduceFragment_MembersInjector implements MembersInjector<IntroduceFragment> {
  private final Provider<IntroducePresenter> mPresenterProvider;

  private final Provider<VideoTagAdapter> mTagAdapterProvider;

  private final Provider<RecommendAdapter> mRecommendAdapterProvider;

  public IntroduceFragment_MembersInjector(
      Provider<IntroducePresenter> mPresenterProvider,
      Provider<VideoTagAdapter> mTagAdapterProvider,
      Provider<RecommendAdapter> mRecommendAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTagAdapterProvider = mTagAdapterProvider;
    this.mRecommendAdapterProvider = mRecommendAdapterProvider;
  }

  public static MembersInjector<IntroduceFragment> create(
      Provider<IntroducePresenter> mPresenterProvider,
      Provider<VideoTagAdapter> mTagAdapterProvider,
      Provider<RecommendAdapter> mRecommendAdapterProvider) {
    return new IntroduceFragment_MembersInjector(
        mPresenterProvider, mTagAdapterProvider, mRecommendAdapterProvider);
  }

  @Override
  public void injectMembers(IntroduceFragment instance) {
    // A null fragment fails here with a clear message instead of failing on a field write further
    // down.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in BaseLazyFragment, so the base class's injector sets it.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each provider's get() runs on every injection, so whether two fragments share an adapter
    // depends on how that provider is scoped.
    instance.mTagAdapter = mTagAdapterProvider.get();
    instance.mRecommendAdapter = mRecommendAdapterProvider.get();
  }
}
