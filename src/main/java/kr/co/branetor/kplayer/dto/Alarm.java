/*
 * Read-only view of a registered broadcast alarm: when it fires, its title, and the channel,
 * program, episode, image and schedule it points to, with every value as text.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface Alarm extends Serializable, IBaseItem
{
  String getAlarmDate();
  
  String getAlarmTime();
  
  String getAlarmTitle();
  
  String getChannelCode();
  
  String getChannelName();
  
  String getEpisodeID();
  
  String getId();
  
  String getImageUrl();
  
  String getProgramCode();
  
  String getProgramTitle();
  
  String getProgrammingDate();
  
  String getProgrammingStartTime();
  
  String getSubtitle();
}
