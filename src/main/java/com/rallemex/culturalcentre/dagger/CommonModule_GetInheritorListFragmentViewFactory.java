package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the inheritor list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetInheritorListFragmentViewFactory implements Factory<ViewInterface.InheritorListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetInheritorListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.InheritorListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getInheritorListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetInheritorListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetInheritorListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getInheritorListFragmentView()}. */
  public static ViewInterface.InheritorListFragmentView proxyGetInheritorListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getInheritorListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
