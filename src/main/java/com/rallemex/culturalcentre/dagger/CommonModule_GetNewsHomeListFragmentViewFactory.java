package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the news home list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetNewsHomeListFragmentViewFactory implements Factory<ViewInterface.NewsHomeListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetNewsHomeListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.NewsHomeListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getNewsHomeListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetNewsHomeListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetNewsHomeListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getNewsHomeListFragmentView()}. */
  public static ViewInterface.NewsHomeListFragmentView proxyGetNewsHomeListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getNewsHomeListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
