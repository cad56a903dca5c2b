/*
 * Binds a CommunicationWayModel and a click listener onto a list row. Setting either value marks a
 * dirty bit and requests a rebind. executeBindings then puts the way's description into
 * storageSpace, shows that view only for non-empty text, and sets the listener on the row's root.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.learn.domain.model.teacher.CommunicationWayModel;
import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;

/**
 * The dirty bits are 0x1 for clickListener, 0x2 for communicationWay and 0x4 for a full rebind.
 */
public class CommunicationWaysListItemBindingImpl extends CommunicationWaysListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and title have ids but no expressions, so they take slots 2 and 3; slot 0 is
        // the root and slot 1 is storageSpace.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.communication_way_icon, 2);
        sViewsWithIds.put(R.id.communication_way_title, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunicationWaysListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunicationWaysListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes nothing, so only the setters and
        // invalidateAll can cause a rebind.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storageSpace.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-rebind bit, so storageSpace is cleared and hidden even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.communicationWay == variableId) {
            setCommunicationWay((CommunicationWayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCommunicationWay(@Nullable CommunicationWayModel CommunicationWay) {
        this.mCommunicationWay = CommunicationWay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.communicationWay);
        super.requestRebind();
    }

    /**
     * No fields are observed, so the switch has no cases and every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock so a setter running concurrently schedules
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        CommunicationWayModel communicationWay = mCommunicationWay;
        java.lang.String communicationWayDescription = null;

        // 0x6 means the model changed or a full rebind happened; a null model leaves the
        // description null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (communicationWay != null) {
                    // read communicationWay.description
                    communicationWayDescription = communicationWay.getDescription();
                }
        }
        // 0x5 means the listener changed or a full rebind happened; the listener goes on the root
        // ConstraintLayout, so the whole row responds to a click.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setting only the listener gives 0x1, which skips this block and leaves
            // the text untouched.
            TextViewBindingAdapter.setText(this.storageSpace, communicationWayDescription);
            ViewBindingsKt.setVisibleIfNotEmpty(storageSpace, communicationWayDescription);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
