/*
 * Wraps CommonModule's EssayListActivityView method as a Dagger Factory. The module is bound once
 * and queried again on each get().
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetEssayListActivityViewFactory implements Factory<ViewInterface.EssayListActivityView> {
  private final CommonModule module;

  public CommonModule_GetEssayListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.EssayListActivityView get() {
    // A null view is rejected with NullPointerException rather than returned to the caller.
    return Preconditions.checkNotNull(module.getEssayListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetEssayListActivityViewFactory create(CommonModule module) {
    // Builds a new factory on each call; no instances are shared.
    return new CommonModule_GetEssayListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getEssayListActivityView()}. */
  public static ViewInterface.EssayListActivityView proxyGetEssayListActivityView(CommonModule instance) {
    // Same delegation without a factory, using the passed instance.
    return Preconditions.checkNotNull(instance.getEssayListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
