package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the my coll appointment activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMyCollAppointmentActivityViewFactory implements Factory<ViewInterface.MyCollAppointmentActivityView> {
  private final CommonModule module;

  public CommonModule_GetMyCollAppointmentActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MyCollAppointmentActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMyCollAppointmentActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMyCollAppointmentActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMyCollAppointmentActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMyCollAppointmentActivityView()}. */
  public static ViewInterface.MyCollAppointmentActivityView proxyGetMyCollAppointmentActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMyCollAppointmentActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
