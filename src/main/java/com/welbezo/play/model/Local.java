/*
 * Qualifier retained at runtime; marks the local data-source binding and repository members.
 */
package com.welbezo.play.model;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(value=RetentionPolicy.RUNTIME)
public @interface Local {
}
