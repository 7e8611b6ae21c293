package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the mine fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMineFragmentViewFactory implements Factory<ViewInterface.MineFragmentView> {
  private final CommonModule module;

  public CommonModule_GetMineFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MineFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMineFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMineFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetMineFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMineFragmentView()}. */
  public static ViewInterface.MineFragmentView proxyGetMineFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMineFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
