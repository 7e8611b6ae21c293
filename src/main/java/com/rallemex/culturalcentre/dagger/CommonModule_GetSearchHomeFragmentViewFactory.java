package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the search home fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetSearchHomeFragmentViewFactory implements Factory<ViewInterface.SearchHomeFragmentView> {
  private final CommonModule module;

  public CommonModule_GetSearchHomeFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.SearchHomeFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getSearchHomeFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetSearchHomeFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetSearchHomeFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getSearchHomeFragmentView()}. */
  public static ViewInterface.SearchHomeFragmentView proxyGetSearchHomeFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getSearchHomeFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
