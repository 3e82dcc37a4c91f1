/*
 * Marker annotation carrying no values, retained until runtime and documented in Javadoc output.
 */
package kr.co.branetor.kplayer.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KidsModeVodPlayer {
}
