/*
 * Qualifier annotation kept at runtime, so bindings of the same type can be told apart by marking
 * one @Remote.
 */
package com.welbezo.play.model;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Remote {}
