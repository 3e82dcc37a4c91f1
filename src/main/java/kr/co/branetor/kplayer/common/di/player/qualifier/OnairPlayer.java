/*
 * Member-less annotation kept in class files and visible at runtime through reflection.
 */
package kr.co.branetor.kplayer.common.di.player.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface OnairPlayer {
}
