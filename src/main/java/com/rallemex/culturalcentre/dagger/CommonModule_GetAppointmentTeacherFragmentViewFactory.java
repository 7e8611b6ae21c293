/*
 * Dagger Factory for AppointmentTeacherFragmentView that holds one CommonModule and passes each
 * request to it, throwing instead of returning null.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAppointmentTeacherFragmentViewFactory implements Factory<ViewInterface.AppointmentTeacherFragmentView> {
  private final CommonModule module;

  public CommonModule_GetAppointmentTeacherFragmentViewFactory(CommonModule module) {
    // The module is kept as given and never replaced afterwards.
    this.module = module;
  }

  @Override
  public ViewInterface.AppointmentTeacherFragmentView get() {
    // Calls the module again on each call; a null view throws NullPointerException with the
    // message on the next line.
    return Preconditions.checkNotNull(module.getAppointmentTeacherFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAppointmentTeacherFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetAppointmentTeacherFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAppointmentTeacherFragmentView()}. */
  public static ViewInterface.AppointmentTeacherFragmentView proxyGetAppointmentTeacherFragmentView(CommonModule instance) {
    // Static variant for a module the caller holds, with the same non-null contract.
    return Preconditions.checkNotNull(instance.getAppointmentTeacherFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
