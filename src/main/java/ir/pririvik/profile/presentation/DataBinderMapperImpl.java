/*
 * Maps this module's layout resource ids to their binding classes for the data binding library.
 * getDataBinder turns a layout id into a local id from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view carries that layout's tag string, and builds the matching binding.
 * getLayoutId goes the other way, from tag string to layout id. collectDependencies names the
 * mappers of three other modules, and convertBrIdToString turns a bindable property id into its
 * name.
 */
package ir.pririvik.profile.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.profile.presentation.databinding.ProfileAccountDetailsFragmentBindingImpl;
import ir.pririvik.profile.presentation.databinding.ProfileChangePasswordFragmentBindingImpl;
import ir.pririvik.profile.presentation.databinding.ProfileSetPasswordFragmentBindingImpl;
import ir.pririvik.profile.presentation.databinding.SetNameFragmentBindingImpl;
import ir.pririvik.profile.presentation.databinding.SetPasswordFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_PROFILEACCOUNTDETAILSFRAGMENT = 1;

  private static final int LAYOUT_PROFILECHANGEPASSWORDFRAGMENT = 2;

  private static final int LAYOUT_PROFILESETPASSWORDFRAGMENT = 3;

  private static final int LAYOUT_SETNAMEFRAGMENT = 4;

  private static final int LAYOUT_SETPASSWORDFRAGMENT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_account_details_fragment, LAYOUT_PROFILEACCOUNTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_change_password_fragment, LAYOUT_PROFILECHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_set_password_fragment, LAYOUT_PROFILESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_name_fragment, LAYOUT_SETNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_password_fragment, LAYOUT_SETPASSWORDFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ir.pririvik.framework.ui.DataBinderMapperImpl());
    result.add(new ir.pririvik.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 5, since SparseArray.get gives null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not registered in the static block yields 0 here, and the method returns null
    // without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout must carry its layout tag. A view with no tag cannot be
      // matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the tag string of its own layout. For example, a
        // profile_account_details_fragment root with any other tag throws
        // IllegalArgumentException.
        case  LAYOUT_PROFILEACCOUNTDETAILSFRAGMENT: {
          if ("layout/profile_account_details_fragment_0".equals(tag)) {
            return new ProfileAccountDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_account_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECHANGEPASSWORDFRAGMENT: {
          if ("layout/profile_change_password_fragment_0".equals(tag)) {
            return new ProfileChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESETPASSWORDFRAGMENT: {
          if ("layout/profile_set_password_fragment_0".equals(tag)) {
            return new ProfileSetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_set_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETNAMEFRAGMENT: {
          if ("layout/set_name_fragment_0".equals(tag)) {
            return new SetNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPASSWORDFRAGMENT: {
          if ("layout/set_password_fragment_0".equals(tag)) {
            return new SetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_password_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays give null. For a known layout the first view must still carry a tag or
    // a RuntimeException is thrown; otherwise every path ends in null.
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

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder compares against, so a tag must match
     * character for character.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/profile_account_details_fragment_0", R.layout.profile_account_details_fragment);
      sKeys.put("layout/profile_change_password_fragment_0", R.layout.profile_change_password_fragment);
      sKeys.put("layout/profile_set_password_fragment_0", R.layout.profile_set_password_fragment);
      sKeys.put("layout/set_name_fragment_0", R.layout.set_name_fragment);
      sKeys.put("layout/set_password_fragment_0", R.layout.set_password_fragment);
    }
  }

  public static class InnerBrLookup {
    /**
     * The index is the BR id. 0 is _all, the id that onChangeViewModelState in the binding
     * compares against.
     */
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
