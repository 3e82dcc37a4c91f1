/*
 * Paid-product check response: pay flag plus the product's item id, amount, use flag and preview
 * settings, all as text.
 */
package kr.co.branetor.kplayer.dto;

public abstract interface BillChkPayProduct
  extends IBaseData
{
  public abstract String getPayFlag();
  
  public abstract String getCpItemId();
  
  public abstract String getPayAmt();
  
  public abstract String getUseFlag();
  
  public abstract String getPreViewFlag();
  
  public abstract String getPreViewSecond();
}
