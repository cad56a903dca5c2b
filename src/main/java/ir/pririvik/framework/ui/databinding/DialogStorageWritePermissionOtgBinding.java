/*
 * Binds the dialog_storage_write_permission_otg layout: a LinearLayout root that holds one image
 * and one text view. inflate produces the root and passes it to bind. bind finds the two children
 * by id and builds the binding, or throws with the name of the first child not found.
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

public final class DialogStorageWritePermissionOtgBinding implements ViewBinding {
  /**
   * This is the same object as storageWritePermissionsDialogOtgHolder and is exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storageWritePermissionsDialogOtgHolder;

  @NonNull
  public final ImageView storageWritePermissionsDialogOtgImage;

  @NonNull
  public final TextView storageWritePermissionsDialogOtgText;

  private DialogStorageWritePermissionOtgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storageWritePermissionsDialogOtgHolder,
      @NonNull ImageView storageWritePermissionsDialogOtgImage,
      @NonNull TextView storageWritePermissionsDialogOtgText) {
    this.rootView = rootView;
    this.storageWritePermissionsDialogOtgHolder = storageWritePermissionsDialogOtgHolder;
    this.storageWritePermissionsDialogOtgImage = storageWritePermissionsDialogOtgImage;
    this.storageWritePermissionsDialogOtgText = storageWritePermissionsDialogOtgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageWritePermissionOtgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorageWritePermissionOtgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only supplies layout params. Attaching
    // goes through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_storage_write_permission_otg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorageWritePermissionOtgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      // The root doubles as the holder. A root of any other view type fails this cast.
      LinearLayout storageWritePermissionsDialogOtgHolder = (LinearLayout) rootView;

      id = R.id.storage_write_permissions_dialog_otg_image;
      ImageView storageWritePermissionsDialogOtgImage = ViewBindings.findChildViewById(rootView, id);
      if (storageWritePermissionsDialogOtgImage == null) {
        break missingId;
      }

      id = R.id.storage_write_permissions_dialog_otg_text;
      // If the image was found but the text is not, id now holds the text's id, which is what the
      // message below reports.
      TextView storageWritePermissionsDialogOtgText = ViewBindings.findChildViewById(rootView, id);
      if (storageWritePermissionsDialogOtgText == null) {
        break missingId;
      }

      return new DialogStorageWritePermissionOtgBinding((LinearLayout) rootView,
          storageWritePermissionsDialogOtgHolder, storageWritePermissionsDialogOtgImage,
          storageWritePermissionsDialogOtgText);
    }
    // Reached only by a break, with id naming the missing child, which getResourceName turns into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
