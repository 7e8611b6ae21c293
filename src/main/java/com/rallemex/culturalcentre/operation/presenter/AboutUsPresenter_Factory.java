/*
 * Creates a new AboutUsPresenter from a CommonModel and an AboutUsActivityView drawn from two
 * providers. create only stores the providers.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AboutUsActivityView> vProvider;

  public AboutUsPresenter_Factory(
      Provider<CommonModel> cProvider, Provider<ViewInterface.AboutUsActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * No caching here: each get() asks both providers again, model first and then view, and builds a
   * fresh presenter.
   */
  @Override
  public AboutUsPresenter get() {
    return new AboutUsPresenter(cProvider.get(), vProvider.get());
  }

  public static AboutUsPresenter_Factory create(
      Provider<CommonModel> cProvider, Provider<ViewInterface.AboutUsActivityView> vProvider) {
    return new AboutUsPresenter_Factory(cProvider, vProvider);
  }
}
