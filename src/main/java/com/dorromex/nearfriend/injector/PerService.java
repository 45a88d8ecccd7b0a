/*
 * Dagger scope annotation, retained at runtime, carried by ServiceComponent.
 */
package com.dorromex.nearfriend.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {}
