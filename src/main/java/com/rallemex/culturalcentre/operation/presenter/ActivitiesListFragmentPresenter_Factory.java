/*
 * Builds ActivitiesListFragmentPresenter instances by combining a CommonModel with an
 * ActivitiesListFragmentView, both taken from providers supplied at construction or through
 * create.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesListFragmentPresenter_Factory implements Factory<ActivitiesListFragmentPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.ActivitiesListFragmentView> vProvider;

  public ActivitiesListFragmentPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.ActivitiesListFragmentView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Resolves the model, then the view, on every call and wraps them in a new presenter. Two calls
   * give two distinct presenters even when the providers return the same objects.
   */
  @Override
  public ActivitiesListFragmentPresenter get() {
    return new ActivitiesListFragmentPresenter(cProvider.get(), vProvider.get());
  }

  public static ActivitiesListFragmentPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.ActivitiesListFragmentView> vProvider) {
    return new ActivitiesListFragmentPresenter_Factory(cProvider, vProvider);
  }
}
