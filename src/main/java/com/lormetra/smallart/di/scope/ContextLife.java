/*
 * Qualifier that tells Context bindings apart by their value string; a bare use means the
 * Application context.
 */
package com.lormetra.smallart.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 上下文的scope
 *
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {

    String value() default "Application";

}
