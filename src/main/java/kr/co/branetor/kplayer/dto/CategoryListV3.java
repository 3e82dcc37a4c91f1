/*
 * Category list response with a paging flag, result fields and a helper for the last item's id.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class CategoryListV3
  implements CategoryList
{
  List<CategoryV3> playcategory_items;
  String result;
  int result_count;
  String result_msg;
  boolean mores = false;
  
  public int getResultCount()
  {
    return result_count;
  }
  
  /**
   * No total is kept; always 0.
   */
  public int getTotalCount()
  {
    return 0;
  }
  
  public List<? extends Category> getList()
  {
    return playcategory_items;
  }
  
  public boolean hasMore()
  {
    return mores;
  }
  
  public void setMore(boolean more)
  {
    mores = more;
  }
  
  public String getResult()
  {
    return result;
  }
  
  public String getResult_msg()
  {
    return result_msg;
  }
  
  /**
   * Returns the id of the last category, or an empty string when the list is null or empty, since
   * the resulting exception is caught.
   */
  public String getLastId()
  {
    try
    {
      return ((CategoryV3)playcategory_items.get(playcategory_items.size() - 1))
        .getId();
    }
    catch (Exception e) {}
    return "";
  }
}
