/*
 * Produces VolunteerStyleListPresenter objects for Dagger from a CommonModel provider and a
 * VolunteerStyleListFragmentView provider. Both providers are fixed at construction and read on
 * every get.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolunteerStyleListPresenter_Factory implements Factory<VolunteerStyleListPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.VolunteerStyleListFragmentView> vProvider;

  public VolunteerStyleListPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerStyleListFragmentView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Nothing is cached here. Each call fetches the model and then the view and wraps them in a
   * fresh presenter, so two calls give two separate presenters.
   */
  @Override
  public VolunteerStyleListPresenter get() {
    return new VolunteerStyleListPresenter(cProvider.get(), vProvider.get());
  }

  public static VolunteerStyleListPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerStyleListFragmentView> vProvider) {
    return new VolunteerStyleListPresenter_Factory(cProvider, vProvider);
  }
}
