/*
 * Combined billing response: wallet amounts, bonus amount, cash, point and VOD pass values, user
 * number and the pass package list, with results as text.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public abstract interface BillingInfo
  extends IBaseData
{
  public abstract String getResult();
  
  public abstract String getCashAmt();
  
  public abstract String getPointAmt();
  
  public abstract String getCashTotal();
  
  public abstract String getUserNo();
  
  public abstract List<BillPackageInfoV3> getPackageInfoList();
  
  public abstract String getBonusAmt();
  
  public abstract String getCash();
  
  public abstract String getPoint();
  
  public abstract String getVodPass();
}
