/*
 * Binds a StorageHelpViewModel to a fragment layout whose root ConstraintLayout includes a loading
 * layout and holds a WebView. Setting the view model, or an emission from its state StateFlow,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock on this, reads the current state value and passes its isLoading flag and message
 * to the included loading binding. The included binding's own dirty state and lifecycle owner are
 * kept in step with this one through invalidateAll, hasPendingBindings and setLifecycleOwner.
 */
package ir.pririvik.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.presentation.BR;

import ir.pririvik.framework.ui.UiText;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBinding;
import ir.pririvik.presentation.storageHelp.StorageHelpViewModel;

import unnamed.StorageHelpState;

public class StorageHelpFragmentBindingImpl extends StorageHelpFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 3 is the number of binding slots: the root at 0, the included loading layout at 1
        // and the WebView at 2. setIncludes on index 0 says the loading_layout include, filling
        // slot 1, sits inside the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is located by its id and lands in slot 2, which the constructor hands to the
        // base class as its public field.
        sViewsWithIds.put(ir.pririvik.presentation.R.id.storage_help_web_view, 2);
    }
    // views
    @Nullable
    private final LoadingLayoutBinding loadingLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StorageHelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 3-element array of views and
        // bindings from the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StorageHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the view model's state flow,
        // is ever registered.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            );
        this.loadingLayout = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[1];
        // Registering the included binding as contained lets the base class treat it as part of
        // this binding.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag removes the marker used to find it during mapping, before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the loading views even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because executeBindings tests the combined mask 0x7, so any
                // single bit triggers the full pass.
                mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.presentation.storageHelp.StorageHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.presentation.storageHelp.StorageHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getState again and re-register the flow observer
            // for the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings registers the state flow under, so only that slot can
        // schedule a rebind here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<StorageHelpState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<StorageHelpState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) marks the state dirty and returns true to request a
        // rebind; any other field id is ignored.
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
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StorageHelpState viewModelStateGetValue = null;
        UiText viewModelStateGetValueGetMessage = null;
        kotlinx.coroutines.flow.StateFlow<StorageHelpState> viewModelState = null;
        boolean viewModelStateGetValueIsLoading = false;
        StorageHelpViewModel viewModel = mViewModel;

        // All three bits share one mask, so even 0x1 alone, a new state emission, re-reads the
        // whole chain starting at viewModel.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Called even with a null flow, so a previously observed flow is dropped when the view
            // model is cleared or replaced.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.value
                viewModelStateGetValue = viewModelState.getValue();
            }

            // With no view model or no state value, the loading layout receives false and a null
            // message.
            if (viewModelStateGetValue != null) {
                // read viewModel.state.value.message
                viewModelStateGetValueGetMessage = viewModelStateGetValue.getMessage();
                // read viewModel.state.value.isLoading
                viewModelStateGetValueIsLoading = viewModelStateGetValue.isLoading();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingLayout.setShowLoading(viewModelStateGetValueIsLoading);
            this.loadingLayout.setLoadingMessage(viewModelStateGetValueGetMessage);
        }
        // Runs the included binding's pending work right after its variables are set, so both
        // update in the same pass.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
