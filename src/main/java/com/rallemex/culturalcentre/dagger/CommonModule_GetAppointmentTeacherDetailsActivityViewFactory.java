/*
 * Makes CommonModule's AppointmentTeacherDetailsActivityView provider available as a Dagger
 * Factory. The stored module is read on each get() and never changed.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAppointmentTeacherDetailsActivityViewFactory implements Factory<ViewInterface.AppointmentTeacherDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetAppointmentTeacherDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.AppointmentTeacherDetailsActivityView get() {
    // If getAppointmentTeacherDetailsActivityView returns null, checkNotNull throws
    // NullPointerException with this message, so get() either yields a non-null view or throws.
    return Preconditions.checkNotNull(module.getAppointmentTeacherDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAppointmentTeacherDetailsActivityViewFactory create(CommonModule module) {
    // Wraps the constructor; each call builds a new factory.
    return new CommonModule_GetAppointmentTeacherDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAppointmentTeacherDetailsActivityView()}. */
  public static ViewInterface.AppointmentTeacherDetailsActivityView proxyGetAppointmentTeacherDetailsActivityView(CommonModule instance) {
    // Touches no factory field; only the argument's method is called.
    return Preconditions.checkNotNull(instance.getAppointmentTeacherDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
