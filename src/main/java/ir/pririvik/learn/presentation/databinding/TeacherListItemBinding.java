/*
 * Declares the binding for a teacher list item layout, which holds a card view, a title text view
 * and two bindable variables: a TeacherModel and a click listener. Each static inflate and bind
 * helper resolves the teacher_list_item layout through ViewDataBinding, using the default binding
 * component when none is given. The concrete subclass supplies the setters that store the
 * variables and schedule rebinds.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.learn.domain.model.teacher.TeacherModel;
import ir.pririvik.learn.presentation.R;

public abstract class TeacherListItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView sectionCard;

    @NonNull
    public final TextView sectionTitle;

    /**
     * The variables are protected so that the subclass setters can write them; the getters return
     * whatever was last set, or null before any setter runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected TeacherModel mTeacher;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view references
     * are fixed once here and never reassigned.
     */
    public TeacherListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView sectionCard, TextView sectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionCard = sectionCard;
        this.sectionTitle = sectionTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setTeacher(@Nullable TeacherModel teacher);

    @Nullable
    public TeacherModel getTeacher() {
        return mTeacher;
    }

    /**
     * Delegates to the four-argument overload with the default component, passing root and
     * attachToRoot through unchanged.
     */
    @NonNull
    public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates teacher_list_item and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<TeacherListItemBinding>inflateInternal(inflater, R.layout.teacher_list_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the caller must add the returned root view to a
        // parent itself.
        return ViewDataBinding.<TeacherListItemBinding>inflateInternal(inflater, R.layout.teacher_list_item, null, false, component);
    }

    @Deprecated
    public static TeacherListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a teacher_list_item layout.
        return (TeacherListItemBinding)bind(component, view, R.layout.teacher_list_item);
    }
}
