/*
 * Supplies CulturalDatabaseListActivityView to Dagger from a stored CommonModule. get() and the
 * static proxy both call the module method and refuse a null view.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetCulturalDatabaseListActivityViewFactory implements Factory<ViewInterface.CulturalDatabaseListActivityView> {
  private final CommonModule module;

  public CommonModule_GetCulturalDatabaseListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.CulturalDatabaseListActivityView get() {
    // No caching happens here, so two get() calls yield whatever the module returns each time.
    return Preconditions.checkNotNull(module.getCulturalDatabaseListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetCulturalDatabaseListActivityViewFactory create(CommonModule module) {
    // Static equivalent of the constructor.
    return new CommonModule_GetCulturalDatabaseListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getCulturalDatabaseListActivityView()}. */
  public static ViewInterface.CulturalDatabaseListActivityView proxyGetCulturalDatabaseListActivityView(CommonModule instance) {
    // Only the argument is used; a null instance fails with NullPointerException before the check.
    return Preconditions.checkNotNull(instance.getCulturalDatabaseListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
