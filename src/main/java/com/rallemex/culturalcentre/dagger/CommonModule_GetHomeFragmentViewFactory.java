package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the home fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetHomeFragmentViewFactory implements Factory<ViewInterface.HomeFragmentView> {
  private final CommonModule module;

  public CommonModule_GetHomeFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.HomeFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getHomeFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetHomeFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetHomeFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getHomeFragmentView()}. */
  public static ViewInterface.HomeFragmentView proxyGetHomeFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getHomeFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
