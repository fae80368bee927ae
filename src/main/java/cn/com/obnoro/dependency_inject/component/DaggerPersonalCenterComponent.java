/*
 * Implements PersonalCenterComponent by chaining three memoized providers: ServiceApi feeds the
 * PersonalCenterContract model, and the model feeds the presenter. injectFor hands that presenter
 * to a MyFragment through the StormMvpFragment setter injector. All three providers are wrapped in
 * DoubleCheck, so within one component instance each object is built once, on first demand. Every
 * fragment injected by that component shares the same presenter, model and ServiceApi.
 */
package cn.com.obnoro.dependency_inject.component;

import cn.com.obnoro.personal_center.PersonalCenterContract;
import cn.com.obnoro.personal_center.PersonalCenterModule;
import cn.com.obnoro.personal_center.PersonalCenterModule_ProvidesPersonalCenterModelFactory;
import cn.com.obnoro.personal_center.PersonalCenterModule_ProvidesPersonalCenterPresenterFactory;
import cn.com.obnoro.personal_center.PersonalCenterModule_ProvidesServiceApiFactory;

import com.capgemini.app.api.ServiceApi;
import com.capgemini.app.ui.fragment.MyFragment;
import com.coder.zzq.mvp.view.fragment.StormMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalCenterComponent implements PersonalCenterComponent {
    private Provider<PersonalCenterContract.Model> providesPersonalCenterModelProvider;
    private Provider<PersonalCenterContract.Presenter> providesPersonalCenterPresenterProvider;
    private Provider<ServiceApi> providesServiceApiProvider;

    private DaggerPersonalCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static PersonalCenterComponent create() {
        return new Builder().build();
    }

    /**
     * Order matters here. Each provider is passed to the next factory's create, so assigning the
     * presenter before the model would hand it a null provider.
     */
    private void initialize(final Builder builder) {
        this.providesServiceApiProvider = DoubleCheck.provider(PersonalCenterModule_ProvidesServiceApiFactory.create());
        this.providesPersonalCenterModelProvider = DoubleCheck.provider(PersonalCenterModule_ProvidesPersonalCenterModelFactory.create(this.providesServiceApiProvider));
        this.providesPersonalCenterPresenterProvider = DoubleCheck.provider(PersonalCenterModule_ProvidesPersonalCenterPresenterFactory.create(this.providesPersonalCenterModelProvider));
    }

    @Override // cn.com.obnoro.dependency_inject.component.PersonalCenterComponent
    public void injectFor(MyFragment myFragment) {
        injectMyFragment(myFragment);
    }

    private MyFragment injectMyFragment(MyFragment myFragment) {
        // The first get() here runs the whole chain: ServiceApi, then model, then presenter. Later
        // fragments receive the cached presenter.
        StormMvpFragment_MembersInjector.injectSetPresenter(myFragment, this.providesPersonalCenterPresenterProvider.get());
        return myFragment;
    }

    public static final class Builder {
        private Builder() {
        }

        public PersonalCenterComponent build() {
            return new DaggerPersonalCenterComponent(this);
        }

        @Deprecated
        public Builder personalCenterModule(PersonalCenterModule personalCenterModule) {
            // The module is checked only for null and is then discarded, because none of the
            // factories take it.
            Preconditions.checkNotNull(personalCenterModule);
            return this;
        }
    }
}
