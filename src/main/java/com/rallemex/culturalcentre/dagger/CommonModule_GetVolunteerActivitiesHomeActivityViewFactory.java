/*
 * Supplies the VolunteerActivitiesHomeActivityView that CommonModule provides and refuses a null
 * one, so it can be passed to consumers such as VolunteerActivitiesHomePresenter_Factory. create()
 * and the constructor tie the factory to one module, while the static proxy works on whichever
 * module is passed.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetVolunteerActivitiesHomeActivityViewFactory implements Factory<ViewInterface.VolunteerActivitiesHomeActivityView> {
  private final CommonModule module;

  public CommonModule_GetVolunteerActivitiesHomeActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VolunteerActivitiesHomeActivityView get() {
    // Each call asks the module anew, with no caching. A null view makes checkNotNull throw with
    // this message rather than return it.
    return Preconditions.checkNotNull(module.getVolunteerActivitiesHomeActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVolunteerActivitiesHomeActivityViewFactory create(
      CommonModule module) {
    return new CommonModule_GetVolunteerActivitiesHomeActivityViewFactory(module);
  }

  /**
   * Gives callers that hold a module but no factory the same null-checked view that get() returns.
   */
  public static ViewInterface.VolunteerActivitiesHomeActivityView proxyGetVolunteerActivitiesHomeActivityView(
      CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVolunteerActivitiesHomeActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
