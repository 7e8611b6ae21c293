package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the join team activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetJoinTeamActivityViewFactory implements Factory<ViewInterface.JoinTeamActivityView> {
  private final CommonModule module;

  public CommonModule_GetJoinTeamActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.JoinTeamActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getJoinTeamActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetJoinTeamActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetJoinTeamActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getJoinTeamActivityView()}. */
  public static ViewInterface.JoinTeamActivityView proxyGetJoinTeamActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getJoinTeamActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
