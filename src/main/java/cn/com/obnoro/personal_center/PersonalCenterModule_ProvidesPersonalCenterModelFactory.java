/*
 * Dagger factory for the personal-center model: it pulls a ServiceApi from its provider and passes
 * it to PersonalCenterModule.providesPersonalCenterModel. get(), provideInstance and the proxy
 * method form one chain. Each get() asks the provider again and creates a new model, so any
 * caching is left to the scope that wraps this factory.
 */
package cn.com.obnoro.personal_center;

import com.capgemini.app.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalCenterModule_ProvidesPersonalCenterModelFactory
    implements Factory<PersonalCenterContract.Model> {
  private final Provider<ServiceApi> serviceApiProvider;

  public PersonalCenterModule_ProvidesPersonalCenterModelFactory(
      Provider<ServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public PersonalCenterContract.Model get() {
    return provideInstance(serviceApiProvider);
  }

  public static PersonalCenterContract.Model provideInstance(
      Provider<ServiceApi> serviceApiProvider) {
    return proxyProvidesPersonalCenterModel(serviceApiProvider.get());
  }

  public static PersonalCenterModule_ProvidesPersonalCenterModelFactory create(
      Provider<ServiceApi> serviceApiProvider) {
    return new PersonalCenterModule_ProvidesPersonalCenterModelFactory(serviceApiProvider);
  }

  public static PersonalCenterContract.Model proxyProvidesPersonalCenterModel(ServiceApi serviceApi) {
    // Throws NullPointerException with this message if the module returns null, since the provider
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        PersonalCenterModule.providesPersonalCenterModel(serviceApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
