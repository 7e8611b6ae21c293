package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the volunteer style list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVolunteerStyleListFragmentViewFactory implements Factory<ViewInterface.VolunteerStyleListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetVolunteerStyleListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VolunteerStyleListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVolunteerStyleListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVolunteerStyleListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetVolunteerStyleListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVolunteerStyleListFragmentView()}. */
  public static ViewInterface.VolunteerStyleListFragmentView proxyGetVolunteerStyleListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVolunteerStyleListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
