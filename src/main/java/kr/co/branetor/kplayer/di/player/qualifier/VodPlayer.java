/*
 * Marker annotation without elements; RUNTIME retention keeps it available to reflection at run
 * time.
 */
package kr.co.branetor.kplayer.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface VodPlayer {
}
