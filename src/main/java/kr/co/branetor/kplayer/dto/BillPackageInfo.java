/*
 * A pass package's id, name, expiry, use state, type and remaining access count, all as text.
 */
package kr.co.branetor.kplayer.dto;

public abstract interface BillPackageInfo
{
  public abstract String getPackageId();
  
  public abstract String getPackageName();
  
  public abstract String getExpireDate();
  
  public abstract String getUseState();
  
  public abstract String getPackageType();
  
  public abstract String getRemainAccessCnt();
}
