/*
 * Playlist category item holding id, name, order number, playlist count and other text fields such
 * as share_yn and the created and changed values.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class CategoryV3
  implements Serializable, Category
{
  private static final long serialVersionUID = -5373938135002496979L;
  String category_id;
  String category_name;
  String changed;
  String created;
  String order_no;
  int playlist_count;
  String share_yn;
  
  public String getId()
  {
    return category_id;
  }
  
  public String getCategoryName()
  {
    return category_name;
  }
  
  public int getPlaylistCount()
  {
    return playlist_count;
  }
  
  public String getOrderNo()
  {
    return order_no;
  }
  
  /**
   * Shows the category name, or null if none is set, wherever the object is turned to text.
   */
  public String toString()
  {
    return category_name;
  }
  
  /**
   * Items carry no result; both result getters return null.
   */
  public String getResult()
  {
    return null;
  }
  
  public String getResult_msg()
  {
    return null;
  }
}
