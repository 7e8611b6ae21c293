package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the news details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetNewsDetailsActivityViewFactory implements Factory<ViewInterface.NewsDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetNewsDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.NewsDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getNewsDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetNewsDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetNewsDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getNewsDetailsActivityView()}. */
  public static ViewInterface.NewsDetailsActivityView proxyGetNewsDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getNewsDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
