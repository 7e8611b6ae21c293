package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the my coll appointment list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMyCollAppointmentListActivityViewFactory implements Factory<ViewInterface.MyCollAppointmentListActivityView> {
  private final CommonModule module;

  public CommonModule_GetMyCollAppointmentListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MyCollAppointmentListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMyCollAppointmentListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMyCollAppointmentListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMyCollAppointmentListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMyCollAppointmentListActivityView()}. */
  public static ViewInterface.MyCollAppointmentListActivityView proxyGetMyCollAppointmentListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMyCollAppointmentListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
