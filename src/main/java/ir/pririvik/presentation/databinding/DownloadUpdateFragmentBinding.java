/*
 * Wraps the update-download layout. inflate builds the view tree, bind looks up the six child
 * views by ID, and the private constructor stores them with the root in final fields so callers
 * reach them without repeated lookups. Every child is required, so bind either returns a fully
 * populated instance or throws, and after construction no field is null.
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

public final class DownloadUpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton updateDialogNegativeButton;

  @NonNull
  public final MaterialButton updateDialogPositiveButton;

  @NonNull
  public final LinearProgressIndicator updateDialogProgress;

  @NonNull
  public final TextView updateDialogProgressPercentage;

  @NonNull
  public final TextView updateDialogText;

  @NonNull
  public final TextView updateDialogTitle;

  private DownloadUpdateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updateDialogNegativeButton,
      @NonNull MaterialButton updateDialogPositiveButton,
      @NonNull LinearProgressIndicator updateDialogProgress,
      @NonNull TextView updateDialogProgressPercentage, @NonNull TextView updateDialogText,
      @NonNull TextView updateDialogTitle) {
    this.rootView = rootView;
    this.updateDialogNegativeButton = updateDialogNegativeButton;
    this.updateDialogPositiveButton = updateDialogPositiveButton;
    this.updateDialogProgress = updateDialogProgress;
    this.updateDialogProgressPercentage = updateDialogProgressPercentage;
    this.updateDialogText = updateDialogText;
    this.updateDialogTitle = updateDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because LayoutInflater returns the parent rather than the
    // inflated view when it attaches, and bind needs the layout's own root. When attachToParent is
    // true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.download_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadUpdateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view and skips the remaining lookups. For example, if update_dialog_progress is
    // absent, both buttons are found, the break fires at the third lookup, and the exception names
    // that ID.
    missingId: {
      id = R.id.update_dialog_negative_button;
      MaterialButton updateDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_positive_button;
      MaterialButton updateDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_progress;
      LinearProgressIndicator updateDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogProgress == null) {
        break missingId;
      }

      id = R.id.update_dialog_progress_percentage;
      TextView updateDialogProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogProgressPercentage == null) {
        break missingId;
      }

      id = R.id.update_dialog_text;
      TextView updateDialogText = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogText == null) {
        break missingId;
      }

      id = R.id.update_dialog_title;
      TextView updateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DownloadUpdateFragmentBinding((ConstraintLayout) rootView,
          updateDialogNegativeButton, updateDialogPositiveButton, updateDialogProgress,
          updateDialogProgressPercentage, updateDialogText, updateDialogTitle);
    }
    // Turns the numeric ID into its resource name so the message identifies the view as named in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
