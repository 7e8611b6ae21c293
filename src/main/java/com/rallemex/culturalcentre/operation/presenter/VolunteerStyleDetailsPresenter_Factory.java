/*
 * Supplies VolunteerStyleDetailsPresenter instances to Dagger. The factory stores a CommonModel
 * provider and a VolunteerStyleDetailsActivityView provider. Each get combines one value from each
 * provider into a new presenter.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolunteerStyleDetailsPresenter_Factory implements Factory<VolunteerStyleDetailsPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.VolunteerStyleDetailsActivityView> vProvider;

  public VolunteerStyleDetailsPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerStyleDetailsActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * The argument order must match the presenter's constructor, with the model first and the view
   * second. A new presenter is built on every call.
   */
  @Override
  public VolunteerStyleDetailsPresenter get() {
    return new VolunteerStyleDetailsPresenter(cProvider.get(), vProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same two providers in the same
   * order.
   */
  public static VolunteerStyleDetailsPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerStyleDetailsActivityView> vProvider) {
    return new VolunteerStyleDetailsPresenter_Factory(cProvider, vProvider);
  }
}
