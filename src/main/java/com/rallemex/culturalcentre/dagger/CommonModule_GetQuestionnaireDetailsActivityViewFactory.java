package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the questionnaire details activity view from CommonModule.
 * Only the module is stored, so every get() asks it again.
 */
public final class CommonModule_GetQuestionnaireDetailsActivityViewFactory implements Factory<ViewInterface.QuestionnaireDetailsActivityView> {
  private final CommonModule module;

  public CommonModule_GetQuestionnaireDetailsActivityViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ViewInterface.QuestionnaireDetailsActivityView get() {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getQuestionnaireDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetQuestionnaireDetailsActivityViewFactory create(CommonModule module) {
    return new CommonModule_GetQuestionnaireDetailsActivityViewFactory(module);
  }

  /** Proxies {@link CommonModule#getQuestionnaireDetailsActivityView()}. */
  public static ViewInterface.QuestionnaireDetailsActivityView proxyGetQuestionnaireDetailsActivityView(CommonModule instance) {
    return Preconditions.checkNotNull(instance.getQuestionnaireDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
