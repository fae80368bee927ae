/*
 * Stateless factory for the ServiceApi: create() always returns the one shared INSTANCE, and each
 * get() calls PersonalCenterModule.providesServiceApi afresh.
 */
package cn.com.obnoro.personal_center;

import com.capgemini.app.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterModule_ProvidesServiceApiFactory
    implements Factory<ServiceApi> {
  /**
   * One instance is enough because the factory has no dependencies or fields to vary.
   */
  private static final PersonalCenterModule_ProvidesServiceApiFactory INSTANCE =
      new PersonalCenterModule_ProvidesServiceApiFactory();

  @Override
  public ServiceApi get() {
    return provideInstance();
  }

  public static ServiceApi provideInstance() {
    return proxyProvidesServiceApi();
  }

  public static PersonalCenterModule_ProvidesServiceApiFactory create() {
    return INSTANCE;
  }

  public static ServiceApi proxyProvidesServiceApi() {
    // Throws NullPointerException with this message if RetrofitManager's service comes back null.
    return Preconditions.checkNotNull(
        PersonalCenterModule.providesServiceApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
