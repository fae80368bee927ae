/*
 * Dagger module that binds BackendApiService at @ApplicationScope, so one component reuses a
 * single service built with its no-argument constructor.
 */
package cn.com.obnoro.dependency_inject.module;

import cn.com.obnoro.dependency_inject.scope.ApplicationScope;
import cn.com.obnoro.personal_center.BackendApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @ApplicationScope
    @Provides
    public static BackendApiService providesBackendApiService() {
        return new BackendApiService();
    }
}
