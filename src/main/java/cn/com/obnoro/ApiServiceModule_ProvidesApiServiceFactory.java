/*
 * Supplies a ServiceApi for injection by taking a Retrofit from the injected provider and passing
 * it to ApiServiceModule.providesApiService. Nothing is cached here. Each get() asks the Retrofit
 * provider again and calls the module method again, so any reuse depends on how the provider given
 * to create is wrapped.
 */
package cn.com.obnoro;

import com.capgemini.app.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesApiServiceFactory implements Factory<ServiceApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceModule_ProvidesApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public ServiceApi get() {
        return provideInstance(this.retrofitProvider);
    }

    public static ServiceApi provideInstance(Provider<Retrofit> provider) {
        return proxyProvidesApiService(provider.get());
    }

    public static ApiServiceModule_ProvidesApiServiceFactory create(Provider<Retrofit> provider) {
        return new ApiServiceModule_ProvidesApiServiceFactory(provider);
    }

    public static ServiceApi proxyProvidesApiService(Retrofit retrofit) {
        // If the module method returns null, this throws NullPointerException with the message
        // below instead of returning it.
        return Preconditions.checkNotNull(ApiServiceModule.providesApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
