package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the live details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLiveDetailsActivityViewFactory implements Factory<ViewInterface.LiveDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetLiveDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LiveDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLiveDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLiveDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLiveDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLiveDetailsActivityView()}. */
  public static ViewInterface.LiveDetailsActivityView proxyGetLiveDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLiveDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
