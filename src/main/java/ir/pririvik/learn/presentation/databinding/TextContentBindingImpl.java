/*
 * Concrete binding for the text card: it finds its views by slot index, watches the included
 * parent-preview binding, and on each binding pass copies the content model's caption into the
 * caption TextView and the model's parent into the include. Setters and change callbacks only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose inputs changed. The included binding
 * is invalidated, checked and executed together with this one, so the two stay in step.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;
import unnamed.ContentItem;

public class TextContentBindingImpl extends TextContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots in all. Slot 1, the ConstraintLayout, includes
        // parent_content_preview_layout, and that binding goes to slot 3. The only other view
        // found by id, text_content_container, goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"parent_content_preview_layout"},
            new int[] {3},
            new int[] {R.layout.parent_content_preview_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_content_container, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundViewLayout;

    public TextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slot array fixes which view each field gets: 0 is the root card, 1 the inner
     * ConstraintLayout, 2 the caption, 3 the included binding and 4 the container. The local field
     * count of 1 reserves field id 0 for the included binding.
     */
    private TextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.boundViewLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags that mapBindings used to locate the bound views.
        this.boundViewLayout.setTag(null);
        // Registers the include so that its changes come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.parentContent);
        this.textContentCaption.setTag(null);
        this.textContentCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Since 0x4 & 0x6 is nonzero, the next
                // executeBindings sets both bound views even when no content has been set.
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
        if (parentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.content returns false, which tells the caller this layout has no
        // such variable.
        if (BR.content == variableId) {
            setContent((ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable ContentItem Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x2 marks content as changed, and notifyPropertyChanged then tells any observers
            // of this binding about the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        parentContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentContent(((ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeParentContent(ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding ParentContent, int fieldId) {
        // Only a whole-object change of the include sets bit 0x1. No view here depends on that
        // bit; the include refreshes itself through executeBindingsOn.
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
        // The snapshot and the reset happen under one lock. A setter that runs during this pass
        // therefore sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentCaption = null;
        ContentItem content = mContent;
        ir.pririvik.learn.domain.model.content.ContentModel contentModel = null;
        ir.pririvik.learn.domain.model.content.ContentModel contentModelParent = null;

        // 0x6 covers the content bit and the full-refresh bit. After setContent alone, dirtyFlags
        // is 0x2 and 0x2 & 0x6 = 0x2, so the caption is recomputed. After an include change alone,
        // 0x1 & 0x6 = 0, so both views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                // read content != null ? content.model : null
                contentModel = ((content != null) ? content.getModel() : null);

                // If content or its model is null, the parent and caption stay null and are still
                // passed on to the views below.
                if (contentModel != null) {
                    // read content.model.parent
                    contentModelParent = contentModel.getParent();

                    // read content.model.caption
                    contentCaption = contentModel.getCaption();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.parentContent.setParentContent(contentModelParent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContentCaption, contentCaption);
        }
        // Runs the include's pending bindings in the same pass, after its parent content has been
        // set above.
        executeBindingsOn(parentContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentContent
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
