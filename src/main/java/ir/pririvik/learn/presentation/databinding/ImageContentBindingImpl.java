/*
 * Fills the image content layout from a content item: caption text and visibility, the image, a
 * parent preview shown through an included layout, and the card's click listener. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings clears the bits under the lock,
 * walks from content to its model, updates only the views whose mask matches, then runs any
 * pending work of the included binding. The included binding is also watched as local field 0, and
 * invalidation, pending checks and the lifecycle owner are passed down to it.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;
import unnamed.ContentItem;

public class ImageContentBindingImpl extends ImageContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 card, 1 inner ConstraintLayout, 2 image, 3 caption, 4 included preview, 5
        // container. The include sits inside the view in slot 1, and its binding is stored in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"parent_content_preview_layout"},
            new int[] {4},
            new int[] {R.layout.parent_content_preview_layout});
        sViewsWithIds = new SparseIntArray();
        // The container has no binding tag, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.image_content_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ImageContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageContentBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One local field: the included binding, watched as field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) bindings[4]
                );
        this.imageContentCaption.setTag(null);
        this.imageContentCard.setTag(null);
        this.imageContentImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained in this one.
        setContainedBinding(this.parentContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is needed because both masks tested in executeBindings, 0xa and 0xc,
            // include it. The included binding is invalidated too, so its views are refilled in
            // the same pass.
            mDirtyFlags = 0x8L;
        }
        parentContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The included binding's pending work counts as well, since executeBindings runs it
            // through executeBindingsOn.
            if (parentContent.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only content and clickListener are handled here; any other id returns false and changes
        // nothing.
        if (BR.content == variableId) {
            setContent((ContentItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable ContentItem Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * The owner is forwarded so the included layout observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.parentContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is watched. Any other field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeParentContent((ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentContent(ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding ParentContent, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets 0x1 and returns true. Changes
        // to single properties of it return false.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentItem content = mContent;
        android.view.View.OnClickListener clickListener = mClickListener;

        java.lang.String imageContentImageContentModelImageFilePath = null;
        ir.pririvik.learn.domain.model.content.ContentModel contentModelParent = null;
        java.lang.String contentModelCaption = null;
        ir.pririvik.learn.domain.model.content.ContentModel contentModel = null;

        // The chain from content to model is read null-safely. If either is null, the caption,
        // image path and parent all stay null.
        if ((dirtyFlags & 0xaL) != 0) {


                if (content != null) {
                    // read content.model
                    contentModel = content.getModel();
                }


                if (contentModel != null) {
                    // read content.model.parent
                    contentModelParent = contentModel.getParent();
                    // read content.model.caption
                    contentModelCaption = contentModel.getCaption();
                    // read content.model.imageFilePath
                    imageContentImageContentModelImageFilePath = contentModel.getImageFilePath();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Caption text and visibility use the same value, so a null or empty caption is also
            // what setVisibleIfNotEmpty receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageContentCaption, contentModelCaption);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisibleIfNotEmpty(this.imageContentCaption, contentModelCaption);
            ir.pririvik.framework.ui.ViewBindingsKt.loadImageWithPlaceholderCheck(this.imageContentImage, imageContentImageContentModelImageFilePath);
            // The parent model, possibly null, is handed to the included binding, whose own pass
            // runs below.
            this.parentContent.setParentContent(contentModelParent);
        }
        // Example: after setClickListener alone the flags are 0x4. 0xa & 0x4 is 0, so caption,
        // image and parent are left alone, while 0xc matches and the card gets the new listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageContentCard.setOnClickListener(clickListener);
        }
        // Runs the included binding's pending updates in this same pass, after its parent value
        // was set above.
        executeBindingsOn(parentContent);
    }
    // dirty flag bits: 0x1 parentContent, 0x2 content, 0x4 clickListener, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
