/*
 * Holds typed references to the views of the dialog_storage_write_permission layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up the four required children by id and either builds the binding through the private
 * constructor or throws, naming the first child it did not find. Callers reach the children
 * through the public final fields and the root through getRoot.
 */
package ir.pririvik.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.pririvik.framework.ui.R;

public final class DialogStorageWritePermissionBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as storageWritePermissionsDialogHolder, because bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storageWritePermissionsDialogHolder;

  @NonNull
  public final ImageView storageWritePermissionsDialogImage;

  @NonNull
  public final ImageView storageWritePermissionsDialogImageSd;

  @NonNull
  public final TextView storageWritePermissionsDialogText;

  @NonNull
  public final TextView storageWritePermissionsDialogTextSd;

  private DialogStorageWritePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storageWritePermissionsDialogHolder,
      @NonNull ImageView storageWritePermissionsDialogImage,
      @NonNull ImageView storageWritePermissionsDialogImageSd,
      @NonNull TextView storageWritePermissionsDialogText,
      @NonNull TextView storageWritePermissionsDialogTextSd) {
    this.rootView = rootView;
    this.storageWritePermissionsDialogHolder = storageWritePermissionsDialogHolder;
    this.storageWritePermissionsDialogImage = storageWritePermissionsDialogImage;
    this.storageWritePermissionsDialogImageSd = storageWritePermissionsDialogImageSd;
    this.storageWritePermissionsDialogText = storageWritePermissionsDialogText;
    this.storageWritePermissionsDialogTextSd = storageWritePermissionsDialogTextSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageWritePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorageWritePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_storage_write_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorageWritePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      // The holder is the root itself. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout storageWritePermissionsDialogHolder = (LinearLayout) rootView;

      id = R.id.storage_write_permissions_dialog_image;
      ImageView storageWritePermissionsDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (storageWritePermissionsDialogImage == null) {
        // Leaving the block here keeps id at the image's id; later lookups are not attempted.
        break missingId;
      }

      id = R.id.storage_write_permissions_dialog_image_sd;
      ImageView storageWritePermissionsDialogImageSd = ViewBindings.findChildViewById(rootView, id);
      // Example: if the first image is present but the sd image is absent, id holds
      // storage_write_permissions_dialog_image_sd when the block is left, and that name ends up in
      // the message.
      if (storageWritePermissionsDialogImageSd == null) {
        break missingId;
      }

      id = R.id.storage_write_permissions_dialog_text;
      TextView storageWritePermissionsDialogText = ViewBindings.findChildViewById(rootView, id);
      if (storageWritePermissionsDialogText == null) {
        break missingId;
      }

      id = R.id.storage_write_permissions_dialog_text_sd;
      TextView storageWritePermissionsDialogTextSd = ViewBindings.findChildViewById(rootView, id);
      if (storageWritePermissionsDialogTextSd == null) {
        break missingId;
      }

      return new DialogStorageWritePermissionBinding((LinearLayout) rootView,
          storageWritePermissionsDialogHolder, storageWritePermissionsDialogImage,
          storageWritePermissionsDialogImageSd, storageWritePermissionsDialogText,
          storageWritePermissionsDialogTextSd);
    }
    // Only reached through a break. It resolves the recorded id to its full resource name, so the
    // NullPointerException message names the child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
