package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the online game list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetOnlineGameListFragmentViewFactory implements Factory<ViewInterface.OnlineGameListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetOnlineGameListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.OnlineGameListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getOnlineGameListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetOnlineGameListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetOnlineGameListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getOnlineGameListFragmentView()}. */
  public static ViewInterface.OnlineGameListFragmentView proxyGetOnlineGameListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getOnlineGameListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
