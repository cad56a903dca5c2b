/*
 * Binds the four views of the move_file_fragment layout so callers reach them as typed fields
 * instead of looking each one up by id. A caller either inflates the layout through an inflate
 * overload, which ends in bind, or passes an already inflated root straight to bind. bind throws
 * as soon as one child id is absent, so a binding it returns holds every view.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.pririvik.presentation.R;

public final class MoveFileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton moveFileDialogButton;

  @NonNull
  public final LinearProgressIndicator moveFileDialogProgress;

  @NonNull
  public final TextView moveFileDialogText;

  @NonNull
  public final TextView moveFileDialogTitle;

  private MoveFileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton moveFileDialogButton,
      @NonNull LinearProgressIndicator moveFileDialogProgress,
      @NonNull TextView moveFileDialogText, @NonNull TextView moveFileDialogTitle) {
    this.rootView = rootView;
    this.moveFileDialogButton = moveFileDialogButton;
    this.moveFileDialogProgress = moveFileDialogProgress;
    this.moveFileDialogText = moveFileDialogText;
    this.moveFileDialogTitle = moveFileDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left unattached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand so that root is the layout's own top
    // view, which bind needs; letting the inflater attach it would return the parent instead.
    View root = inflater.inflate(R.layout.move_file_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveFileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it naming the view
    // that was not found; when several are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.move_file_dialog_button;
      MaterialButton moveFileDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (moveFileDialogButton == null) {
        break missingId;
      }

      id = R.id.move_file_dialog_progress;
      LinearProgressIndicator moveFileDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (moveFileDialogProgress == null) {
        break missingId;
      }

      id = R.id.move_file_dialog_text;
      TextView moveFileDialogText = ViewBindings.findChildViewById(rootView, id);
      if (moveFileDialogText == null) {
        break missingId;
      }

      id = R.id.move_file_dialog_title;
      TextView moveFileDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveFileDialogTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new MoveFileFragmentBinding((ConstraintLayout) rootView, moveFileDialogButton,
          moveFileDialogProgress, moveFileDialogText, moveFileDialogTitle);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
