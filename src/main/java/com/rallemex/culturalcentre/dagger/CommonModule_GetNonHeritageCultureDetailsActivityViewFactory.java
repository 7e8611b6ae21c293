package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the non heritage culture details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetNonHeritageCultureDetailsActivityViewFactory implements Factory<ViewInterface.NonHeritageCultureDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetNonHeritageCultureDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.NonHeritageCultureDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getNonHeritageCultureDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetNonHeritageCultureDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetNonHeritageCultureDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getNonHeritageCultureDetailsActivityView()}. */
  public static ViewInterface.NonHeritageCultureDetailsActivityView proxyGetNonHeritageCultureDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getNonHeritageCultureDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
