package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the exhibition home activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetExhibitionHomeActivityViewFactory implements Factory<ViewInterface.ExhibitionHomeActivityView> {
  private final CommonModule module;

  public CommonModule_GetExhibitionHomeActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.ExhibitionHomeActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getExhibitionHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetExhibitionHomeActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetExhibitionHomeActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getExhibitionHomeActivityView()}. */
  public static ViewInterface.ExhibitionHomeActivityView proxyGetExhibitionHomeActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getExhibitionHomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
