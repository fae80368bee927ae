/*
 * Dagger factory for the personal-center presenter: it takes a model from its provider and passes
 * it to PersonalCenterModule.providesPersonalCenterPresenter. get(), provideInstance and the proxy
 * method form one chain. Each get() fetches a model and builds a new presenter, so single-instance
 * behaviour depends on the scope wrapping this factory.
 */
package cn.com.obnoro.personal_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalCenterModule_ProvidesPersonalCenterPresenterFactory
    implements Factory<PersonalCenterContract.Presenter> {
  private final Provider<PersonalCenterContract.Model> modelProvider;

  public PersonalCenterModule_ProvidesPersonalCenterPresenterFactory(
      Provider<PersonalCenterContract.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalCenterContract.Presenter get() {
    return provideInstance(modelProvider);
  }

  public static PersonalCenterContract.Presenter provideInstance(
      Provider<PersonalCenterContract.Model> modelProvider) {
    return proxyProvidesPersonalCenterPresenter(modelProvider.get());
  }

  public static PersonalCenterModule_ProvidesPersonalCenterPresenterFactory create(
      Provider<PersonalCenterContract.Model> modelProvider) {
    return new PersonalCenterModule_ProvidesPersonalCenterPresenterFactory(modelProvider);
  }

  public static PersonalCenterContract.Presenter proxyProvidesPersonalCenterPresenter(
      PersonalCenterContract.Model model) {
    // A null presenter from the module fails here with a NullPointerException carrying this
    // message, since the method is not marked nullable.
    return Preconditions.checkNotNull(
        PersonalCenterModule.providesPersonalCenterPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
