/*
 * Marker annotation with no elements, kept at runtime and included in Javadoc.
 */
package kr.co.branetor.kplayer.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EasyOnairPlayer {
}
