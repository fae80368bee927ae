/*
 * Dagger module wiring the personal-center screen: a ServiceApi from RetrofitManager feeds the
 * model, and that model feeds the presenter. Every provider is static and @Singleton, so within
 * one scoped component each object is built once.
 */
package cn.com.obnoro.personal_center;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.api.ServiceApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PersonalCenterModule {

    @Provides
    @Singleton
    public static PersonalCenterContract.Presenter providesPersonalCenterPresenter(PersonalCenterContract.Model model) {
        return new PersonalCenterPresenter(model);
    }

    @Provides
    @Singleton
    public static PersonalCenterContract.Model providesPersonalCenterModel(ServiceApi serviceApi) {
        return new PersonalCenterModel(serviceApi);
    }

    @Provides
    @Singleton
    public static ServiceApi providesServiceApi() {
        return RetrofitManager.getService();
    }

}
