/*
 * Defines the binding base for the home_fragment layout. It exposes the page container, the parent
 * relative layout and the scroll view, and it keeps the bindable HomeViewModel, which getViewModel
 * returns. Static bind and inflate methods all resolve to the home_fragment layout, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.R;
import ir.pririvik.learn.presentation.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout homePageContainer;

    @NonNull
    public final RelativeLayout homePageParentRelativeLayout;

    @NonNull
    public final NestedScrollView homePageScrollView;

    /**
     * Protected so that a subclass's setViewModel can store the value. getViewModel returns this
     * field.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * three views are stored as the subclass finds them.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout homePageContainer, RelativeLayout homePageParentRelativeLayout,
            NestedScrollView homePageScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homePageContainer = homePageContainer;
        this.homePageParentRelativeLayout = homePageParentRelativeLayout;
        this.homePageScrollView = homePageScrollView;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        // Uses the default binding component, the one set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against home_fragment and casts the result to this type.
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the layout params of the layout's root
        // are not resolved against any parent.
        return (HomeFragmentBinding)inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent, attachToRoot decides whether the inflated root is added to it right away.
        return (HomeFragmentBinding)inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }
}
