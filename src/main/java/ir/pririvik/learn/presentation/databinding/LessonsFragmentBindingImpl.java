/*
 * Binds the lessons screen to a LessonsViewModel by observing its state StateFlow and by driving
 * two included layouts, one for loading and one for errors. Setting the view model, or a new flow
 * value, marks dirty bits. executeBindings then reads the current state, sets the refresh spinner
 * and loading layout from isLoading and the error layout from the error model, and runs the
 * included bindings. A pull-to-refresh goes through an OnRefreshListener callback that sends
 * LessonsEvent.Idle to the view model. Collecting the flow depends on a lifecycle owner, which
 * setLifecycleOwner also forwards to both includes.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ir.pririvik.framework.ui.ErrorModel;
import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.UiText;
import ir.pririvik.learn.presentation.generated.callback.OnRefreshListener;
import ir.pririvik.learn.presentation.lessons.LessonsEvent;

import ir.pririvik.learn.presentation.BR;
import unnamed.LessonsState;
import kotlinx.coroutines.flow.StateFlow;

public class LessonsFragmentBindingImpl extends LessonsFragmentBinding implements OnRefreshListener.RefreshCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
      // Five slots: root at 0, swipe layout at 1, the two includes at 2 and 3, and the recycler
      // view at 4.
      sIncludes = new ViewDataBinding.IncludedLayouts(5);
      // Both includes sit under the root (index 0). Their layouts come from
      // ir.pririvik.framework.ui.R, which is why the recycler view id below is fully qualified.
      sIncludes.setIncludes(0
              , new String[] {"loading_layout", "error_layout"}
              , new int[] {2, 3}
              , new int[] {R.layout.loading_layout, R.layout.error_layout});
      sViewsWithIds = new SparseIntArray();
      // Slot 4 is the recycler view, found by its id from this module's R rather than the
      // framework R imported above.
      sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.lessons_recycler_view, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Binding of the included loading layout; executeBindings feeds it the loading message and flag.
   */
  @Nullable
  private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView01;
  /**
   * Binding of the included error layout; it receives the error model and its hasError flag.
   */
  @Nullable
  private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView02;
  /**
   * Created once in the constructor with source id 1 and installed on the swipe layout during the
   * setup pass.
   */
  @Nullable
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

  public LessonsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The private constructor's local field count of 1 reserves slot 0 for the state flow that
      // onFieldChange watches.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LessonsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.lessonListSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[2];
        // Registering the included bindings routes their rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // listeners
        mCallback1 = new OnRefreshListener(this, 1);
        // Sets the setup bit here and also invalidates both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 masks and the 0x4 mask, so the first pass reads state and
                // installs the refresh listener.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.learn.presentation.lessons.LessonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.learn.presentation.lessons.LessonsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe lifecycle-aware data with the same owner as
        // this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state flow registered in executeBindings; the unchecked cast
                // relies on that registration.
                return onChangeViewModelState((StateFlow<LessonsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<LessonsState> ViewModelState, int fieldId) {
        // Only a whole-value change (BR._all) sets state bit 0x1; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.pririvik.learn.presentation.lessons.LessonsViewModel viewModel = mViewModel;
        ErrorModel viewModelErrorValue = null;
        StateFlow<LessonsState> viewModelState = null;
        LessonsState viewModelStateValue = null;
        UiText viewModelStateValueLoadingMessage = null;
        boolean viewModelStateValueIsLoading = false;
        boolean viewModelErrorValueHasError = false;

        // Mask 0x7 covers a new state value (0x1), a new view model (0x2) and setup (0x4); each
        // case re-reads the state from the current view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Re-registering slot 0 on each pass means a replaced view model's flow is watched
                // instead of the old one; a null flow clears the registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if(viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }

                // With a null view model, flow or value, the message and error stay null and both
                // flags stay false, so the spinner, loading layout and error layout all receive
                // false.
                if(viewModelStateValue != null) {
                    // read viewModel.state.value.loadingMessage, error and isLoading
                    viewModelStateValueLoadingMessage = viewModelStateValue.getLoadingMessage();
                    viewModelErrorValue = viewModelStateValue.getError();
                    viewModelStateValueIsLoading = viewModelStateValue.isLoading();
                }

                if(viewModelErrorValue != null) {
                    // read viewModel.state.value.error.hasError
                    viewModelErrorValueHasError = viewModelErrorValue.getHasError();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // isLoading feeds both the swipe spinner and the loading layout, so the two switch
            // together.
            this.lessonListSwipeRefreshLayout.setRefreshing(viewModelStateValueIsLoading);
            this.mboundView01.setLoadingMessage(viewModelStateValueLoadingMessage);
            this.mboundView01.setShowLoading(viewModelStateValueIsLoading);
            this.mboundView02.setErrorModel(viewModelErrorValue);
            this.mboundView02.setShowError(viewModelErrorValueHasError);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the setup pass; the callback reads mViewModel when it fires, so a
            // later view model needs no reinstall.
            this.lessonListSwipeRefreshLayout.setOnRefreshListener(mCallback1);
        }
        // The includes run after their variables are set above, so they apply the new values in
        // this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ir.pririvik.learn.presentation.lessons.LessonsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading the field once into a local keeps the null check and the call on the same
        // object; a refresh before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Every pull sends LessonsEvent.Idle; sourceId is not used, since this is the only
            // callback.
            viewModel.onEvent(LessonsEvent.Idle.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
