package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the library pictures details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetLibraryPicturesDetailsActivityViewFactory implements Factory<ViewInterface.LibraryPicturesDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetLibraryPicturesDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.LibraryPicturesDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getLibraryPicturesDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetLibraryPicturesDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetLibraryPicturesDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getLibraryPicturesDetailsActivityView()}. */
  public static ViewInterface.LibraryPicturesDetailsActivityView proxyGetLibraryPicturesDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getLibraryPicturesDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
