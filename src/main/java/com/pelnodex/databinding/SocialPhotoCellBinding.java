/*
 * Binds the social_photo_cell layout, whose root is a SquareRelativeLayout containing one required
 * ImageView. bind looks up only that image view. The root is exposed both through getRoot and
 * through the socialPhotoLayout field, which refer to the same object. inflate creates the
 * hierarchy and always routes through bind.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;
import com.pelnodex.helpers.SquareRelativeLayout;

public final class SocialPhotoCellBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView socialPhotoImageView;

  /**
   * This is the same instance as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final SquareRelativeLayout socialPhotoLayout;

  private SocialPhotoCellBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView socialPhotoImageView, @NonNull SquareRelativeLayout socialPhotoLayout) {
    this.rootView = rootView;
    this.socialPhotoImageView = socialPhotoImageView;
    this.socialPhotoLayout = socialPhotoLayout;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialPhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialPhotoCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.socialPhotoImageView;
      // Only one child id is checked, so the only possible missing-view message names
      // socialPhotoImageView.
      ImageView socialPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (socialPhotoImageView == null) {
        break missingId;
      }

      // The root layout itself doubles as the socialPhotoLayout view.
      SquareRelativeLayout socialPhotoLayout = (SquareRelativeLayout) rootView;

      // Both the root argument and socialPhotoLayout come from casting the same rootView, so a
      // root of another class fails with ClassCastException.
      return new SocialPhotoCellBinding((SquareRelativeLayout) rootView, socialPhotoImageView,
          socialPhotoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
