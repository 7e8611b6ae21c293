package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the non heritage culture fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetNonHeritageCultureFragmentViewFactory implements Factory<ViewInterface.NonHeritageCultureFragmentView> {
  private final CommonModule module;

  public CommonModule_GetNonHeritageCultureFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.NonHeritageCultureFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getNonHeritageCultureFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetNonHeritageCultureFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetNonHeritageCultureFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getNonHeritageCultureFragmentView()}. */
  public static ViewInterface.NonHeritageCultureFragmentView proxyGetNonHeritageCultureFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getNonHeritageCultureFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
