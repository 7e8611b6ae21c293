package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the volunteer style details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetVolunteerStyleDetailsActivityViewFactory implements Factory<ViewInterface.VolunteerStyleDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetVolunteerStyleDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.VolunteerStyleDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getVolunteerStyleDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetVolunteerStyleDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetVolunteerStyleDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getVolunteerStyleDetailsActivityView()}. */
  public static ViewInterface.VolunteerStyleDetailsActivityView proxyGetVolunteerStyleDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getVolunteerStyleDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
