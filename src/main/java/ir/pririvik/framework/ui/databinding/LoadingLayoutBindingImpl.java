/*
 * Concrete binding for loading_layout that shows or hides the loading container and sets the
 * message text. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and touches only the views behind them.
 * Bit 0x1 is showLoading, 0x2 is loadingMessage and 0x4 is a full rebind.
 */
package ir.pririvik.framework.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.UiText;
import ir.pririvik.framework.ui.ViewBindingsKt;

import ir.pririvik.framework.ui.BR;

public class LoadingLayoutBindingImpl extends LoadingLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The progress bar is located by its view id and placed in slot 2. That is why only the other
    // two views have their tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 2);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 0x4.
   */
  private long mDirtyFlags = -1L;
  public LoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root container, 1 the message text and 2 the progress bar.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[1]
        );
    this.loadingProgress.setTag(null);
    this.progressMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 matches both masks 0x5 and 0x6, so visibility and text are both rebound.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable id.
    if (BR.showLoading == variableId) {
      setShowLoading((Boolean) variable);
    }
    else if (BR.loadingMessage == variableId) {
      setLoadingMessage((UiText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowLoading(@Nullable Boolean ShowLoading) {
    this.mShowLoading = ShowLoading;
    synchronized(this) {
      // Example: setShowLoading(false) sets 0x1. The next pass matches 0x5 only and sets the
      // container to GONE, leaving the message text as it was.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showLoading);
    super.requestRebind();
  }
  @Override
  public void setLoadingMessage(@Nullable UiText LoadingMessage) {
    this.mLoadingMessage = LoadingMessage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loadingMessage);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock lets a setter that runs during this pass queue its bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean javaLangBooleanShowLoading = false;
    java.lang.Boolean showLoading = mShowLoading;
    UiText loadingMessage = mLoadingMessage;
    int showLoadingVisibility = 0;

    // safeUnbox maps a null showLoading to false, which gives GONE; true gives VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
          // read showLoading
          javaLangBooleanShowLoading = ViewDataBinding.safeUnbox(showLoading);
      if((dirtyFlags & 0x5L) != 0) {
        if(javaLangBooleanShowLoading) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
          // read showLoading ? View.VISIBLE : View.GONE
          showLoadingVisibility = javaLangBooleanShowLoading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.loadingProgress.setVisibility(showLoadingVisibility);
    }
    // A null message is passed to bindText unchanged.
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingsKt.bindText(this.progressMessage, loadingMessage);
    }
  }
}
