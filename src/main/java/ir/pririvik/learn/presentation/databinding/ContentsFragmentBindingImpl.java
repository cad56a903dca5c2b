/*
 * Binds the contents screen's layout to a ContentsViewModel. It wires a root ConstraintLayout, a
 * SwipeRefreshLayout, a RecyclerView and two included loading and error layouts, then pushes
 * fields of the view model's state flow into them. Setting the view model, an emission from its
 * StateFlow, or invalidateAll sets bits in mDirtyFlags and requests a rebind; executeBindings
 * later reads and clears those bits and updates what they cover. A pull-to-refresh goes through
 * mCallback10 to _internalCallbackOnRefresh, which sends an EmptyEvent to the view model. The two
 * included bindings are invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import ir.pririvik.learn.presentation.BR;

public class ContentsFragmentBindingImpl extends ContentsFragmentBinding implements ir.pririvik.learn.presentation.generated.callback.OnRefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total: 0 the root, 1 the swipe layout, 2 and 3 the included
        // loading and error layouts, 4 the recycler view; the same count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off slot 0 and fill slots 2 and 3 with LoadingLayoutBinding and
        // ErrorLayoutBinding objects, which the private constructor casts by those indices.
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {2, 3},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout, ir.pririvik.framework.ui.R.layout.error_layout});
        // The recycler view is located only by its id and lands in slot 4, since no expression
        // binds to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.contents_recycler_view, 4);
    }
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView01;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView02;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback10;

    public ContentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the view model's state flow, known as local
        // field id 0 in onFieldChange and in updateStateFlowRegistration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.contentListCoordinatorLayout.setTag(null);
        this.contentListSwipeRefreshLayout.setTag(null);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnRefresh, which ignores it because this
        // is the only listener.
        mCallback10 = new ir.pririvik.learn.presentation.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the refresh listener and
        // reads the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings tests its state work with mask 0x7, so this
                // single bit both installs the listener and forces a full state read.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding still has changes to apply.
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
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.learn.presentation.contents.ContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.learn.presentation.contents.ContentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model reference; through mask 0x7 it makes executeBindings
            // re-read the state and re-register observation on the new flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so their own observations follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state flow registered in executeBindings.
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<unnamed.ContentsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<unnamed.ContentsState> ViewModelState, int fieldId) {
        // Only a whole-object change counts; any other field id returns false and causes no
        // rebind.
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
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowLoading = false;
        boolean viewModelShowError = false;
        ir.pririvik.learn.presentation.contents.ContentsViewModel viewModel = mViewModel;
        ir.pririvik.framework.ui.UiText viewModelLoadingMessage = null;
        kotlinx.coroutines.flow.StateFlow<unnamed.ContentsState> viewModelState = null;
        unnamed.ContentsState viewModelStateValue = null;
        ir.pririvik.framework.ui.ErrorModel viewModelErrorModel = null;

        // 0x7 covers all three bits, so any kind of change recomputes the whole state chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Runs even when viewModelState is null, which drops observation of an earlier
                // flow; with a flow, later emissions reach onFieldChange as local id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

                // With no state value every output keeps its default: loading false, error false,
                // message and error model null.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().getLoadingMessage()
                    viewModelLoadingMessage = viewModelStateValue.getLoadingMessage();
                    // read viewModel.state.getValue().getErrorModel()
                    viewModelErrorModel = viewModelStateValue.getErrorModel();
                    // read viewModel.state.getValue().getShowLoading()
                    viewModelShowLoading = viewModelStateValue.getShowLoading();
                }

                // read viewModel.state.getValue().getErrorModel().getHasError()
                if (viewModelErrorModel != null) {
                    // A null error model leaves showError false; e.g. showLoading true with
                    // hasError false shows the spinner and loading layout and hides the error
                    // layout.
                    viewModelShowError = viewModelErrorModel.getHasError();
                }
        }
        // The listener is set only when bit 0x4 is present, which invalidateAll sets; a new view
        // model alone does not reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentListSwipeRefreshLayout.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One showLoading value drives both the pull-to-refresh spinner and the included
            // loading layout.
            this.contentListSwipeRefreshLayout.setRefreshing(viewModelShowLoading);
            this.mboundView01.setShowLoading(viewModelShowLoading);
            this.mboundView01.setLoadingMessage(viewModelLoadingMessage);
            this.mboundView02.setShowError(viewModelShowError);
            this.mboundView02.setErrorModel(viewModelErrorModel);
        }
        // The included bindings apply their pending changes after receiving the new values above.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        ir.pririvik.learn.presentation.contents.ContentsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A refresh while no view model is attached does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEvent(ir.pririvik.learn.presentation.contents.ContentEvent.EmptyEvent.INSTANCE);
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
