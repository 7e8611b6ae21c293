/*
 * Adapts CommonModule's CulturalDatabaseDetailsActivityView method to Dagger's Factory interface
 * and forwards every get() to the one module it stores.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetCulturalDatabaseDetailsActivityViewFactory implements Factory<ViewInterface.CulturalDatabaseDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetCulturalDatabaseDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.CulturalDatabaseDetailsActivityView get() {
    // The module's result passes through unchanged unless it is null, which raises
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(module.getCulturalDatabaseDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetCulturalDatabaseDetailsActivityViewFactory create(CommonModule module) {
    // Each create() call returns a new factory around the given module.
    return new CommonModule_GetCulturalDatabaseDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getCulturalDatabaseDetailsActivityView()}. */
  public static ViewInterface.CulturalDatabaseDetailsActivityView proxyGetCulturalDatabaseDetailsActivityView(CommonModule instance) {
    // Same check as get(), applied to a module passed in explicitly.
    return Preconditions.checkNotNull(instance.getCulturalDatabaseDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
