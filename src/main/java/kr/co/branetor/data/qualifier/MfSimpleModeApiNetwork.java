/*
 * Annotation holding one TypeEnum value that must always be given, readable through reflection at
 * runtime.
 */
package kr.co.branetor.data.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kr.co.branetor.data.TypeEnum;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MfSimpleModeApiNetwork {
    TypeEnum value();
}
