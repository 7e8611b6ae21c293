package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the team user list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetTeamUserListActivityViewFactory implements Factory<ViewInterface.TeamUserListActivityView> {
  private final CommonModule module;

  public CommonModule_GetTeamUserListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.TeamUserListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getTeamUserListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetTeamUserListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetTeamUserListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getTeamUserListActivityView()}. */
  public static ViewInterface.TeamUserListActivityView proxyGetTeamUserListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getTeamUserListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
