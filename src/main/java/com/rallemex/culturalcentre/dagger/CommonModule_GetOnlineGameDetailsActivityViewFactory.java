package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the online game details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetOnlineGameDetailsActivityViewFactory implements Factory<ViewInterface.OnlineGameDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetOnlineGameDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.OnlineGameDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getOnlineGameDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetOnlineGameDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetOnlineGameDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getOnlineGameDetailsActivityView()}. */
  public static ViewInterface.OnlineGameDetailsActivityView proxyGetOnlineGameDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getOnlineGameDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
