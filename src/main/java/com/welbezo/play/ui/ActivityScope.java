/*
 * Declares a documented javax.inject scope annotation kept at runtime, so an injector can find it
 * reflectively and share one instance per scoped component.
 */
package com.welbezo.play.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

// Activity级别的Scope注解
