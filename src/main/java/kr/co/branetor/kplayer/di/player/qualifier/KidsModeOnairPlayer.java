/*
 * Element-free marker annotation; runtime retention lets reflection see it, and Javadoc lists it.
 */
package kr.co.branetor.kplayer.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KidsModeOnairPlayer {
}
