/*
 * Builds a TeamTransferPresenter from a CommonModel and a TeamTransferActivityView. Both are
 * pulled from their Providers only when get() runs, so creating the factory builds neither.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamTransferPresenter_Factory implements Factory<TeamTransferPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.TeamTransferActivityView> vProvider;

  public TeamTransferPresenter_Factory(Provider<CommonModel> cProvider,
      Provider<ViewInterface.TeamTransferActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  @Override
  public TeamTransferPresenter get() {
    // Every call constructs a new presenter. The model is fetched before the view, and whether
    // either one is shared across presenters depends on the providers given to create().
    return new TeamTransferPresenter(cProvider.get(), vProvider.get());
  }

  public static TeamTransferPresenter_Factory create(Provider<CommonModel> cProvider,
      Provider<ViewInterface.TeamTransferActivityView> vProvider) {
    return new TeamTransferPresenter_Factory(cProvider, vProvider);
  }
}
