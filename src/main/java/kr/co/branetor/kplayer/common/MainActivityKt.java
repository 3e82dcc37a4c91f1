/*
 * Holds string and integer constants for media control intents and request codes; all seven
 * integer values differ, so none can be taken for another.
 */
package kr.co.branetor.kplayer.common;

public final class MainActivityKt {
   public static final String ACTION_MEDIA_CONTROL = "media_control";
   public static final String EXTRA_CONTROL_TYPE = "control_type";
   public static final int CONTROL_TYPE_START_OR_PAUSE = 2;
   public static final int CONTROL_TYPE_TIME_PREV = 5;
   public static final int CONTROL_TYPE_TIME_NEXT = 6;
   public static final int CONTROL_TYPE_STOP_CASTING = 7;
   public static final int REQUEST_START_OR_PAUSE = 4;
   public static final int REQUEST_PREV_SEC_PREV = 10;
   public static final int REQUEST_PREV_SEC_NEXT = 11;
}
