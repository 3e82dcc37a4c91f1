package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets these values be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AllowedValues {
    /**
     * Returns the list of allowed values.
     */
    String[] value();

    /**
     * Whether the allowed values can contain non-ASCII characters.
     */
    boolean allowUnsafeNonAsciiValues() default false;
}
