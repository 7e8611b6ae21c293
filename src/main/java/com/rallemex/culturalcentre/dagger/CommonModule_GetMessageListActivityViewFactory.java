package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the message list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetMessageListActivityViewFactory implements Factory<ViewInterface.MessageListActivityView> {
  private final CommonModule module;

  public CommonModule_GetMessageListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.MessageListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getMessageListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetMessageListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetMessageListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getMessageListActivityView()}. */
  public static ViewInterface.MessageListActivityView proxyGetMessageListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getMessageListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
