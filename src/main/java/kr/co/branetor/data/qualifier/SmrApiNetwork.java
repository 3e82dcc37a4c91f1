package kr.co.branetor.data.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import m9.a_2;

/**
 * Retained at run time so reflection can read it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SmrApiNetwork {
    a_2 value();
}
