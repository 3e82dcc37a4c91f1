/*
 * Marker annotation without members; runtime retention lets reflection read it on annotated
 * elements.
 */
package kr.co.branetor.kplayer.common.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KidsModeOnairPlayer {
}
