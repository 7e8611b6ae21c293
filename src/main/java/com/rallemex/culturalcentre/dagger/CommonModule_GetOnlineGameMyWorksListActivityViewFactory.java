package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the online game my works list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetOnlineGameMyWorksListActivityViewFactory implements Factory<ViewInterface.OnlineGameMyWorksListActivityView> {
  private final CommonModule module;

  public CommonModule_GetOnlineGameMyWorksListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.OnlineGameMyWorksListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getOnlineGameMyWorksListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetOnlineGameMyWorksListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetOnlineGameMyWorksListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getOnlineGameMyWorksListActivityView()}. */
  public static ViewInterface.OnlineGameMyWorksListActivityView proxyGetOnlineGameMyWorksListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getOnlineGameMyWorksListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
