package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the problem list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetProblemListActivityViewFactory implements Factory<ViewInterface.ProblemListActivityView> {
  private final CommonModule module;

  public CommonModule_GetProblemListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.ProblemListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getProblemListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetProblemListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetProblemListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getProblemListActivityView()}. */
  public static ViewInterface.ProblemListActivityView proxyGetProblemListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getProblemListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
