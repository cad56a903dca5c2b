/*
 * Concrete binding for error_layout that pushes an ErrorModel and a show flag into the views. Each
 * setter stores a variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views that depend on the
 * bits it took. Bit 0x1 marks showError, 0x2 marks errorModel and 0x4 marks a full rebind. Clicks
 * on the action button come back through _internalCallbackOnClick, which runs the model's action
 * when there is one.
 */
package ir.pririvik.framework.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ir.pririvik.framework.ui.ErrorModel;
import ir.pririvik.framework.ui.UiText;
import ir.pririvik.framework.ui.ViewBindingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ir.pririvik.framework.ui.BR;
import ir.pririvik.framework.ui.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the action button's clicks arrive at
 * _internalCallbackOnClick.
 */
public class ErrorLayoutBindingImpl extends ErrorLayoutBinding implements OnClickListener.Listener {

  /**
   * With no included layouts and no views found by id alone, mapBindings finds all four views by
   * their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;
  public ErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the views' binding tags: 0 is the root container, 1 the animation, 2 the
    // text and 3 the button.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // The binding tags are cleared once the views are mapped, and the root then gets this binding
    // as its tag.
    this.errorActionButton.setTag(null);
    this.errorAnim.setTag(null);
    this.errorText.setTag(null);
    this.noDataContainer.setTag(null);
    setRootTag(root);
    // Source id 1 identifies this listener in _internalCallbackOnClick. It is set on the button
    // only during a full rebind.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 satisfies both the 0x5 and 0x6 masks in executeBindings, so every view is refreshed
      // and the click listener is attached again.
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
    // Unknown variable ids return false and leave the variable unset.
    if (BR.showError == variableId) {
      setShowError((Boolean) variable);
    }
    else if (BR.errorModel == variableId) {
      setErrorModel((ErrorModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowError(@Nullable Boolean ShowError) {
    this.mShowError = ShowError;
    synchronized(this) {
      // Example: setShowError(true) sets bit 0x1. The next pass matches 0x5 but not 0x6, so only
      // the container's visibility changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showError);
    super.requestRebind();
  }
  @Override
  public void setErrorModel(@Nullable ErrorModel ErrorModel) {
    this.mErrorModel = ErrorModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.errorModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The model is read at click time, so a model set after binding still receives the click. A
    // null model or a null action makes the click do nothing.
    ErrorModel errorModel = mErrorModel;
    // errorModel != null
    boolean errorModelJavaLangObjectNull = false;



    errorModelJavaLangObjectNull = (errorModel) != (null);
    if (errorModelJavaLangObjectNull) {



      Function0<Unit> actionFunction = errorModel.getAction();
      // actionFunction != null
      boolean actionFunctionJavaLangObjectNull = false;



      actionFunctionJavaLangObjectNull = (actionFunction) != (null);
      if (actionFunctionJavaLangObjectNull) {


        actionFunction.invoke();
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together means a setter called during this pass marks bits for
    // the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean javaLangBooleanShowError = false;
    java.lang.Boolean showError = mShowError;
    ErrorModel errorModel = mErrorModel;
    int errorModelAnimationResourceId = 0;
    UiText errorModelActionText = null;
    UiText errorModelErrorText = null;

    // safeUnbox turns a null showError into false, so null binds the same as false.
    if ((dirtyFlags & 0x5L) != 0) {
          // read showError
          javaLangBooleanShowError = ViewDataBinding.safeUnbox(showError);
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // A null model leaves the animation id at 0 and both texts null, and these values are
        // still passed to the view helpers below.
        if (errorModel != null) {
          // read errorModel.animationResourceId
          errorModelAnimationResourceId = errorModel.getAnimationResourceId();
          // read errorModel.actionText
          errorModelActionText = errorModel.getActionText();
          // read errorModel.errorText
          errorModelErrorText = errorModel.getErrorText();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Only a full rebind sets the listener, because mCallback1 never changes.
      this.errorActionButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingsKt.bindTextIfPresent(this.errorActionButton, errorModelActionText);
      ViewBindingsKt.setAnimationResource(this.errorAnim, errorModelAnimationResourceId);
      ViewBindingsKt.bindTextIfPresent(this.errorText, errorModelErrorText);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingsKt.setVisible(this.noDataContainer, javaLangBooleanShowError);
    }
  }
}
