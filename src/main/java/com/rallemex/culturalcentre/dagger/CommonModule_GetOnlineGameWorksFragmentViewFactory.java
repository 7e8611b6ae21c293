package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the online game works fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetOnlineGameWorksFragmentViewFactory implements Factory<ViewInterface.OnlineGameWorksFragmentView> {
  private final CommonModule module;

  public CommonModule_GetOnlineGameWorksFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.OnlineGameWorksFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getOnlineGameWorksFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetOnlineGameWorksFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetOnlineGameWorksFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getOnlineGameWorksFragmentView()}. */
  public static ViewInterface.OnlineGameWorksFragmentView proxyGetOnlineGameWorksFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getOnlineGameWorksFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
