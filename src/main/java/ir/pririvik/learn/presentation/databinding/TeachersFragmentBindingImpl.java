/*
 * Binds the teachers screen to a TeachersViewModel. The loading and error included layouts and the
 * swipe-refresh spinner follow the view model's state flow, and a pull to refresh sends a Refresh
 * event back to the view model. setViewModel sets dirty bit 0x2 and state emissions set 0x1;
 * executeBindings reads the state once and updates the views. A full invalidation (0x4) also
 * attaches the refresh listener, which reaches _internalCallbackOnRefresh and reads whichever view
 * model is current at the time of the pull.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import ir.pririvik.learn.presentation.BR;
import unnamed.TeachersState;
import kotlinx.coroutines.flow.StateFlow;

public class TeachersFragmentBindingImpl extends TeachersFragmentBinding implements ir.pririvik.learn.presentation.generated.callback.OnRefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the swipe layout, 2 and 3 hold the included
        // bindings, and 4 is the recycler view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"loading_layout", "error_layout"},
            new int[] {2, 3},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.sections_recycler_view, 4);
    }
    /**
     * Dirty bits: 0x1 means the state flow emitted, 0x2 means the view model was replaced, 0x4
     * means a full invalidation; the constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView01;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView02;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback11;

    public TeachersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeachersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, which is the state flow registered at id 0.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.sectionListSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ir.pririvik.learn.presentation.generated.callback.OnRefreshListener(this, 1);
        // Runs after the callback is created, so the first executeBindings attaches a non-null
        // refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((ir.pririvik.learn.presentation.teachers.TeachersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.learn.presentation.teachers.TeachersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<TeachersState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<TeachersState> ViewModelState, int fieldId) {
        // Only a BR._all notification marks the state dirty with 0x1, and returning true asks for
        // a rebind.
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
        boolean viewModelStateIsLoading = false;
        boolean viewModelStateError = false;
        ir.pririvik.learn.presentation.teachers.TeachersViewModel viewModel = mViewModel;
        ir.pririvik.framework.ui.ErrorModel viewModelStateError1 = null;
        StateFlow<TeachersState> viewModelState = null;
        boolean viewModelStateErrorHasError = false;
        ir.pririvik.framework.ui.UiText viewModelStateLoadingMessage = null;
        TeachersState viewModelStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Runs even with a null view model; passing null drops any earlier flow
                // registration, so an old flow stops triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // A missing state leaves the defaults in place: no loading message, no error,
                // loading false, and the spinner off.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().error
                    viewModelStateError1 = viewModelStateGetValue.getError();
                    // read viewModel.state.getValue().loadingMessage
                    viewModelStateLoadingMessage = viewModelStateGetValue.getLoadingMessage();
                    // read viewModel.state.getValue().isLoading
                    viewModelStateIsLoading = viewModelStateGetValue.isLoading();
                }


                if (viewModelStateError1 != null) {
                    // read viewModel.state.getValue().error.hasError
                    viewModelStateErrorHasError = viewModelStateError1.getHasError();
                }
                viewModelStateError = viewModelStateErrorHasError;
        }
        // Only a full invalidation attaches the listener; later state emissions leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sectionListSwipeRefreshLayout.setOnRefreshListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.mboundView01.setLoadingMessage(viewModelStateLoadingMessage);
                this.mboundView01.setShowLoading(viewModelStateIsLoading);
                this.mboundView02.setErrorModel(viewModelStateError1);
                this.mboundView02.setShowError(viewModelStateError);

                // The spinner mirrors isLoading; for example, a state with isLoading true shows
                // both the loading include and the spinner, and a later emission with false hides
                // both.
                this.sectionListSwipeRefreshLayout.setRefreshing(viewModelStateIsLoading);
        }
        // Runs after the included bindings' variables are set, so they apply this pass's values at
        // once.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ir.pririvik.learn.presentation.teachers.TeachersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local variable, so a concurrent setViewModel cannot
        // swap it between the null check and the call; sourceId is not consulted because this is
        // the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // If no view model is set, the pull is ignored and no event is sent.
            viewModel.onEvent(ir.pririvik.learn.presentation.teachers.TeachersEvent.Refresh.INSTANCE);
        }
    }
}
