package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the lookup user result for team activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLookupUserResultForTeamActivityViewFactory implements Factory<ViewInterface.LookupUserResultForTeamActivityView> {
  private final CommonModule module;

  public CommonModule_GetLookupUserResultForTeamActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LookupUserResultForTeamActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLookupUserResultForTeamActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLookupUserResultForTeamActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLookupUserResultForTeamActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLookupUserResultForTeamActivityView()}. */
  public static ViewInterface.LookupUserResultForTeamActivityView proxyGetLookupUserResultForTeamActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLookupUserResultForTeamActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
