package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the my video record activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMyVideoRecordActivityViewFactory implements Factory<ViewInterface.MyVideoRecordActivityView> {
  private final CommonModule module;

  public CommonModule_GetMyVideoRecordActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MyVideoRecordActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMyVideoRecordActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMyVideoRecordActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMyVideoRecordActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMyVideoRecordActivityView()}. */
  public static ViewInterface.MyVideoRecordActivityView proxyGetMyVideoRecordActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMyVideoRecordActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
