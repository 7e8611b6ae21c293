package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the volunteer activities list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVolunteerActivitiesListFragmentViewFactory implements Factory<ViewInterface.VolunteerActivitiesListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetVolunteerActivitiesListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VolunteerActivitiesListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVolunteerActivitiesListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVolunteerActivitiesListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetVolunteerActivitiesListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVolunteerActivitiesListFragmentView()}. */
  public static ViewInterface.VolunteerActivitiesListFragmentView proxyGetVolunteerActivitiesListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVolunteerActivitiesListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
