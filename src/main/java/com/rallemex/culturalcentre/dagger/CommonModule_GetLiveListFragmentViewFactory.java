package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the live list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLiveListFragmentViewFactory implements Factory<ViewInterface.LiveListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetLiveListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LiveListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLiveListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLiveListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetLiveListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLiveListFragmentView()}. */
  public static ViewInterface.LiveListFragmentView proxyGetLiveListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLiveListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
