/*
 * Dagger factory for the BackendApiService binding. get() and provideInstance() both go through
 * AppModule.providesBackendApiService(), and Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the given message. The factory holds no state and does not cache, so
 * create() returns one static instance and each get() builds a new service.
 */
package cn.com.obnoro.dependency_inject.module;

import cn.com.obnoro.personal_center.BackendApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBackendApiServiceFactory implements Factory<BackendApiService> {
  private static final AppModule_ProvidesBackendApiServiceFactory INSTANCE =
      new AppModule_ProvidesBackendApiServiceFactory();

  @Override
  public BackendApiService get() {
    return provideInstance();
  }

  public static BackendApiService provideInstance() {
    return proxyProvidesBackendApiService();
  }

  public static AppModule_ProvidesBackendApiServiceFactory create() {
    return INSTANCE;
  }

  public static BackendApiService proxyProvidesBackendApiService() {
    return Preconditions.checkNotNull(
        AppModule.providesBackendApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
