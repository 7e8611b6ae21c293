package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the liveing activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLiveingActivityViewFactory implements Factory<ViewInterface.LiveingActivityView> {
  private final CommonModule module;

  public CommonModule_GetLiveingActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LiveingActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLiveingActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLiveingActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLiveingActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLiveingActivityView()}. */
  public static ViewInterface.LiveingActivityView proxyGetLiveingActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLiveingActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
