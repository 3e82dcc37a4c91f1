/*
 * Wallet balance response whose amount getters read from a nested Wallet object.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class BillBalanceV3
  implements Serializable, BillBalance
{
  private static final long serialVersionUID = -1103703659527099390L;
  private String result;
  private String siteCode;
  private String userId;
  private String userNo;
  private BillBalanceV3.Wallet wallet;
  
  public String getSiteCode()
  {
    return siteCode;
  }
  
  public String getUserNo()
  {
    return userNo;
  }
  
  public String getUserId()
  {
    return userId;
  }
  
  /**
   * Returns an empty string when no wallet was set; with a wallet, a null cashAmt is still
   * returned as null. The point and total getters follow the same rule.
   */
  public String getCashAmt()
  {
    if (wallet == null) {
      return "";
    }
    return wallet.cashAmt;
  }
  
  public String getPointAmt()
  {
    if (wallet == null) {
      return "";
    }
    return wallet.pointAmt;
  }
  
  public String getCashTotal()
  {
    if (wallet == null) {
      return "";
    }
    return wallet.cashTotal;
  }
  
  public String getResult()
  {
    return result;
  }
  
  /**
   * No message is kept, so this always returns null.
   */
  public String getResult_msg()
  {
    return null;
  }
  
  /**
   * Amounts kept as text.
   */
  static class Wallet
    implements Serializable
  {
    private static final long serialVersionUID = 1949138649930215576L;
    String cashAmt;
    String cashTotal;
    String pointAmt;
    
    Wallet() {}
  }
}
