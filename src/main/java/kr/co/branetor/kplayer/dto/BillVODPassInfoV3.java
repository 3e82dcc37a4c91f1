/*
 * VOD pass response holding site, user, result and the package list in PackageInfos.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public class BillVODPassInfoV3
  implements Serializable, BillVODPassInfo
{
  private static final long serialVersionUID = -4267477787852719788L;
  private List<BillPackageInfoV3> PackageInfos;
  private String result;
  private String siteCode;
  private String userNo;
  
  public String getSiteCode()
  {
    return siteCode;
  }
  
  public String getUserNo()
  {
    return userNo;
  }
  
  /**
   * Returns the stored list itself, or null if none was set.
   */
  public List<BillPackageInfoV3> getList()
  {
    return PackageInfos;
  }
  
  public String getResult()
  {
    return result;
  }
  
  public String getResult_msg()
  {
    // Always null.
    return null;
  }
}
