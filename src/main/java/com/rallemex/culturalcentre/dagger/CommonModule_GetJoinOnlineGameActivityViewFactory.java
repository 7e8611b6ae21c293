package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the join online game activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetJoinOnlineGameActivityViewFactory implements Factory<ViewInterface.JoinOnlineGameActivityView> {
  private final CommonModule module;

  public CommonModule_GetJoinOnlineGameActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.JoinOnlineGameActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getJoinOnlineGameActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetJoinOnlineGameActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetJoinOnlineGameActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getJoinOnlineGameActivityView()}. */
  public static ViewInterface.JoinOnlineGameActivityView proxyGetJoinOnlineGameActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getJoinOnlineGameActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
