/*
 * Implements the banner list binding by recording pending changes in a bit mask and applying them
 * in executeBindings. The constructor maps the root's views into three slots, assigns them by
 * index, clears their tags and calls invalidateAll, so the first pass writes every binding.
 * setSegment, directly or via setVariable, sets bit 0x1 and requests a rebind. executeBindings
 * then reads the segment's title, or null when no segment is set, and passes it to both the title
 * text and setVisibleIfNotEmpty. The RecyclerView is only exposed here, never bound.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;

public class HomePageVerticalBannerListLayoutBindingImpl extends HomePageVerticalBannerListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is located by resource id, into slot 2; slots 0 and 1 are filled
        // by mapBindings without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_page_banner_list_recycler_view, 2);
    }

    public HomePageVerticalBannerListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array for indices 0 through 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomePageVerticalBannerListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots are taken as 0, 2, 1:
        // container, RecyclerView, title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.homePageBannerListContainer.setTag(null);
        this.homePageBannerListTitle.setTag(null);
        // Tags on the bound views are cleared once they are mapped, and the root is then tagged
        // with this binding.
        setRootTag(root);
        // The first executeBindings therefore writes the title even if setSegment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 forces a full pass, and any pending 0x1 adds
                // nothing because both bits fall in the 0x3 mask executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.segment. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.segment == variableId) {
            setSegment((ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSegment(@Nullable ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel Segment) {
        this.mSegment = Segment;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.segment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String segmentTitle = null;
        ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel segment = mSegment;

        // Either bit passes, since 0x3 is 0x1 | 0x2; a null segment leaves segmentTitle null, so a
        // null title is bound.
        if ((dirtyFlags & 0x3L) != 0) {
                if (segment != null) {
                    // read segment.title
                    segmentTitle = segment.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageBannerListTitle, segmentTitle);
            // Visibility is decided from the same string just written as text.
            ir.pririvik.framework.ui.ViewBindingsKt.setVisibleIfNotEmpty(this.homePageBannerListTitle, segmentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segment
        flag 1 (0x2L): null
    flag mapping end*/
}
