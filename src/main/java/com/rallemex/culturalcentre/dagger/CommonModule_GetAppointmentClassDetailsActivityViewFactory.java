/*
 * Supplies AppointmentClassDetailsActivityView to Dagger from a CommonModule captured at
 * construction, so the factory must be created with its module before get() is called.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAppointmentClassDetailsActivityViewFactory implements Factory<ViewInterface.AppointmentClassDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetAppointmentClassDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.AppointmentClassDetailsActivityView get() {
    // Returns the module's view unchanged unless it is null, in which case Preconditions throws
    // NullPointerException carrying the text below.
    return Preconditions.checkNotNull(module.getAppointmentClassDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAppointmentClassDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetAppointmentClassDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAppointmentClassDetailsActivityView()}. */
  public static ViewInterface.AppointmentClassDetailsActivityView proxyGetAppointmentClassDetailsActivityView(CommonModule instance) {
    // Static path with the same behaviour, for an explicit module instance.
    return Preconditions.checkNotNull(instance.getAppointmentClassDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
