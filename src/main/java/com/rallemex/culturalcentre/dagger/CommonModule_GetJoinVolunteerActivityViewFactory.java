package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the join volunteer activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetJoinVolunteerActivityViewFactory implements Factory<ViewInterface.JoinVolunteerActivityView> {
  private final CommonModule module;

  public CommonModule_GetJoinVolunteerActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.JoinVolunteerActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getJoinVolunteerActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetJoinVolunteerActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetJoinVolunteerActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getJoinVolunteerActivityView()}. */
  public static ViewInterface.JoinVolunteerActivityView proxyGetJoinVolunteerActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getJoinVolunteerActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
