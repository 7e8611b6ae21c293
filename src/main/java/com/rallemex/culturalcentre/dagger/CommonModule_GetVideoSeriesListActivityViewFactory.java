package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the video series list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVideoSeriesListActivityViewFactory implements Factory<ViewInterface.VideoSeriesListActivityView> {
  private final CommonModule module;

  public CommonModule_GetVideoSeriesListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VideoSeriesListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVideoSeriesListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVideoSeriesListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVideoSeriesListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVideoSeriesListActivityView()}. */
  public static ViewInterface.VideoSeriesListActivityView proxyGetVideoSeriesListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVideoSeriesListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
