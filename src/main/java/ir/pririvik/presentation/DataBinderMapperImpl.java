// Generated-style data-binding mapper for the presentation module's layouts whose bindings are in the build.
package ir.pririvik.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.presentation.databinding.HelpFragmentBindingImpl;
import ir.pririvik.presentation.databinding.MyPririvikFragmentBindingImpl;
import ir.pririvik.presentation.databinding.PrivacyPolicyFragmentBindingImpl;
import ir.pririvik.presentation.databinding.DecisionFragmentBindingImpl;
import ir.pririvik.presentation.databinding.ReportFragmentBindingImpl;
import ir.pririvik.presentation.databinding.StorageHelpFragmentBindingImpl;
import ir.pririvik.presentation.databinding.TeacherRegisterFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the bindings of seven presentation layouts. A layout id is first mapped to a local id
 * from 1 to 7. The root view's tag is then checked against the expected tag before the matching
 * BindingImpl is constructed. Layouts not listed here are left to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_HELPFRAGMENT = 1;

  private static final int LAYOUT_MYPRIRIVIKFRAGMENT = 2;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENT = 3;

  private static final int LAYOUT_REPORTFRAGMENT = 4;

  private static final int LAYOUT_STORAGEHELPFRAGMENT = 5;

  private static final int LAYOUT_TEACHERREGISTERFRAGMENT = 6;

  private static final int LAYOUT_DECISIONFRAGMENT = 7;

  /**
   * Keyed by R.layout id and valued by the local constants; each of the seven layouts appears
   * once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_pririvik_fragment, LAYOUT_MYPRIRIVIKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_fragment, LAYOUT_PRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storage_help_fragment, LAYOUT_STORAGEHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_register_fragment, LAYOUT_TEACHERREGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decision_fragment, LAYOUT_DECISIONFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 holds the base-adapters, framework ui and navigation mappers. These cover layouts
    // and variables outside this module, such as the framework's loading_layout that
    // decision_fragment includes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ir.pririvik.framework.ui.DataBinderMapperImpl());
    result.add(new ir.pririvik.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 map to the names in InnerBrLookup; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.report_fragment maps to 4 and reaches the report case. An id not in the
    // table maps to 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every listed layout requires a root tag, and a null tag throws before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DECISIONFRAGMENT: {
          // Only the tag ending in _0 is accepted. A tag from another layout or variant throws
          // IllegalArgumentException naming the received tag, and every case below follows the
          // same pattern.
          if ("layout/decision_fragment_0".equals(tag)) {
            return new DecisionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decision_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPFRAGMENT: {
          if ("layout/help_fragment_0".equals(tag)) {
            return new HelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPRIRIVIKFRAGMENT: {
          if ("layout/my_pririvik_fragment_0".equals(tag)) {
            return new MyPririvikFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_pririvik_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENT: {
          if ("layout/privacy_policy_fragment_0".equals(tag)) {
            return new PrivacyPolicyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFRAGMENT: {
          if ("layout/report_fragment_0".equals(tag)) {
            return new ReportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORAGEHELPFRAGMENT: {
          if ("layout/storage_help_fragment_0".equals(tag)) {
            return new StorageHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storage_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERREGISTERFRAGMENT: {
          if ("layout/teacher_register_fragment_0".equals(tag)) {
            return new TeacherRegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_register_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no local id, because every case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value used for no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/help_fragment_0" gives R.layout.help_fragment. Any tag not in
    // InnerLayoutIdLookup gives null here and 0 from the method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For listed layouts only the first view's tag is checked for null. The method then returns
    // null for every id, so no binding is built from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps each accepted tag back to its R.layout id. It holds the same seven layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and getLayoutId reads from it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/help_fragment_0", R.layout.help_fragment);
      sKeys.put("layout/my_pririvik_fragment_0", R.layout.my_pririvik_fragment);
      sKeys.put("layout/privacy_policy_fragment_0", R.layout.privacy_policy_fragment);
      sKeys.put("layout/report_fragment_0", R.layout.report_fragment);
      sKeys.put("layout/storage_help_fragment_0", R.layout.storage_help_fragment);
      sKeys.put("layout/teacher_register_fragment_0", R.layout.teacher_register_fragment);
      sKeys.put("layout/decision_fragment_0", R.layout.decision_fragment);
    }
  }

  /**
   * Variable names indexed by id. The ids match the BR constants, from _all at 0 to viewModel at
   * 5.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "errorModel");
      sKeys.put(2, "loadingMessage");
      sKeys.put(3, "showError");
      sKeys.put(4, "showLoading");
      sKeys.put(5, "viewModel");
    }
  }
}
