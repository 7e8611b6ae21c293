package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the venues home activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVenuesHomeActivityViewFactory implements Factory<ViewInterface.VenuesHomeActivityView> {
  private final CommonModule module;

  public CommonModule_GetVenuesHomeActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VenuesHomeActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVenuesHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVenuesHomeActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVenuesHomeActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVenuesHomeActivityView()}. */
  public static ViewInterface.VenuesHomeActivityView proxyGetVenuesHomeActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVenuesHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
