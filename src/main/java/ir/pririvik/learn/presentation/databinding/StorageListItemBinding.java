/*
 * View binding for storage_list_item: inflate creates the layout, and bind looks up its icon,
 * space and title views by id. bind returns a holder with direct references, or throws if any of
 * the three views is missing.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.pririvik.learn.presentation.R;

/**
 * Holds the ConstraintLayout root and its three required child views; all references are fixed at
 * construction.
 */
public final class StorageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView storageSpace;

  @NonNull
  public final TextView storageTitle;

  private StorageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView storageIcon,
      @NonNull TextView storageSpace, @NonNull TextView storageTitle) {
    this.rootView = rootView;
    this.storageIcon = storageIcon;
    this.storageSpace = storageSpace;
    this.storageTitle = storageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static StorageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually afterwards; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.storage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the block leaves id holding
    // the first missing view's id for the error message.
    missingId: {
      id = R.id.storage_icon;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      id = R.id.storage_space;
      TextView storageSpace = ViewBindings.findChildViewById(rootView, id);
      if (storageSpace == null) {
        break missingId;
      }

      id = R.id.storage_title;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type fails with
      // ClassCastException.
      return new StorageListItemBinding((ConstraintLayout) rootView, storageIcon, storageSpace,
          storageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
