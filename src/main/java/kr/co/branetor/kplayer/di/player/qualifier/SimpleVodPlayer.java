/*
 * Declares an element-less marker annotation, readable at runtime and recorded in Javadoc.
 */
package kr.co.branetor.kplayer.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleVodPlayer {
}
