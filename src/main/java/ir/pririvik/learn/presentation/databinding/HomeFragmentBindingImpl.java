/*
 * Binds a HomeViewModel to the home screen: a swipe-to-refresh layout plus included loading and
 * error layouts. setViewModel and emissions from the model's state StateFlow set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits, reads the loading and
 * error values from the current state, and pushes them to the swipe layout and both included
 * bindings, whose own bindings it runs last. A pull-to-refresh gesture goes through mCallback6 to
 * _internalCallbackOnRefresh, which sends an event back to the same view model.
 */
package ir.pririvik.learn.presentation.databinding;

import ir.pririvik.learn.presentation.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements ir.pririvik.learn.presentation.generated.callback.OnRefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root RelativeLayout, 1 the SwipeRefreshLayout, 2 and 3 the
        // included loading and error layouts, 4 the scroll view and 5 the container. They match
        // the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under the view in slot 0 and are bound into slots 2 and 3, in the same
        // order as the layout names.
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {2, 3},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // Views that have ids but no expressions get fixed slots here so mapBindings can place
        // them at 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.home_page_scroll_view, 4);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.home_page_container, 5);
    }
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView2;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView3;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback6;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observed field, id 0, which is used for the
        // view model's state flow.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        // Tags were needed only to find views during mapping, so they are cleared once the view is
        // held.
        this.homePageParentRelativeLayout.setTag(null);
        this.mboundView2 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnRefresh. The listener reaches
        // the swipe layout only in executeBindings, when flag 0x4 is set.
        mCallback6 = new ir.pririvik.learn.presentation.generated.callback.OnRefreshListener(this, 1);
        // This runs after all views and the callback exist, because it touches mboundView2 and
        // mboundView3 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough: the 0x7 mask in executeBindings covers it, so one pass
                // rebinds every value and also attaches the refresh listener, which only 0x4
                // triggers.
                mDirtyFlags = 0x4L;
        }
        // Included layouts are invalidated as well, so the first pass refreshes them too.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if either included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.learn.presentation.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.learn.presentation.home.HomeViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass scheduled by requestRebind reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: dirty bits 0x2 give 0x2&0x7=2, so all values are rebound, but 0x2&0x4=0, so
            // the refresh listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner as this screen.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; executeBindings registers it for the state
        // StateFlow.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<unnamed.HomeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<unnamed.HomeUiState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any other field id returns false and
        // triggers no rebind.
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
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        ir.pririvik.framework.ui.ErrorModel viewModelErrorModel = null;
        ir.pririvik.learn.presentation.home.HomeViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<unnamed.HomeUiState> viewModelStateProvider = null;
        unnamed.HomeUiState ViewModelState = null;
        boolean viewModelShowError = false;

        // The 0x7 mask covers the state, the view model and the initial full invalidation, so any
        // dirty bit recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model every value keeps its default: loading is false, the error
                // model is null and show-error is false.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelStateProvider = viewModel.getState();
                }
                // Local field 0 is registered again on whatever flow was just read, so later
                // emissions from it reach onFieldChange. This runs even when the flow is null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateProvider);

                if (viewModelStateProvider != null) {
                    // read viewModel.state.value
                    ViewModelState = viewModelStateProvider.getValue();
                }

                // The state value is read once per pass; a null state leaves loading and error at
                // their defaults.
                if (ViewModelState != null) {
                    // read HomeUiState.loading
                    viewModelLoading = ViewModelState.isLoading();
                    // read HomeUiState.errorModel
                    viewModelErrorModel = ViewModelState.getError();
                }


                // A null error model gives false for show-error.
                if (viewModelErrorModel != null) {
                    // read errorModel.hasError
                    viewModelShowError = viewModelErrorModel.getHasError();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same loading flag drives both the loading layout and the swipe layout's spinner.
            this.mboundView2.setShowLoading(viewModelLoading);
            this.mboundView3.setShowError(viewModelShowError);
            this.mboundView3.setErrorModel(viewModelErrorModel);
            this.mboundView1.setRefreshing(viewModelLoading);
        }
        // The listener object never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnRefreshListener(mCallback6);
        }
        // Included bindings run after this binding has pushed its values to them, in the same
        // pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        ir.pririvik.learn.presentation.home.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A refresh while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            // Each pull-to-refresh sends HomePageEvent.ViewAllClick.INSTANCE to the view model.
            viewModel.onEvent(ir.pririvik.learn.presentation.home.HomePageEvent.ViewAllClick.INSTANCE);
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
