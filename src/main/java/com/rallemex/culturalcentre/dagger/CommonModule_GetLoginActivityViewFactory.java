package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the login activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLoginActivityViewFactory implements Factory<ViewInterface.LoginActivityView> {
  private final CommonModule module;

  public CommonModule_GetLoginActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LoginActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLoginActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLoginActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLoginActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLoginActivityView()}. */
  public static ViewInterface.LoginActivityView proxyGetLoginActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLoginActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
