package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the user info activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetUserInfoActivityViewFactory implements Factory<ViewInterface.UserInfoActivityView> {
  private final CommonModule module;

  public CommonModule_GetUserInfoActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.UserInfoActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getUserInfoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetUserInfoActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetUserInfoActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getUserInfoActivityView()}. */
  public static ViewInterface.UserInfoActivityView proxyGetUserInfoActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getUserInfoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
