/*
 * VOD pass response: site, user and the list of pass packages.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public abstract interface BillVODPassInfo
  extends IBaseData
{
  public abstract String getSiteCode();
  
  public abstract String getUserNo();
  
  public abstract List<BillPackageInfoV3> getList();
}
