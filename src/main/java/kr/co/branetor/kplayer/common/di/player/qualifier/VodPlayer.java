/*
 * Runtime-visible marker annotation with no elements, recorded in generated documentation.
 */
package kr.co.branetor.kplayer.common.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface VodPlayer {
}
