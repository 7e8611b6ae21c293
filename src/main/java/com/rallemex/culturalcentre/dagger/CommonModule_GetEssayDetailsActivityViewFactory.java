/*
 * Dagger Factory that gets EssayDetailsActivityView from a CommonModule given at construction and
 * either returns a non-null result or throws.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetEssayDetailsActivityViewFactory implements Factory<ViewInterface.EssayDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetEssayDetailsActivityViewFactory(CommonModule module) {
    // Stores the module without checking it; it is the factory's only state.
    this.module = module;
  }

  @Override
  public ViewInterface.EssayDetailsActivityView get() {
    // Preconditions.checkNotNull throws NullPointerException with the message below when the
    // module yields null.
    return Preconditions.checkNotNull(module.getEssayDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetEssayDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetEssayDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getEssayDetailsActivityView()}. */
  public static ViewInterface.EssayDetailsActivityView proxyGetEssayDetailsActivityView(CommonModule instance) {
    // Static route for a module the caller supplies, sharing get()'s null rule.
    return Preconditions.checkNotNull(instance.getEssayDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
