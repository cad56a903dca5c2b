/*
 * Declares the typed binding for contents_fragment: a root ConstraintLayout, a SwipeRefreshLayout
 * and a RecyclerView, plus a bindable ContentsViewModel. The setter is left to a subclass, and
 * getViewModel returns the stored field. The static inflate and bind factories resolve to that
 * layout id, and the non-deprecated ones pass DataBindingUtil's default component.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentsFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentListCoordinatorLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout contentListSwipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentsRecyclerView;
    /**
     * This field is written only through the subclass's setViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected ir.pririvik.learn.presentation.contents.ContentsViewModel mViewModel;
    public ContentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentListCoordinatorLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout contentListSwipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView contentsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentListCoordinatorLayout = contentListCoordinatorLayout;
        this.contentListSwipeRefreshLayout = contentListSwipeRefreshLayout;
        this.contentsRecyclerView = contentsRecyclerView;
    }
    /**
     * The subclass stores the view model and requests a rebind of the views that depend on it.
     */
    public abstract void setViewModel(@Nullable ir.pririvik.learn.presentation.contents.ContentsViewModel viewModel);
    @Nullable
    public ir.pririvik.learn.presentation.contents.ContentsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ContentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentsFragmentBinding>inflateInternal(inflater, ir.pririvik.learn.presentation.R.layout.contents_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ContentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContentsFragmentBinding>inflateInternal(inflater, ir.pririvik.learn.presentation.R.layout.contents_fragment, null, false, component);
    }
    /**
     * Wraps a view already inflated from contents_fragment rather than inflating a new one.
     */
    public static ContentsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentsFragmentBinding)bind(component, view, ir.pririvik.learn.presentation.R.layout.contents_fragment);
    }
}
