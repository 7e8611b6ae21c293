package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the questionnaire list activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetQuestionnaireListActivityViewFactory implements Factory<ViewInterface.QuestionnaireListActivityView> {
  private final CommonModule module;

  public CommonModule_GetQuestionnaireListActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.QuestionnaireListActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getQuestionnaireListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetQuestionnaireListActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetQuestionnaireListActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getQuestionnaireListActivityView()}. */
  public static ViewInterface.QuestionnaireListActivityView proxyGetQuestionnaireListActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getQuestionnaireListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
