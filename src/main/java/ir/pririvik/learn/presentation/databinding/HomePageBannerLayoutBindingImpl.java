/*
 * Implements the banner binding: it shows the segment's title in the title view and passes the
 * same title to setVisibleIfNotEmpty for that view. setSegment stores the model, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits and, if
 * either was set, reads the title and applies it. The banner image and the course container are
 * located but get no values here.
 */
package ir.pririvik.learn.presentation.databinding;

import ir.pririvik.learn.presentation.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomePageBannerLayoutBindingImpl extends HomePageBannerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the banner image needs an id-based slot (2). The container (0) and the title (1)
        // are found by their binding tags.
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.home_page_banner_image, 2);
    }

    public HomePageBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the title and 2 the banner image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomePageBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: nothing inside the segment is observed, so only setSegment
        // or invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags used to find the views are cleared once the views are held.
        this.homePageBannerTitle.setTag(null);
        this.homePageCourseContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; the 0x3 mask in executeBindings treats it the same
                // as a segment change.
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
        // Any variable id other than segment is rejected with false.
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
            // Bits combine with OR, so several calls before the pass still give one update, taken
            // from the latest segment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.segment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock, so a setSegment made during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String segmentTitle = null;
        ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel segment = mSegment;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null segment leaves the title null, and that null is applied to the view.
                if (segment != null) {
                    // read segment.title
                    segmentTitle = segment.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageBannerTitle, segmentTitle);
            // The visibility helper receives the same title string that the text was set from.
            ir.pririvik.framework.ui.ViewBindingsKt.setVisibleIfNotEmpty(this.homePageBannerTitle, segmentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segment
        flag 1 (0x2L): null
    flag mapping end*/
}
