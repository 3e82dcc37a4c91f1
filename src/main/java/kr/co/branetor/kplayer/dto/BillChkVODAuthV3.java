/*
 * Plain holder for a VOD authorization check result; each getter returns its field as stored, with
 * null for any unset value.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class BillChkVODAuthV3
  implements Serializable, BillChkVODAuth
{
  private static final long serialVersionUID = -4565142507696200918L;
  /**
   * All values are kept as text, including the preview seconds.
   */
  private String authFlag;
  private String changeNo;
  private String cpItemId;
  private String platformCode;
  private String preViewFlag;
  private String preViewSecond;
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
  
  public String getCpItemId()
  {
    return cpItemId;
  }
  
  public String getPlatformCode()
  {
    return platformCode;
  }
  
  public String getAuthFlag()
  {
    return authFlag;
  }
  
  /**
   * Returns the changeNo field; no chargeNo field exists.
   */
  public String getChargeNo()
  {
    return changeNo;
  }
  
  public String getPreViewFlag()
  {
    return preViewFlag;
  }
  
  public String getPreViewSecond()
  {
    return preViewSecond;
  }
  
  public String getResult()
  {
    return result;
  }
  
  /**
   * Always null; no message field is kept.
   */
  public String getResult_msg()
  {
    return null;
  }
}
