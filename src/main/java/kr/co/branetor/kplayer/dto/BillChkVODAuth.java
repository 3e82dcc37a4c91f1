/*
 * VOD authorization check response: site, user, item, platform, auth flag, charge number and
 * preview flag and seconds, all as text.
 */
package kr.co.branetor.kplayer.dto;

public abstract interface BillChkVODAuth
  extends IBaseData
{
  public abstract String getSiteCode();
  
  public abstract String getUserNo();
  
  public abstract String getCpItemId();
  
  public abstract String getPlatformCode();
  
  public abstract String getAuthFlag();
  
  public abstract String getChargeNo();
  
  public abstract String getPreViewFlag();
  
  public abstract String getPreViewSecond();
}
