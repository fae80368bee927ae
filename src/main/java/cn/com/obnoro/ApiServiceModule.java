/*
 * Supplies Dagger with the chain OkHttpClient, base URL, Retrofit and ServiceApi. Each provider
 * takes the earlier ones as parameters, so Dagger builds them in that order when a ServiceApi is
 * injected. None of the providers is scoped, so each injection builds a fresh client and Retrofit.
 */
package cn.com.obnoro;

import com.capgemini.app.api.ReqestParamsInterceptor;
import com.capgemini.app.api.ServiceApi;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.bellatra.lrapp.Config;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the app server's ServiceApi to the dagger graph, built like RetrofitManager's.
 */
@Module
public class ApiServiceModule {

    @Provides
    public static OkHttpClient providesOkHttpClient() {
        // Connecting gives up after 30 seconds, and reading and writing after 60. Every request
        // passes through ReqestParamsInterceptor before it is sent.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ReqestParamsInterceptor())
                .build();
    }

    /**
     * The base URL the Retrofit binding takes: the app server's setting.
     */
    @Provides
    public static String providesBaseUrl() {
        return Config.serverUrl();
    }

    @Provides
    public static Retrofit providesRetrofit(OkHttpClient client, String baseUrl) {
        // Gson turns bodies to and from objects, and the RxJava 2 adapter lets ServiceApi methods
        // return RxJava types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public static ServiceApi providesApiService(Retrofit retrofit) {
        return retrofit.create(ServiceApi.class);
    }
}
