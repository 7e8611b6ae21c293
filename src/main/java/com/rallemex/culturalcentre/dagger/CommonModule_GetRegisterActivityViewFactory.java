package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the register activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetRegisterActivityViewFactory implements Factory<ViewInterface.RegisterActivityView> {
  private final CommonModule module;

  public CommonModule_GetRegisterActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.RegisterActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getRegisterActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetRegisterActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetRegisterActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getRegisterActivityView()}. */
  public static ViewInterface.RegisterActivityView proxyGetRegisterActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getRegisterActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
