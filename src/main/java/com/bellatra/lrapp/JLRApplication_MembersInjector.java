/*
 * Dagger members injector for JLRApplication: it holds a provider of BackendApiService and, on
 * each injectMembers call, takes a value from it and assigns it to the application's
 * mBackendApiService field.
 */
package com.bellatra.lrapp;

import cn.com.obnoro.personal_center.BackendApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JLRApplication_MembersInjector implements MembersInjector<JLRApplication> {
  private final Provider<BackendApiService> mBackendApiServiceProvider;

  public JLRApplication_MembersInjector(Provider<BackendApiService> mBackendApiServiceProvider) {
    this.mBackendApiServiceProvider = mBackendApiServiceProvider;
  }

  public static MembersInjector<JLRApplication> create(
      Provider<BackendApiService> mBackendApiServiceProvider) {
    return new JLRApplication_MembersInjector(mBackendApiServiceProvider);
  }

  @Override
  public void injectMembers(JLRApplication instance) {
    injectMBackendApiService(instance, mBackendApiServiceProvider.get());
  }

  /**
   * Writes the field directly, which is why mBackendApiService in JLRApplication cannot be
   * private: this class only reaches it through package access.
   */
  public static void injectMBackendApiService(
      JLRApplication instance, BackendApiService mBackendApiService) {
    instance.mBackendApiService = mBackendApiService;
  }
}
