package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the live configure activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLiveConfigureActivityViewFactory implements Factory<ViewInterface.LiveConfigureActivityView> {
  private final CommonModule module;

  public CommonModule_GetLiveConfigureActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LiveConfigureActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLiveConfigureActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLiveConfigureActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLiveConfigureActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLiveConfigureActivityView()}. */
  public static ViewInterface.LiveConfigureActivityView proxyGetLiveConfigureActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLiveConfigureActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
