/*
 * Supplies the TeamTransferActivityView that CommonModule provides and refuses a null one, so it
 * can be passed to consumers such as TeamTransferPresenter_Factory. The constructor binds one
 * module, while the static proxy works on any module it is given.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetTeamTransferActivityViewFactory implements Factory<ViewInterface.TeamTransferActivityView> {
  private final CommonModule module;

  public CommonModule_GetTeamTransferActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.TeamTransferActivityView get() {
    // The module is asked again on every call and nothing is cached here. A null result makes
    // checkNotNull throw with this message instead of returning.
    return Preconditions.checkNotNull(module.getTeamTransferActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetTeamTransferActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetTeamTransferActivityViewFactory(module);
  }

  /**
   * Runs the same null-checked call as get() against a module passed in per call, so no factory
   * instance is needed.
   */
  public static ViewInterface.TeamTransferActivityView proxyGetTeamTransferActivityView(
      CommonModule instance) {
    return Preconditions.checkNotNull(instance.getTeamTransferActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
