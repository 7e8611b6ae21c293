package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the video list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVideoListFragmentViewFactory implements Factory<ViewInterface.VideoListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetVideoListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VideoListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVideoListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVideoListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetVideoListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVideoListFragmentView()}. */
  public static ViewInterface.VideoListFragmentView proxyGetVideoListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVideoListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
