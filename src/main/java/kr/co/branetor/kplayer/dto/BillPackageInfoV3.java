/*
 * Plain holder for one pass package; getters return fields unchanged, so unset values come back as
 * null. It is Serializable and is the element type of the package lists in the pass and billing
 * responses.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class BillPackageInfoV3
  implements Serializable, BillPackageInfo
{
  private static final long serialVersionUID = -8495615303252899236L;
  private String expireDate;
  private String packageId;
  private String packageName;
  private String packageType;
  private String remainAccessCnt;
  private String useState;
  
  public String getPackageId()
  {
    return packageId;
  }
  
  public String getPackageName()
  {
    return packageName;
  }
  
  public String getExpireDate()
  {
    return expireDate;
  }
  
  public String getUseState()
  {
    return useState;
  }
  
  public String getPackageType()
  {
    return packageType;
  }
  
  public String getRemainAccessCnt()
  {
    return remainAccessCnt;
  }
}
