/*
 * Connects this module's three data-binding layouts to their binding classes, and lists the
 * mappers of other modules so that their layouts are resolved as well. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a local code from 1 to 3. getDataBinder switches on that code and
 * builds the matching Impl only when the root view's tag equals the expected "layout/<name>_0"
 * string. getLayoutId does the reverse lookup, from tag to layout id, through LayoutTagLookup.
 * convertBrIdToString names bindable property ids through BrIdLookup.
 */
package ir.pririvik.auth.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.auth.presentation.databinding.OtpLoginFragmentBindingImpl;
import ir.pririvik.auth.presentation.databinding.PasswordLoginFragmentBindingImpl;
import ir.pririvik.auth.presentation.databinding.SendOtpFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_OTPLOGINFRAGMENT = 1;

  private static final int LAYOUT_PASSWORDLOGINFRAGMENT = 2;

  private static final int LAYOUT_SENDOTPFRAGMENT = 3;

  /**
   * Sized for the three entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_login_fragment, LAYOUT_OTPLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_login_fragment, LAYOUT_PASSWORDLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_otp_fragment, LAYOUT_SENDOTPFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are returned so that their layouts and BR ids are looked up alongside this
    // module's. The capacity matches the three that are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ir.pririvik.framework.ui.DataBinderMapperImpl());
    result.add(new ir.pririvik.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get returns 0 and the branch is skipped. The
    // method then returns null, leaving the lookup to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view can't be matched to a layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_OTPLOGINFRAGMENT: {
          // Only this exact tag string is accepted. Any other tag ends in
          // IllegalArgumentException, so no binding is built over a view whose tag doesn't match.
          if ("layout/otp_login_fragment_0".equals(tag)) {
            return new OtpLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDLOGINFRAGMENT: {
          if ("layout/password_login_fragment_0".equals(tag)) {
            return new PasswordLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDOTPFRAGMENT: {
          if ("layout/send_otp_fragment_0".equals(tag)) {
            return new SendOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_otp_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a tag to its R.layout id. A null or unknown tag gives 0, the same value SparseIntArray
    // uses for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For these layouts the method checks only that the first view carries a tag. With a tag
      // present, it returns null, just as it does for an unknown layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 aren't in the SparseArray, so get returns null.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    /**
     * Property names by BR id. Id 0, "_all", is the id that OtpLoginFragmentBindingImpl checks
     * before marking its state as dirty.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(6);
    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "errorModel");
      brIdToName.put(2, "loadingMessage");
      brIdToName.put(3, "showError");
      brIdToName.put(4, "showLoading");
      brIdToName.put(5, "viewModel");
    }
  }

  public static class LayoutTagLookup {
    /**
     * Read by getLayoutId. The keys are the same strings getDataBinder compares against, so the
     * two tables must be changed together.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);
    static {
      tagToLayoutId.put("layout/otp_login_fragment_0", R.layout.otp_login_fragment);
      tagToLayoutId.put("layout/password_login_fragment_0", R.layout.password_login_fragment);
      tagToLayoutId.put("layout/send_otp_fragment_0", R.layout.send_otp_fragment);
    }
  }
}
