/*
 * Maps data-binding layout ids and view tags to binding objects for this module's single layout. A
 * layout id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the
 * view's tag must then match before a CommonLayoutListBindingImpl is built. getLayoutId goes the
 * other way, from tag to layout id, and InnerBrLookup turns BR ids back into property names.
 * Lookups that find nothing yield 0 or null instead of throwing.
 */
package com.chaos.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.databinding.CommonLayoutListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * lib_common's data-binding mapper, as the data-binding compiler writes it: one data-binding
 * layout (common_layout_list); the other module mappers name it in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONLAYOUTLIST = 1;

  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not this module's;
   * the local constants start at 1 for that reason.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_list, LAYOUT_COMMONLAYOUTLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids outside this module fall through to return null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONLAYOUTLIST: {
          // The tag must equal the _0 tag exactly; a tag such as "layout/common_layout_list_1"
          // reaches the throw below.
          if ("layout/common_layout_list_0".equals(tag)) {
            return new CommonLayoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout whose first view is tagged returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // "layout/common_layout_list_0" gives R.layout.common_layout_list; any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "errorTips");
      sKeys.put(2, "keyWords");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/common_layout_list_0", R.layout.common_layout_list);
    }
  }
}
