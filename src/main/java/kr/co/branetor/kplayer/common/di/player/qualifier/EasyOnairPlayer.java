/*
 * Marker annotation with no members, kept at runtime and listed in generated Javadoc.
 */
package kr.co.branetor.kplayer.common.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EasyOnairPlayer {
}
