package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the my activities list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMyActivitiesListFragmentViewFactory implements Factory<ViewInterface.MyActivitiesListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetMyActivitiesListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MyActivitiesListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMyActivitiesListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMyActivitiesListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetMyActivitiesListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMyActivitiesListFragmentView()}. */
  public static ViewInterface.MyActivitiesListFragmentView proxyGetMyActivitiesListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMyActivitiesListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
