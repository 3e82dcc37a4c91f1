/*
 * Alarm list holding alarm items, a paging flag and result fields, with a lookup for a single
 * registered alarm.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class AlarmListV3 implements AlarmList
{
  private static final long serialVersionUID = -4630531576795566487L;
  List<AlarmV3> alarm_items;
  boolean mores;
  String result;
  int result_count;
  String result_msg;
  
  public int getResultCount()
  {
    return result_count;
  }
  
  /**
   * No total is kept, so this always returns 0.
   */
  public int getTotalCount()
  {
    return 0;
  }
  
  public List<? extends Alarm> getList()
  {
    return alarm_items;
  }
  
  public boolean hasMore()
  {
    return mores;
  }
  
  public void setMore(boolean more)
  {
    mores = more;
  }
  
  public String getResult()
  {
    return result;
  }
  
  public String getResult_msg()
  {
    return result_msg;
  }
  
  /**
   * Scans in list order and returns the first item whose channel code, programming date and start
   * time all equal the arguments; a null or empty list gives null at once, null items and items
   * with any null key field are skipped, a null argument never matches, and no match gives null.
   */
  public Alarm getRegisteredItem(String channel, String date, String startTime)
  {
    if ((alarm_items == null) || (alarm_items.size() == 0)) {
      return null;
    }
    for (Alarm item : alarm_items) {
      if (item != null)
      {
        String channelCode = item.getChannelCode();
        String programmingDate = item.getProgrammingDate();
        String programmingStartTime = item.getProgrammingStartTime();
        if ((channelCode != null) && (programmingDate != null) && (programmingStartTime != null) && 
          (channelCode.equals(channel)) && (programmingDate.equals(date)) && (programmingStartTime.equals(startTime))) {
          return item;
        }
      }
    }
    return null;
  }
}
