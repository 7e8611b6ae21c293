package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the live list by type activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLiveListByTypeActivityViewFactory implements Factory<ViewInterface.LiveListByTypeActivityView> {
  private final CommonModule module;

  public CommonModule_GetLiveListByTypeActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LiveListByTypeActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLiveListByTypeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLiveListByTypeActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLiveListByTypeActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLiveListByTypeActivityView()}. */
  public static ViewInterface.LiveListByTypeActivityView proxyGetLiveListByTypeActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLiveListByTypeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
