package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the my volunteer activities list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMyVolunteerActivitiesListActivityViewFactory implements Factory<ViewInterface.MyVolunteerActivitiesListActivityView> {
  private final CommonModule module;

  public CommonModule_GetMyVolunteerActivitiesListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MyVolunteerActivitiesListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMyVolunteerActivitiesListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMyVolunteerActivitiesListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMyVolunteerActivitiesListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMyVolunteerActivitiesListActivityView()}. */
  public static ViewInterface.MyVolunteerActivitiesListActivityView proxyGetMyVolunteerActivitiesListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMyVolunteerActivitiesListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
