/*
 * Pushes a ContentItem's model into the album_content views. Three paths ask for a rebind:
 * setContent stores the item and sets a dirty bit, onFieldChange sets another when the included
 * binding reports a parentContent change, and invalidateAll sets the full-rebind bit.
 * executeBindings later takes and clears the flags under the lock. It reads the model's caption
 * and parent, writes the caption and its visibility, passes the parent to the included binding,
 * and then runs that binding's own pending work. The included binding shares this binding's
 * lifecycle owner and its invalidation.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;

public class AlbumContentBindingImpl extends AlbumContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Slot 1, the inner ConstraintLayout, hosts the
        // parent_content_preview_layout include, and that include's binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"parent_content_preview_layout"},
            new int[] {3},
            new int[] {R.layout.parent_content_preview_layout});
        // Views found by ID rather than by binding tag get fixed slots 4 to 6. Slots 0 to 2 are
        // the card, inner layout and caption, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.album_content_container, 4);
        sViewsWithIds.put(R.id.album_content_image_slider, 5);
        sViewsWithIds.put(R.id.slider_indicator, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public AlbumContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-slot array from sIncludes and
        // sViewsWithIds; the private constructor then reads each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlbumContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included parentContent binding,
        // which onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (org.imaginativeworld.whynotimagecarousel.ImageCarousel) bindings[5]
            , (ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) bindings[3]
            , (me.relex.circleindicator.CircleIndicator2) bindings[6]
            );
        this.albumContentCaption.setTag(null);
        this.albumContentCard.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one as its container before the first invalidation.
        setContainedBinding(this.parentContent);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, the included
        // binding's too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x4 alone already passes the 0x6 mask in
                // executeBindings (0x4 & 0x6 = 0x4), so any pending 0x1 or 0x2 bits need not be
                // kept.
                mDirtyFlags = 0x4L;
        }
        parentContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, since executeBindings
        // runs it through executeBindingsOn.
        if (parentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the content variable is known; any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (BR.content == variableId) {
            setContent((unnamed.ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable unnamed.ContentItem Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass re-reads the caption and parent from
            // the new item; observers are told of the change before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        parentContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included parentContent binding. No other field is tracked, so
            // every other id returns false.
            case 0 :
                return onChangeParentContent((ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentContent(ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding ParentContent, int fieldId) {
        // Only a parentContent change on the included binding counts. The 0x1 bit lies outside the
        // 0x6 mask (0x1 & 0x6 = 0), so it alone makes executeBindings skip re-reading the content
        // while still running the included binding.
        if (fieldId == BR.parentContent) {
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentParentCaption = null;
        unnamed.ContentItem content = mContent;
        ir.pririvik.learn.domain.model.content.ContentModel contentParent = null;
        ir.pririvik.learn.domain.model.content.ContentModel ContentUtilsGetParentContent_content_parentContent = null;

        // The caption and parent are read only when content was set (0x2) or a full rebind is
        // pending (0x4). A null item or a null model leaves both null; setContent(null) binds a
        // null caption and a null parent.
        if ((dirtyFlags & 0x6L) != 0) {

                    ContentUtilsGetParentContent_content_parentContent = (content) != null ? content.getModel() : null;

                    if (ContentUtilsGetParentContent_content_parentContent != null) {
                        contentParent = ContentUtilsGetParentContent_content_parentContent.getParent();

                        contentParentCaption = ContentUtilsGetParentContent_content_parentContent.getCaption();
                    }
        }
        // Under the same mask, the caption text, the visibility helper and the included binding's
        // parent are all updated from the values read above.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumContentCaption, contentParentCaption);
            ViewBindingsKt.setVisibleIfNotEmpty(this.albumContentCaption, contentParentCaption);
            this.parentContent.setParentContent(contentParent);
        }
        // Runs after the included binding's parent has been set above, so the new parent is
        // applied in this same pass.
        executeBindingsOn(parentContent);
    }
    // Dirty bits: 0x1 parentContent changed, 0x2 content set, 0x4 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
