/*
 * Factory for ExhibitionFragmentView that forwards to the stored CommonModule. create() binds the
 * module, and get() asks it for a view each time.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetExhibitionFragmentViewFactory implements Factory<ViewInterface.ExhibitionFragmentView> {
  private final CommonModule module;

  public CommonModule_GetExhibitionFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.ExhibitionFragmentView get() {
    // Returns the module's view only if it is non-null; otherwise throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(module.getExhibitionFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetExhibitionFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetExhibitionFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getExhibitionFragmentView()}. */
  public static ViewInterface.ExhibitionFragmentView proxyGetExhibitionFragmentView(CommonModule instance) {
    // Skips the stored module and calls the argument directly, under the same null rule.
    return Preconditions.checkNotNull(instance.getExhibitionFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
