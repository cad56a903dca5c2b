/*
 * Implements the course list binding: it shows the segment's title in the title view and passes
 * the title to setVisibleIfNotEmpty for an inner content layout, not for the title view.
 * setSegment sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes the bits and
 * applies the title when either is set. The RecyclerView and the "see all" view are only located
 * here and get no values.
 */
package ir.pririvik.learn.presentation.databinding;

import ir.pririvik.learn.presentation.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomePageCourseListLayoutBindingImpl extends HomePageCourseListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // "See all" (3) and the RecyclerView (4) are mapped by id. The container (0), the content
        // layout (1) and the title (2) are found by their binding tags.
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.home_page_course_list_see_all, 3);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.home_page_course_list_recycler_view, 4);
    }
    /**
     * The inner layout in slot 1 is kept private because only this class binds it.
     */
    @NonNull
    private final android.widget.LinearLayout homePageCourseListContent;

    public HomePageCourseListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePageCourseListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields: the segment is read directly, so changes inside it show
        // only after setSegment or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.homePageCourseListContainer.setTag(null);
        this.homePageCourseListTitle.setTag(null);
        // The tag is cleared after the view is captured, as for the public views above.
        this.homePageCourseListContent = (android.widget.LinearLayout) bindings[1];
        this.homePageCourseListContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-refresh bit, caught by the same 0x3 mask as a segment change.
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
        // Only the segment id is recognised; any other id returns false.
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
            // Bits combine with OR, so several calls before the pass still give one title update,
            // taken from the latest segment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.segment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock, so updates made during the pass schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String segmentTitle = null;
        ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel segment = mSegment;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null segment the title becomes null and is applied as null.
                if (segment != null) {
                    // read segment.title
                    segmentTitle = segment.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageCourseListTitle, segmentTitle);
            // Visibility depends on the title but is set on homePageCourseListContent.
            ir.pririvik.framework.ui.ViewBindingsKt.setVisibleIfNotEmpty(this.homePageCourseListContent, segmentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segment
        flag 1 (0x2L): null
    flag mapping end*/
}
