package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the message details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMessageDetailsActivityViewFactory implements Factory<ViewInterface.MessageDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetMessageDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MessageDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMessageDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMessageDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMessageDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMessageDetailsActivityView()}. */
  public static ViewInterface.MessageDetailsActivityView proxyGetMessageDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMessageDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
