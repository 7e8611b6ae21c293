package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the main activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMainActivityViewFactory implements Factory<ViewInterface.MainActivityView> {
  private final CommonModule module;

  public CommonModule_GetMainActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MainActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMainActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMainActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMainActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMainActivityView()}. */
  public static ViewInterface.MainActivityView proxyGetMainActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMainActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
