/*
 * Maps layout resource ids to data binding classes for the one layout this module binds,
 * ad_layout. A layout id is first turned into a local constant through a sparse lookup. The root
 * view's tag is then checked before an AdLayoutBindingImpl is built. Unknown layouts yield null,
 * and a dependency mapper is listed for the data binding runtime to consult as well.
 */
package kr.co.branetor.mw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.mw.databinding.AdLayoutBindingImpl;

import mapping.BrIdMap;
import mapping.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADLAYOUT = 1;

  /**
   * SparseIntArray.get returns 0 for absent keys, which is why the local constant starts at 1 and
   * lookups test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.ad_layout, LAYOUT_ADLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = (String) BrIdMap.idToName.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADLAYOUT: {
          // The tag must match exactly; any other tag throws instead of returning null.
          if ("layout/ad_layout_0".equals(tag)) {
            return new AdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked; no layout here is bound from several root views, so
    // every path ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one absent from the map, gives 0, the value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
