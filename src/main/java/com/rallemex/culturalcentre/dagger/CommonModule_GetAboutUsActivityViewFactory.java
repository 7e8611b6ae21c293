/*
 * Adapts CommonModule's AboutUsActivityView provider to Dagger's Factory interface. The module is
 * the only state and is fixed once the factory is built.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAboutUsActivityViewFactory implements Factory<ViewInterface.AboutUsActivityView> {
  private final CommonModule module;

  public CommonModule_GetAboutUsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.AboutUsActivityView get() {
    // A null view from the module throws NullPointerException here with the message below instead
    // of being passed on.
    return Preconditions.checkNotNull(module.getAboutUsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAboutUsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetAboutUsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAboutUsActivityView()}. */
  public static ViewInterface.AboutUsActivityView proxyGetAboutUsActivityView(CommonModule instance) {
    // Lets a caller use a module directly without building a factory, under the same null rule.
    return Preconditions.checkNotNull(instance.getAboutUsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
