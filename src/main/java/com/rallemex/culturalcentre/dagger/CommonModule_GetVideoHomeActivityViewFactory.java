package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the video home activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVideoHomeActivityViewFactory implements Factory<ViewInterface.VideoHomeActivityView> {
  private final CommonModule module;

  public CommonModule_GetVideoHomeActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VideoHomeActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVideoHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVideoHomeActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVideoHomeActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVideoHomeActivityView()}. */
  public static ViewInterface.VideoHomeActivityView proxyGetVideoHomeActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVideoHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
