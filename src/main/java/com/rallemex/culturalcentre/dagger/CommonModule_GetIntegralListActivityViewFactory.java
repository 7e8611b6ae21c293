package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the integral list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetIntegralListActivityViewFactory implements Factory<ViewInterface.IntegralListActivityView> {
  private final CommonModule module;

  public CommonModule_GetIntegralListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.IntegralListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getIntegralListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetIntegralListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetIntegralListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getIntegralListActivityView()}. */
  public static ViewInterface.IntegralListActivityView proxyGetIntegralListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getIntegralListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
