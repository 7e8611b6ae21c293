/*
 * Produces AddUserInfoPresenter objects from a CommonModel provider and an AddUserInfoActivityView
 * provider. Nothing is resolved until get() is called.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserInfoPresenter_Factory implements Factory<AddUserInfoPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AddUserInfoActivityView> vProvider;

  public AddUserInfoPresenter_Factory(
      Provider<CommonModel> cProvider, Provider<ViewInterface.AddUserInfoActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Each call constructs a fresh presenter from whatever the providers return at that moment,
   * model first.
   */
  @Override
  public AddUserInfoPresenter get() {
    return new AddUserInfoPresenter(cProvider.get(), vProvider.get());
  }

  public static AddUserInfoPresenter_Factory create(
      Provider<CommonModel> cProvider, Provider<ViewInterface.AddUserInfoActivityView> vProvider) {
    return new AddUserInfoPresenter_Factory(cProvider, vProvider);
  }
}
