package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the volunteer activities details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVolunteerActivitiesDetailsActivityViewFactory implements Factory<ViewInterface.VolunteerActivitiesDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetVolunteerActivitiesDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VolunteerActivitiesDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVolunteerActivitiesDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVolunteerActivitiesDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVolunteerActivitiesDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVolunteerActivitiesDetailsActivityView()}. */
  public static ViewInterface.VolunteerActivitiesDetailsActivityView proxyGetVolunteerActivitiesDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVolunteerActivitiesDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
