/*
 * Declares the singleton-scoped injection entry point that supplies a MyFragment's dependencies
 * from the bindings in PersonalCenterModule.
 */
package cn.com.obnoro.dependency_inject.component;

import cn.com.obnoro.personal_center.PersonalCenterModule;

import com.capgemini.app.ui.fragment.MyFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {PersonalCenterModule.class})
@Singleton
public interface PersonalCenterComponent {
    void injectFor(MyFragment myFragment);
}
