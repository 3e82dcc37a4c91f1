/*
 * Empty annotation type kept in class files and visible to reflection at runtime.
 */
package kr.co.branetor.kplayer.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface OnairPlayer {
}
