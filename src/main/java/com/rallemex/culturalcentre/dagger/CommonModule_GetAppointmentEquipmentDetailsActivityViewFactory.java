/*
 * Feeds AppointmentEquipmentDetailsActivityView into Dagger. The constructor or create() binds one
 * CommonModule, and get() or the static proxy asks a module for the view and rejects null.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAppointmentEquipmentDetailsActivityViewFactory implements Factory<ViewInterface.AppointmentEquipmentDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetAppointmentEquipmentDetailsActivityViewFactory(CommonModule module) {
    // The module itself is not null-checked, so a null module surfaces as a NullPointerException
    // at the first get().
    this.module = module;
  }

  @Override
  public ViewInterface.AppointmentEquipmentDetailsActivityView get() {
    // The message below becomes the NullPointerException text if the module method returns null.
    return Preconditions.checkNotNull(module.getAppointmentEquipmentDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAppointmentEquipmentDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetAppointmentEquipmentDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAppointmentEquipmentDetailsActivityView()}. */
  public static ViewInterface.AppointmentEquipmentDetailsActivityView proxyGetAppointmentEquipmentDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getAppointmentEquipmentDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
