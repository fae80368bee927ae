/*
 * Runtime-retained javax.inject scope; a component annotated with it reuses one instance of each
 * binding marked with it.
 */
package cn.com.obnoro.dependency_inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
