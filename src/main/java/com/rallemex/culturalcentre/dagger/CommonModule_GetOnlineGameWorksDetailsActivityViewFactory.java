package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the online game works details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetOnlineGameWorksDetailsActivityViewFactory implements Factory<ViewInterface.OnlineGameWorksDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetOnlineGameWorksDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.OnlineGameWorksDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getOnlineGameWorksDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetOnlineGameWorksDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetOnlineGameWorksDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getOnlineGameWorksDetailsActivityView()}. */
  public static ViewInterface.OnlineGameWorksDetailsActivityView proxyGetOnlineGameWorksDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getOnlineGameWorksDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
