/*
 * Binds the sections screen to a SectionsViewModel. It maps the inflated views, observes the view
 * model's StateFlow of SectionsState, and pushes loading, error and refreshing values into two
 * included layouts and the swipe-refresh view. Setters and flow emissions only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views that depend on them. A pull-to-refresh gesture comes back through
 * _internalCallbackOnRefresh and is forwarded to the view model as a refresh event.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import ir.pririvik.framework.ui.ErrorModel;
import ir.pririvik.framework.ui.UiText;
import ir.pririvik.learn.presentation.sections.SectionsEvent;

import ir.pririvik.learn.presentation.BR;
import unnamed.SectionsState;
import kotlinx.coroutines.flow.StateFlow;

public class SectionsFragmentBindingImpl extends SectionsFragmentBinding implements ir.pririvik.learn.presentation.generated.callback.OnRefreshListener.RefreshCallback {

    /**
     * Describes the two layouts included under the root view (slot 0): loading_layout goes to
     * binding slot 2 and error_layout to slot 3, out of five slots in total.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {2, 3},
            new int[] { ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // Holds views that have an id but no binding expression; the recycler view lands in slot 4
        // so the superclass constructor can receive it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.sections_recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding loadingLayoutBinding;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding errorLayoutBinding;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * mapBindings walks the root view and fills a five-slot array (root, swipe-refresh, the two
     * includes, recycler view), which the private constructor then unpacks by index.
     */
    public SectionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only viewModel.state is observed, tracked
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayoutBinding = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[2];
        setContainedBinding(this.loadingLayoutBinding);
        this.errorLayoutBinding = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[3];
        setContainedBinding(this.errorLayoutBinding);
        this.sectionListSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new ir.pririvik.learn.presentation.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings both reads
        // the state and installs the refresh listener.
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit, but because executeBindings tests 0x7 for the state-driven views,
     * this still refreshes every view and also re-attaches the refresh listener; the included
     * bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingLayoutBinding.invalidateAll();
        errorLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit set, or if either included binding
     * reports pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.learn.presentation.sections.SectionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass re-reads viewModel.state from the new view model; the refresh
     * listener is not re-attached because 0x4 stays clear.
     */
    @Override
    public void setViewModel(@Nullable ir.pririvik.learn.presentation.sections.SectionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included loading and error bindings follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayoutBinding.setLifecycleOwner(lifecycleOwner);
        errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the StateFlow registered in executeBindings; any other id is not observed
     * here and yields false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<SectionsState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the state dirty with 0x1; other field ids return
     * false and cause no rebind.
     */
    private boolean onChangeViewModelState(StateFlow<SectionsState> ViewModelState, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionsState viewModelStateValue = null;
        UiText viewModelStateValueLoadingMessage = null;
        StateFlow<SectionsState> viewModelState = null;
        boolean viewModelStateValueLoading = false;
        boolean viewModelErrorlayoutErrorModelHasErrorShowError = false;
        ErrorModel viewModelStateValueErrorModel = null;
        ir.pririvik.learn.presentation.sections.SectionsViewModel viewModel = mViewModel;

        // Any of the three bits forces a full read of the state, since every bound value comes
        // from the same SectionsState.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Re-registers local field 0 on every such pass, so emissions from the current
                // view model's flow reach onFieldChange; viewModelState is null here when no view
                // model is set.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }


                // With no state value, every bound value keeps its default: a null message, a null
                // error, loading false, and therefore showError false.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().getLoadingMessage()
                    viewModelStateValueLoadingMessage = viewModelStateValue.getLoadingMessage();
                    // read viewModel.state.getValue().getErrorModel()
                    viewModelStateValueErrorModel = viewModelStateValue.getError();
                    // read viewModel.state.getValue().isLoading()
                    viewModelStateValueLoading = viewModelStateValue.isLoading();
                }


                // showError comes from the error model's hasError flag, so a null error model
                // leaves the error layout hidden.
                if (viewModelStateValueErrorModel != null) {
                    // read viewModel.state.getValue().getErrorModel().getHasError()
                    viewModelErrorlayoutErrorModelHasErrorShowError = viewModelStateValueErrorModel.getHasError();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingLayoutBinding.setLoadingMessage(viewModelStateValueLoadingMessage);
            this.loadingLayoutBinding.setShowLoading(viewModelStateValueLoading);
            this.errorLayoutBinding.setErrorModel(viewModelStateValueErrorModel);
            this.errorLayoutBinding.setShowError(viewModelErrorlayoutErrorModelHasErrorShowError);
            // The same isLoading value drives both the loading layout and the swipe-refresh
            // indicator; for example, loading true shows the loading layout and keeps the spinner
            // on.
            this.sectionListSwipeRefreshLayout.setRefreshing(viewModelStateValueLoading);
        }
        // The listener is attached only on passes started by invalidateAll (bit 0x4), not on every
        // state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sectionListSwipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        // The included bindings are executed last, after their variables were set above.
        executeBindingsOn(loadingLayoutBinding);
        executeBindingsOn(errorLayoutBinding);
    }

    /**
     * sourceId is not examined. The swipe is dropped when no view model is set; otherwise the
     * RefreshEvent singleton is sent to onEvent.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        ir.pririvik.learn.presentation.sections.SectionsViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEvent(SectionsEvent.RefreshEvent.INSTANCE);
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
