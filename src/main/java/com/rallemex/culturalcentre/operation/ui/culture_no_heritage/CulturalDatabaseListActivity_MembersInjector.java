/*
 * Fills a CulturalDatabaseListActivity's presenter and Gson fields through the shared
 * BaseActivity_MembersInjector helpers. The values come from two providers held since
 * construction, and each injectMembers call reads both providers anew, presenter before Gson.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.CulturalDatabaseListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CulturalDatabaseListActivity_MembersInjector implements MembersInjector<CulturalDatabaseListActivity> {
  private final Provider<CulturalDatabaseListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public CulturalDatabaseListActivity_MembersInjector(
      Provider<CulturalDatabaseListPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Builds the same object as the constructor but returns it typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<CulturalDatabaseListActivity> create(
      Provider<CulturalDatabaseListPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new CulturalDatabaseListActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(CulturalDatabaseListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
