package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the news home activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetNewsHomeActivityViewFactory implements Factory<ViewInterface.NewsHomeActivityView> {
  private final CommonModule module;

  public CommonModule_GetNewsHomeActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.NewsHomeActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getNewsHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetNewsHomeActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetNewsHomeActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getNewsHomeActivityView()}. */
  public static ViewInterface.NewsHomeActivityView proxyGetNewsHomeActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getNewsHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
