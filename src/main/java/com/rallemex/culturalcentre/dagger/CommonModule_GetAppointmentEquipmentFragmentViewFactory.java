/*
 * Implements Dagger's Factory for AppointmentEquipmentFragmentView by forwarding to a CommonModule
 * fixed at construction and refusing null results.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_GetAppointmentEquipmentFragmentViewFactory implements Factory<ViewInterface.AppointmentEquipmentFragmentView> {
  private final CommonModule module;

  public CommonModule_GetAppointmentEquipmentFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.AppointmentEquipmentFragmentView get() {
    // Nothing is cached: the module method runs on every get(), so any reuse of one view instance
    // is decided inside CommonModule.
    return Preconditions.checkNotNull(module.getAppointmentEquipmentFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetAppointmentEquipmentFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetAppointmentEquipmentFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getAppointmentEquipmentFragmentView()}. */
  public static ViewInterface.AppointmentEquipmentFragmentView proxyGetAppointmentEquipmentFragmentView(CommonModule instance) {
    // Same delegation and null check as get(), for a module passed in directly.
    return Preconditions.checkNotNull(instance.getAppointmentEquipmentFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
