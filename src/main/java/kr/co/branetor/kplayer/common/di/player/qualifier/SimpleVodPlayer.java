/*
 * Marker annotation carrying no values, retained at runtime and included in Javadoc output.
 */
package kr.co.branetor.kplayer.common.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleVodPlayer {
}
