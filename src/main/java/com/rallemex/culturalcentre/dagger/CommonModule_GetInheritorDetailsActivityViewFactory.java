package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the inheritor details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetInheritorDetailsActivityViewFactory implements Factory<ViewInterface.InheritorDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetInheritorDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.InheritorDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getInheritorDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetInheritorDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetInheritorDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getInheritorDetailsActivityView()}. */
  public static ViewInterface.InheritorDetailsActivityView proxyGetInheritorDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getInheritorDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
