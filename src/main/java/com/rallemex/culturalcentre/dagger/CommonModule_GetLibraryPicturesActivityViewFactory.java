package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the library pictures activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLibraryPicturesActivityViewFactory implements Factory<ViewInterface.LibraryPicturesActivityView> {
  private final CommonModule module;

  public CommonModule_GetLibraryPicturesActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LibraryPicturesActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLibraryPicturesActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLibraryPicturesActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLibraryPicturesActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLibraryPicturesActivityView()}. */
  public static ViewInterface.LibraryPicturesActivityView proxyGetLibraryPicturesActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLibraryPicturesActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
