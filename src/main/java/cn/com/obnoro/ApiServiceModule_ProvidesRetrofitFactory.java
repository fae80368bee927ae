/*
 * Builds a Retrofit by drawing an OkHttpClient and a base URL string from two injected providers
 * and passing both to ApiServiceModule.providesRetrofit. Every get() reads both providers again
 * and makes a fresh module call. If the base URL provider starts returning a different string, the
 * next get() picks it up.
 */
package cn.com.obnoro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<String> baseUrlProvider;

    public ApiServiceModule_ProvidesRetrofitFactory(Provider<OkHttpClient> provider, Provider<String> provider2) {
        this.clientProvider = provider;
        this.baseUrlProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        return provideInstance(this.clientProvider, this.baseUrlProvider);
    }

    public static Retrofit provideInstance(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        // The client provider is read before the base URL provider. A null result from the module
        // call throws NullPointerException with the message below.
        return proxyProvidesRetrofit(clientProvider.get(), baseUrlProvider.get());
    }

    public static ApiServiceModule_ProvidesRetrofitFactory create(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        return new ApiServiceModule_ProvidesRetrofitFactory(clientProvider, baseUrlProvider);
    }

    public static Retrofit proxyProvidesRetrofit(OkHttpClient client, String baseUrl) {
        return Preconditions.checkNotNull(ApiServiceModule.providesRetrofit(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
