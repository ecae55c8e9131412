/*
 * Binds the my_photos_cell layout, whose root is a CardView holding the three image views bound
 * here. inflate builds the tree and passes it to bind, which looks up each image view by id and
 * throws with the name of the first missing id. The root serves both as getRoot() and as the
 * myPhotosCard field.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class MyPhotosCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView deletePhotoImageView;

  @NonNull
  public final AppCompatImageView mainPhotoImageView;

  /**
   * Refers to the same CardView object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final CardView myPhotosCard;

  @NonNull
  public final AppCompatImageView photoImageView;

  private MyPhotosCellBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView deletePhotoImageView,
      @NonNull AppCompatImageView mainPhotoImageView, @NonNull CardView myPhotosCard,
      @NonNull AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.deletePhotoImageView = deletePhotoImageView;
    this.mainPhotoImageView = mainPhotoImageView;
    this.myPhotosCard = myPhotosCard;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPhotosCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPhotosCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the cell root is returned for bind; the manual attach needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_photos_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPhotosCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deletePhotoImageView;
      AppCompatImageView deletePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoImageView == null) {
        break missingId;
      }

      id = R.id.mainPhotoImageView;
      AppCompatImageView mainPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoImageView == null) {
        break missingId;
      }

      // The card is the root itself, so it needs no lookup and cannot be missing. id keeps
      // mainPhotoImageView's value until the next assignment, and the cast requires the root to be
      // a CardView.
      CardView myPhotosCard = (CardView) rootView;

      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      return new MyPhotosCellBinding((CardView) rootView, deletePhotoImageView, mainPhotoImageView,
          myPhotosCard, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
