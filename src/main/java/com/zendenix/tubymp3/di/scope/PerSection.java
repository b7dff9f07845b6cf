/*
 * Dagger scope annotation: a binding marked with it is cached once for each component that carries
 * this scope.
 */
package com.zendenix.tubymp3.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerSection {
}
