/*
 * Turns CommonModule's AppointmentClassFragmentView method into a Dagger Factory. The final module
 * field is the only state shared between calls.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAppointmentClassFragmentViewFactory implements Factory<ViewInterface.AppointmentClassFragmentView> {
  private final CommonModule module;

  public CommonModule_GetAppointmentClassFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.AppointmentClassFragmentView get() {
    // Every get() calls the module again, and a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(module.getAppointmentClassFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAppointmentClassFragmentViewFactory create(CommonModule module) {
    // Static factory method that adds nothing beyond the constructor.
    return new CommonModule_GetAppointmentClassFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAppointmentClassFragmentView()}. */
  public static ViewInterface.AppointmentClassFragmentView proxyGetAppointmentClassFragmentView(CommonModule instance) {
    // Works without a factory instance and applies the same non-null check to the given module.
    return Preconditions.checkNotNull(instance.getAppointmentClassFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
