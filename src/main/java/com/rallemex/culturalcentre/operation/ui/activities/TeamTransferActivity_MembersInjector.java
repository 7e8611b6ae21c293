/*
 * Fills the presenter and Gson of an already constructed TeamTransferActivity. It hands the actual
 * writes to BaseActivity_MembersInjector's static helpers, with values taken from the two
 * providers at injection time.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.TeamTransferPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamTransferActivity_MembersInjector implements MembersInjector<TeamTransferActivity> {
  private final Provider<TeamTransferPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public TeamTransferActivity_MembersInjector(
      Provider<TeamTransferPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers need not depend on this concrete class.
   */
  public static MembersInjector<TeamTransferActivity> create(
      Provider<TeamTransferPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new TeamTransferActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(TeamTransferActivity instance) {
    // The presenter is injected before Gson. Each injectMembers call pulls values from the
    // providers again, so repeat injection receives whatever the providers return at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
