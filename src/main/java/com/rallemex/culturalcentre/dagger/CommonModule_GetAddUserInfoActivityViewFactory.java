/*
 * Provides AddUserInfoActivityView instances through Dagger's Factory contract by forwarding to a
 * stored CommonModule and requiring a non-null result.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAddUserInfoActivityViewFactory implements Factory<ViewInterface.AddUserInfoActivityView> {
  private final CommonModule module;

  public CommonModule_GetAddUserInfoActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.AddUserInfoActivityView get() {
    // Not memoized: two get() calls mean two calls to getAddUserInfoActivityView, and a null from
    // either throws NullPointerException.
    return Preconditions.checkNotNull(module.getAddUserInfoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAddUserInfoActivityViewFactory create(CommonModule module) {
    // Equivalent to calling the constructor directly with the same module.
    return new CommonModule_GetAddUserInfoActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAddUserInfoActivityView()}. */
  public static ViewInterface.AddUserInfoActivityView proxyGetAddUserInfoActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getAddUserInfoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
