/*
 * Holds one shared array of 23 player event types, grouped as playback, ad and UI events in that
 * order.
 */
package player.events;

import app.event2.PlayerEventType;

/** 플레이어 이벤트 타입의 고정 목록. */
public abstract class PlayerEventTypes {

  /**
   * Positions follow declaration order: index 0 is FIRST_FRAME, 8 is AD_IMPRESSION, 16 is MUTE and
   * 22 is SEEKED. The final modifier covers only the reference, so elements can still be
   * reassigned.
   */
  public static final PlayerEventType[] eventTypes = {
    PlayerEventType.FIRST_FRAME,
    PlayerEventType.IDLE,
    PlayerEventType.BEFORE_PLAY,
    PlayerEventType.PLAY,
    PlayerEventType.PAUSE,
    PlayerEventType.BEFORE_COMPLETE,
    PlayerEventType.COMPLETE,
    PlayerEventType.META,
    // ADS
    PlayerEventType.AD_IMPRESSION,
    PlayerEventType.AD_COMPLETE,
    PlayerEventType.AD_VIEWABLE_IMPRESSION,
    PlayerEventType.AD_PLAY,
    PlayerEventType.AD_BREAK_START,
    PlayerEventType.AD_BREAK_END,
    PlayerEventType.AD_TIME,
    PlayerEventType.AD_SKIPPED,
    // UI
    PlayerEventType.MUTE,
    PlayerEventType.VOLUME,
    PlayerEventType.PIP_OPEN,
    PlayerEventType.PIP_CLOSE,
    PlayerEventType.FULLSCREEN,
    PlayerEventType.SEEK,
    PlayerEventType.SEEKED
  };
}
