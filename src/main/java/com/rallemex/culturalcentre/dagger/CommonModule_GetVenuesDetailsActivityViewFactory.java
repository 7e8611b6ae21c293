package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the venues details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVenuesDetailsActivityViewFactory implements Factory<ViewInterface.VenuesDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetVenuesDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VenuesDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVenuesDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVenuesDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVenuesDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVenuesDetailsActivityView()}. */
  public static ViewInterface.VenuesDetailsActivityView proxyGetVenuesDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVenuesDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
