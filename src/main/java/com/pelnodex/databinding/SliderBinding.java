/*
 * Binds the slider layout, a ConstraintLayout holding an ImageView and a ProgressBar, to typed
 * fields. inflate creates the views and delegates to bind. bind checks that both children exist
 * before constructing the object, and otherwise throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class SliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar userPhotoProgressBar;

  private SliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar userPhotoProgressBar) {
    this.rootView = rootView;
    this.image = image;
    this.userPhotoProgressBar = userPhotoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider, parent, false);
    // Adding the view here, instead of letting the inflater attach it, means the returned root is
    // the inflated layout itself rather than the parent. parent must not be null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is checked before userPhotoProgressBar, so when both are absent the message reports
      // image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.userPhotoProgressBar;
      ProgressBar userPhotoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoProgressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SliderBinding((ConstraintLayout) rootView, image, userPhotoProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
