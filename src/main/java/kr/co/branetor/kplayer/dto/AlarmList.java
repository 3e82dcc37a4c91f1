/*
 * Alarm list that can also find an alarm by channel, date and start time.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface AlarmList extends Serializable, IBaseList<Alarm>
{
  Alarm getRegisteredItem(String channel, String date, String startTime);
}
