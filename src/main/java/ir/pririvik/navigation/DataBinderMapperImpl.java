/*
 * Answers every data-binding lookup with null, 0 or an empty list, except that variable id 0
 * converts to "_all".
 */
package ir.pririvik.navigation;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.Collections;
import java.util.List;

/**
 * Generated-style: the navigation module has no layouts, so it resolves no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Only id 0 is present. convertBrIdToString returns null for any other id, since SparseArray.get
   * yields null for a missing key.
   */
  private static final SparseArray<String> BR_KEYS = new SparseArray<String>(1);
  static {
    BR_KEYS.put(0, "_all");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers, and the returned list is immutable.
    return Collections.emptyList();
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_KEYS.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
