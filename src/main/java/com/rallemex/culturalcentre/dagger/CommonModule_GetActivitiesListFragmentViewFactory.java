/*
 * Bridges CommonModule to Dagger for ActivitiesListFragmentView. create() or the constructor binds
 * a module, and get() then asks that module for a view on each call.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetActivitiesListFragmentViewFactory implements Factory<ViewInterface.ActivitiesListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetActivitiesListFragmentViewFactory(CommonModule module) {
    // The module is stored as given. A null module is not checked here and fails only when get()
    // runs.
    this.module = module;
  }

  @Override
  public ViewInterface.ActivitiesListFragmentView get() {
    return Preconditions.checkNotNull(module.getActivitiesListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetActivitiesListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetActivitiesListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getActivitiesListFragmentView()}. */
  public static ViewInterface.ActivitiesListFragmentView proxyGetActivitiesListFragmentView(CommonModule instance) {
    // Uses no factory state; only the passed instance is called and its result null-checked.
    return Preconditions.checkNotNull(instance.getActivitiesListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
