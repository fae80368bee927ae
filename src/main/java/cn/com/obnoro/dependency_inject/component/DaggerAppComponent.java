/*
 * Implements AppComponent. The constructor wires one memoizing provider for BackendApiService, and
 * injectFor then writes that service into the given JLRApplication. Because the provider is
 * wrapped in DoubleCheck, every injection through one component instance receives the same
 * BackendApiService, while separate components each build their own.
 */
package cn.com.obnoro.dependency_inject.component;

import cn.com.obnoro.dependency_inject.module.AppModule;
import cn.com.obnoro.dependency_inject.module.AppModule_ProvidesBackendApiServiceFactory;
import cn.com.obnoro.personal_center.BackendApiService;

import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.JLRApplication_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<BackendApiService> providesBackendApiServiceProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static AppComponent create() {
        return new Builder().build();
    }

    private void initialize(final Builder builder) {
        // With DoubleCheck, the first get() creates the service and later calls return the cached
        // one, with locking for concurrent callers.
        this.providesBackendApiServiceProvider = DoubleCheck.provider(AppModule_ProvidesBackendApiServiceFactory.create());
    }

    @Override // cn.com.obnoro.dependency_inject.component.AppComponent
    public void injectFor(JLRApplication jLRApplication) {
        injectJLRApplication(jLRApplication);
    }

    private JLRApplication injectJLRApplication(JLRApplication jLRApplication) {
        JLRApplication_MembersInjector.injectMBackendApiService(jLRApplication, this.providesBackendApiServiceProvider.get());
        return jLRApplication;
    }

    public static final class Builder {
        private Builder() {
        }

        public AppComponent build() {
            return new DaggerAppComponent(this);
        }

        /**
         * The module is checked only for null and is not kept, since the factory's create() takes
         * no module.
         */
        @Deprecated
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
