package cn.com.obnoro.dependency_inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * this annotation is like a *unique id* which makes a particular instance of a type to be reused
 * in that scope throughout the entire application.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
