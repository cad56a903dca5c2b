/*
 * Binds a segment model's title into a horizontal banner-list layout. The title text view receives
 * the segment's title and is passed to setVisibleIfNotEmpty, while the carousel and circle
 * indicator are only exposed as view references. Setting the segment, or invalidating, marks bits
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under
 * the same lock and pushes the title to the view.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;

public class HomePageHorizontalBannerListLayoutBindingImpl extends HomePageHorizontalBannerListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have plain ids but no bound expressions are placed in the bindings array by
        // id: the carousel at index 2 and the indicator at index 3, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_page_banner_list, 2);
        sViewsWithIds.put(R.id.home_page_banner_list_slider_indicator, 3);
    }

    public HomePageHorizontalBannerListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the container (0), the title (1), the carousel (2) and the indicator
        // (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomePageHorizontalBannerListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.imaginativeworld.whynotimagecarousel.ImageCarousel) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (me.relex.circleindicator.CircleIndicator2) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The tags used to locate these views during mapping are cleared once the views are
        // captured.
        this.homePageBannerListContainer.setTag(null);
        this.homePageBannerListTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the 0x2 bit, which still satisfies the 0x3 mask in
        // executeBindings. The first pass therefore writes the title even before any segment is
        // set, and a null segment gives a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller learns this layout has no such
        // variable.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that segment changed before the rebind is requested.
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
            // The flags are copied and then zeroed under the lock. A setSegment that arrives
            // mid-pass therefore re-marks its bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel Segment = mSegment;
        java.lang.String segmentTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null segment leaves segmentTitle null, so the text is cleared and null is
                // passed to setVisibleIfNotEmpty.
                if (Segment != null) {
                    // read Segment.title
                    segmentTitle = Segment.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageBannerListTitle, segmentTitle);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisibleIfNotEmpty(this.homePageBannerListTitle, segmentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Segment
        flag 1 (0x2L): null
    flag mapping end*/
}
