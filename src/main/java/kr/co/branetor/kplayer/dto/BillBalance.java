/*
 * Wallet balance response: site, user and cash, point and total cash amounts, all as text.
 */
package kr.co.branetor.kplayer.dto;

public abstract interface BillBalance
  extends IBaseData
{
  public abstract String getSiteCode();
  
  public abstract String getUserNo();
  
  public abstract String getUserId();
  
  public abstract String getCashAmt();
  
  public abstract String getPointAmt();
  
  public abstract String getCashTotal();
}
