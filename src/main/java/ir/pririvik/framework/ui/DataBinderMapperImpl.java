/*
 * Maps this module's layout resources to their data-binding classes and back. A static lookup
 * turns the resource id of error_layout or loading_layout into a small local code. getDataBinder
 * switches on that code, checks the root view's tag and builds ErrorLayoutBindingImpl or
 * LoadingLayoutBindingImpl. LayoutTags maps a tag back to its layout id, and BindingIdNames turns
 * variable ids into names. collectDependencies returns one further mapper, from the base adapters
 * library.
 */
package ir.pririvik.framework.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.framework.ui.databinding.ErrorLayoutBindingImpl;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ERRORLAYOUT = 1;

  private static final int LAYOUT_LOADINGLAYOUT = 2;

  /**
   * Keys are layout resource ids and values are the local codes. SparseIntArray.get yields 0 for
   * an absent key, so the codes start at 1 and 0 can stand for an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id outside the lookup gives 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout's root must carry its own layout tag. A different tag, such as
      // loading_layout's tag passed with error_layout's id, raises IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ERRORLAYOUT: {
          if ("layout/error_layout_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for an id outside 0 to 4.
    String tmpVal = BindingIdNames.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null is returned in every case here. For a known layout id the first view must still carry a
    // tag, or a RuntimeException is raised.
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

  public static class BindingIdNames {
    public static final SparseArray<String> idToName = new SparseArray<String>(5);
    static {
      idToName.put(0, "_all");
      idToName.put(1, "errorModel");
      idToName.put(2, "loadingMessage");
      idToName.put(3, "showError");
      idToName.put(4, "showLoading");
    }
  }

  public static class LayoutTags {
    public static final HashMap<String ,Integer > tagToLayoutId = new HashMap<String ,Integer >(2);
    static {
      tagToLayoutId.put("layout/error_layout_0", R.layout.error_layout);
      tagToLayoutId.put("layout/loading_layout_0", R.layout.loading_layout);
    }
  }

}
