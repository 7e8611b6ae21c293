package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the team details info activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetTeamDetailsInfoActivityViewFactory implements Factory<ViewInterface.TeamDetailsInfoActivityView> {
  private final CommonModule module;

  public CommonModule_GetTeamDetailsInfoActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.TeamDetailsInfoActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getTeamDetailsInfoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetTeamDetailsInfoActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetTeamDetailsInfoActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getTeamDetailsInfoActivityView()}. */
  public static ViewInterface.TeamDetailsInfoActivityView proxyGetTeamDetailsInfoActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getTeamDetailsInfoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
