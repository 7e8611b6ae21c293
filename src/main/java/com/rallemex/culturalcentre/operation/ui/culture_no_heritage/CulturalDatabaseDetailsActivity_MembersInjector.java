/*
 * Supplies a CulturalDatabaseDetailsActivity with its presenter and Gson instance. The two
 * providers are fixed at construction. Each injectMembers call then pulls a value from each
 * provider and passes it to the BaseActivity_MembersInjector helpers, presenter first and Gson
 * second.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.CulturalDatabaseDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CulturalDatabaseDetailsActivity_MembersInjector implements MembersInjector<CulturalDatabaseDetailsActivity> {
  /**
   * The provider is asked again on every injectMembers call. Whether two calls get the same
   * presenter depends on how this provider is bound.
   */
  private final Provider<CulturalDatabaseDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public CulturalDatabaseDetailsActivity_MembersInjector(
      Provider<CulturalDatabaseDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<CulturalDatabaseDetailsActivity> create(
      Provider<CulturalDatabaseDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new CulturalDatabaseDetailsActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(CulturalDatabaseDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
