/*
 * Serializable playlist category view: id, name, playlist count and order number.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public abstract interface Category
  extends Serializable, IBaseItem
{
  public abstract String getId();
  
  public abstract String getCategoryName();
  
  public abstract int getPlaylistCount();
  
  public abstract String getOrderNo();
}
