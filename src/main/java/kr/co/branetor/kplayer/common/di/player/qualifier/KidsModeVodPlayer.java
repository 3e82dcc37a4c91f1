/*
 * Empty runtime-retained marker annotation, documented, usable wherever an annotation tag is
 * needed.
 */
package kr.co.branetor.kplayer.common.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KidsModeVodPlayer {
}
