/*
 * Declares the binding for the teachers screen layout, exposing its swipe-refresh container, its
 * recycler view and a bindable TeachersViewModel. Each static inflate and bind helper resolves the
 * teachers_fragment layout through ViewDataBinding, using the default binding component when none
 * is given. The concrete subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.pririvik.learn.presentation.R;
import ir.pririvik.learn.presentation.teachers.TeachersViewModel;

public abstract class TeachersFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout sectionListSwipeRefreshLayout;

    @NonNull
    public final RecyclerView sectionsRecyclerView;

    /**
     * Written by the subclass setter; getViewModel returns null until a view model is set.
     */
    @Bindable
    protected TeachersViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the two view
     * references are fixed here.
     */
    public TeachersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout sectionListSwipeRefreshLayout, RecyclerView sectionsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionListSwipeRefreshLayout = sectionListSwipeRefreshLayout;
        this.sectionsRecyclerView = sectionsRecyclerView;
    }

    public abstract void setViewModel(@Nullable TeachersViewModel viewModel);

    @Nullable
    public TeachersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TeachersFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, passing root and
        // attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeachersFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeachersFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TeachersFragmentBinding>inflateInternal(inflater, R.layout.teachers_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TeachersFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<TeachersFragmentBinding>inflateInternal(inflater, R.layout.teachers_fragment, null, false, component);
    }

    @Deprecated
    public static TeachersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a teachers_fragment layout.
        return (TeachersFragmentBinding)bind(component, view, R.layout.teachers_fragment);
    }
}
