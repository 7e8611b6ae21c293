package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the video details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVideoDetailsActivityViewFactory implements Factory<ViewInterface.VideoDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetVideoDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VideoDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVideoDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVideoDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVideoDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVideoDetailsActivityView()}. */
  public static ViewInterface.VideoDetailsActivityView proxyGetVideoDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVideoDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
