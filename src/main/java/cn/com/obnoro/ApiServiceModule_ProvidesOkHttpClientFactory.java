/*
 * Supplies an OkHttpClient by calling ApiServiceModule.providesOkHttpClient, which takes no
 * inputs, so one shared factory instance serves every caller. Each get() still calls the module
 * method anew and rejects a null result.
 */
package cn.com.obnoro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private static final ApiServiceModule_ProvidesOkHttpClientFactory INSTANCE = new ApiServiceModule_ProvidesOkHttpClientFactory();

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        return provideInstance();
    }

    public static OkHttpClient provideInstance() {
        return proxyProvidesOkHttpClient();
    }

    public static ApiServiceModule_ProvidesOkHttpClientFactory create() {
        // Returns the same stateless instance every time.
        return INSTANCE;
    }

    public static OkHttpClient proxyProvidesOkHttpClient() {
        return Preconditions.checkNotNull(ApiServiceModule.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
