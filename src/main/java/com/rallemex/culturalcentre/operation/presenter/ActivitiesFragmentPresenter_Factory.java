/*
 * Builds ActivitiesFragmentPresenter instances from a CommonModel provider and an
 * AssemblyFragmentView provider. The static create method and the constructor only store the two
 * providers.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesFragmentPresenter_Factory implements Factory<ActivitiesFragmentPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AssemblyFragmentView> vProvider;

  public ActivitiesFragmentPresenter_Factory(
      Provider<CommonModel> cProvider, Provider<ViewInterface.AssemblyFragmentView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Every call yields a new presenter, with the model resolved before the view. Reuse depends on
   * what the given providers return.
   */
  @Override
  public ActivitiesFragmentPresenter get() {
    return new ActivitiesFragmentPresenter(cProvider.get(), vProvider.get());
  }

  public static ActivitiesFragmentPresenter_Factory create(
      Provider<CommonModel> cProvider, Provider<ViewInterface.AssemblyFragmentView> vProvider) {
    return new ActivitiesFragmentPresenter_Factory(cProvider, vProvider);
  }
}
