package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the set activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetSetActivityViewFactory implements Factory<ViewInterface.SetActivityView> {
  private final CommonModule module;

  public CommonModule_GetSetActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.SetActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getSetActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetSetActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetSetActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getSetActivityView()}. */
  public static ViewInterface.SetActivityView proxyGetSetActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getSetActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
