/*
 * Paid-product check response: payFlag and result are read directly, while the product getters
 * read a nested Product object.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class BillChkPayProductV3
  implements Serializable, BillChkPayProduct
{
  private static final long serialVersionUID = -5631314964313426251L;
  private String payFlag;
  private BillChkPayProductV3.Product product;
  private String result;
  
  public String getPayFlag()
  {
    return payFlag;
  }
  
  /**
   * Each product getter returns an empty string when product is null, but passes a null field
   * through as null.
   */
  public String getCpItemId()
  {
    if (product == null) {
      return "";
    }
    return product.cpItemId;
  }
  
  public String getPayAmt()
  {
    if (product == null) {
      return "";
    }
    return product.payAmt;
  }
  
  public String getUseFlag()
  {
    if (product == null) {
      return "";
    }
    return product.useFlag;
  }
  
  public String getPreViewFlag()
  {
    if (product == null) {
      return "";
    }
    return product.preViewFlag;
  }
  
  public String getPreViewSecond()
  {
    if (product == null) {
      return "";
    }
    return product.preViewSecond;
  }
  
  public String getResult()
  {
    return result;
  }
  
  /**
   * Always null; no message is kept.
   */
  public String getResult_msg()
  {
    return null;
  }
  
  /**
   * Item id, amount, use flag and preview settings, all as text.
   */
  static class Product
    implements Serializable
  {
    private static final long serialVersionUID = 3556395202522891380L;
    String cpItemId;
    String payAmt;
    String useFlag;
    String preViewFlag;
    String preViewSecond;
    
    Product() {}
  }
}
