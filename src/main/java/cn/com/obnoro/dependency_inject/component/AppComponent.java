/*
 * Declares the application-scoped injection entry point that fills a JLRApplication's dependencies
 * using bindings from AppModule.
 */
package cn.com.obnoro.dependency_inject.component;

import cn.com.obnoro.dependency_inject.module.AppModule;
import cn.com.obnoro.dependency_inject.scope.ApplicationScope;

import com.bellatra.lrapp.JLRApplication;

import dagger.Component;

@ApplicationScope
@Component(modules = {AppModule.class})
public interface AppComponent {
    void injectFor(JLRApplication jLRApplication);
}
