package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the my appointment list fragment view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMyAppointmentListFragmentViewFactory implements Factory<ViewInterface.MyAppointmentListFragmentView> {
  private final CommonModule module;

  public CommonModule_GetMyAppointmentListFragmentViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MyAppointmentListFragmentView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMyAppointmentListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMyAppointmentListFragmentViewFactory create(CommonModule module) {
    return new CommonModule_GetMyAppointmentListFragmentViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMyAppointmentListFragmentView()}. */
  public static ViewInterface.MyAppointmentListFragmentView proxyGetMyAppointmentListFragmentView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMyAppointmentListFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
