/*
 * Combined billing response: cash, point, vod_pass, user number and result sit at the top level,
 * while wallet amounts and the package list sit in a nested Data object holding a Wallet.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public class BillingInfoV3
  implements Serializable, BillingInfo
{
  private static final long serialVersionUID = -6792412656288646004L;
  private String cash;
  private BillingInfoV3.Data data;
  private String point;
  private String result;
  private String userNo;
  private String vod_pass;
  
  public String getResult()
  {
    return result;
  }
  
  public String getUserNo()
  {
    return userNo;
  }
  
  /**
   * Walks data, then wallet, then the amount, returning an empty string at the first null, so
   * callers never get null; pointAmt, cashTotal and bonusAmt follow the same chain.
   */
  public String getCashAmt()
  {
    if ((data != null) && (data.wallet != null) && (data.wallet.cashAmt != null)) {
      return data.wallet.cashAmt;
    }
    return "";
  }
  
  public String getPointAmt()
  {
    if ((data != null) && (data.wallet != null) && (data.wallet.pointAmt != null)) {
      return data.wallet.pointAmt;
    }
    return "";
  }
  
  public String getCashTotal()
  {
    if ((data != null) && (data.wallet != null) && (data.wallet.cashTotal != null)) {
      return data.wallet.cashTotal;
    }
    return "";
  }
  
  public String getBonusAmt()
  {
    if ((data != null) && (data.wallet != null) && (data.wallet.bonusAmt != null)) {
      return data.wallet.bonusAmt;
    }
    return "";
  }
  
  /**
   * Top-level values also map null to an empty string.
   */
  public String getCash()
  {
    if (cash != null) {
      return cash;
    }
    return "";
  }
  
  public String getPoint()
  {
    if (point != null) {
      return point;
    }
    return "";
  }
  
  public String getVodPass()
  {
    if (vod_pass != null) {
      return vod_pass;
    }
    return "";
  }
  
  /**
   * Unlike the amount getters, returns null rather than an empty list when data or its list is
   * missing.
   */
  public List<BillPackageInfoV3> getPackageInfoList()
  {
    if ((data != null) && (data.PackageInfos != null)) {
      return data.PackageInfos;
    }
    return null;
  }
  
  /**
   * Always null.
   */
  public String getResult_msg()
  {
    return null;
  }
  
  static class Wallet
    implements Serializable
  {
    private static final long serialVersionUID = 7352573174274304752L;
    String bonusAmt;
    String cashAmt;
    String cashTotal;
    String pointAmt;
    
    Wallet() {}
  }
  
  /**
   * Nested part holding the package list and the wallet.
   */
  static class Data
    implements Serializable
  {
    private static final long serialVersionUID = -6051295917042990255L;
    private List<BillPackageInfoV3> PackageInfos;
    private BillingInfoV3.Wallet wallet;
    
    Data() {}
  }
}
