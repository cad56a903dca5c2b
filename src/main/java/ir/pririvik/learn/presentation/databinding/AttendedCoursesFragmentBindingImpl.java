/*
 * Drives the attended-courses screen from its view model. It observes the view model's state flow
 * and reflects loading, message and error into the swipe-refresh spinner and into two included
 * layouts, one for loading and one for errors. A swipe-to-refresh turns into a Refresh event sent
 * to the view model. Setting the view model, or a new state value, marks dirty bits.
 * executeBindings then reads the state once, pushes the values into the included bindings and runs
 * their own passes. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both
 * included bindings, keeping them in step with this one.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pririvik.learn.presentation.BR;

public class AttendedCoursesFragmentBindingImpl extends AttendedCoursesFragmentBinding implements ir.pririvik.learn.presentation.generated.callback.OnRefreshListener.RefreshCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The root at index 0 includes loading_layout into slot 2 and
        // error_layout into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {2, 3},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // These views have ids but no expressions: the coordinator lands in slot 4 and the
        // recycler view in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.courseListCoordinatorLayout, 4);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.courses_recycler_view, 5);
    }
    // views
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding loadingLayoutBinding;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding errorLayoutBinding;

    // 0x1: viewModel.state, 0x2: viewModel, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public AttendedCoursesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttendedCoursesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.state.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.courseListParentRelativeLayout.setTag(null);
        this.courseListSwipeRefreshLayout.setTag(null);
        this.loadingLayoutBinding = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.loadingLayoutBinding);
        this.errorLayoutBinding = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.errorLayoutBinding);
        setRootTag(root);
        // This object is passed in as the refresh callback, with source id 1.
        refreshListener = new ir.pririvik.learn.presentation.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both 0x7 masks and the 0x4 check in executeBindings, so a full pass
                // sets every view.
                mDirtyFlags = 0x4L;
        }
        loadingLayoutBinding.invalidateAll();
        errorLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since those bindings are executed
        // from this binding's pass.
        if (loadingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe their own lifecycle-aware data with the same
        // owner.
        loadingLayoutBinding.setLifecycleOwner(lifecycleOwner);
        errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state flow registered in executeBindings; its changes map to bit
                // 0x1.
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<unnamed.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<unnamed.ScreenState> ViewModelState, int fieldId) {
        // Only the whole-object change id marks bit 0x1. Any other id is ignored and returns
        // false.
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
        kotlinx.coroutines.flow.StateFlow<unnamed.ScreenState> ViewModelState = null;
        ir.pririvik.framework.ui.ErrorModel Error = null;
        unnamed.ScreenState Value = null;
        boolean HasError = false;
        boolean IsLoading = false;
        ir.pririvik.framework.ui.UiText LoadingMessage = null;

        ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    ViewModelState = viewModel.getState();
                }
                // Points slot 0 at the current view model's flow, or at nothing when the view
                // model is null. Later emissions then reach onFieldChange for the right flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelState);
                if (ViewModelState != null) {
                    // read viewModel.state.value
                    Value = ViewModelState.getValue();
                }


                // A null state value leaves the defaults: not loading, no message, no error model,
                // and so HasError stays false.
                if (Value != null) {
                    // read viewModel.state.value.message
                    LoadingMessage = Value.getMessage();
                    // read viewModel.state.value.error
                    Error = Value.getErrorModel();
                    // read viewModel.state.value.isLoading
                    IsLoading = Value.isLoading();
                }


                if (Error != null) {
                    // read viewModel.state.value.error.hasError
                    HasError = Error.getHasError();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The refresh listener never changes, so it is attached only on the full pass.
            this.courseListSwipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a state with isLoading true and an error model whose hasError is false sets
            // refreshing and showLoading to true and showError to false. The error model is still
            // passed on.
            this.courseListSwipeRefreshLayout.setRefreshing(IsLoading);
            this.loadingLayoutBinding.setShowLoading(IsLoading);
            this.loadingLayoutBinding.setLoadingMessage(LoadingMessage);
            this.errorLayoutBinding.setShowError(HasError);
            this.errorLayoutBinding.setErrorModel(Error);
        }
        // Runs after the included variables are set above, so the included layouts update in this
        // same pass.
        executeBindingsOn(loadingLayoutBinding);
        executeBindingsOn(errorLayoutBinding);
    }

    /**
     * Sends the Refresh event to the current view model. sourceId is not read, and nothing is sent
     * when no view model is set.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEvent(ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesEvents.Refresh.INSTANCE);
        }
    }
}
