/*
 * Provides ExhibitionDetailsActivityView to Dagger by forwarding to a CommonModule captured when
 * the factory is created, with a non-null check on the result.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetExhibitionDetailsActivityViewFactory implements Factory<ViewInterface.ExhibitionDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetExhibitionDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.ExhibitionDetailsActivityView get() {
    // Called on each get() with no caching; a null from the module throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(module.getExhibitionDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetExhibitionDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetExhibitionDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getExhibitionDetailsActivityView()}. */
  public static ViewInterface.ExhibitionDetailsActivityView proxyGetExhibitionDetailsActivityView(CommonModule instance) {
    // Static variant that checks the explicit instance's result the same way.
    return Preconditions.checkNotNull(instance.getExhibitionDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
