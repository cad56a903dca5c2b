/*
 * Binds a teacher list item: the teacher's name goes into the title and the click listener goes
 * onto the card. Each setter stores its value, sets its own dirty bit and requests a rebind, and
 * executeBindings updates only the views whose inputs changed. Nothing inside TeacherModel is
 * observed, so the title changes only when setTeacher is called again or the binding is
 * invalidated.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pririvik.learn.presentation.BR;

public class TeacherListItemBindingImpl extends TeacherListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views; both views are reached through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 means the teacher changed, 0x2 means the click listener changed, 0x4 means a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public TeacherListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TeacherListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; slot 0 is the root card and slot 1 is the title.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.sectionCard.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so a full invalidation rebinds the
                // title and the card listener.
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
        if (BR.teacher == variableId) {
            setTeacher((ir.pririvik.learn.domain.model.teacher.TeacherModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable ir.pririvik.learn.domain.model.teacher.TeacherModel Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherName = null;
        ir.pririvik.learn.domain.model.teacher.TeacherModel teacher = mTeacher;
        android.view.View.OnClickListener clickListener = mClickListener;

        // The 0x5 mask means the teacher changed or all was invalidated; for example, after only
        // setTeacher the flags are 0x1, so the title is refreshed and the card listener is left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null teacher leaves the name null, so the title text is set to null.
                if (teacher != null) {
                    // read teacher.name
                    teacherName = teacher.getName();
                }
        }
        // The 0x6 mask means the listener changed or all was invalidated; a null listener is
        // passed straight to the card.
        if ((dirtyFlags & 0x6L) != 0) {

                this.sectionCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, teacherName);
        }
    }
}
