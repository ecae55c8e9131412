/*
 * Gives typed access to the views of the my_wants_to_visit_cell layout: two image views and one
 * text view under a ConstraintLayout root. The inflate overloads create the tree and delegate to
 * bind. bind resolves the children by id in declaration order and builds the binding only after
 * all three are found. Otherwise it throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class MyWantsToVisitCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteWantsToVisitImageView;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView wantToVisitTextView;

  private MyWantsToVisitCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteWantsToVisitImageView,
      @NonNull AppCompatImageView tagImageView, @NonNull AppCompatTextView wantToVisitTextView) {
    this.rootView = rootView;
    this.deleteWantsToVisitImageView = deleteWantsToVisitImageView;
    this.tagImageView = tagImageView;
    this.wantToVisitTextView = wantToVisitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWantsToVisitCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWantsToVisitCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root, which bind needs,
    // rather than the parent. Attaching is then done by hand, which fails on a null parent.
    View root = inflater.inflate(R.layout.my_wants_to_visit_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWantsToVisitCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.deleteWantsToVisitImageView;
      AppCompatImageView deleteWantsToVisitImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteWantsToVisitImageView == null) {
        break missingId;
      }

      id = R.id.tagImageView;
      AppCompatImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.wantToVisitTextView;
      AppCompatTextView wantToVisitTextView = ViewBindings.findChildViewById(rootView, id);
      if (wantToVisitTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new MyWantsToVisitCellBinding((ConstraintLayout) rootView,
          deleteWantsToVisitImageView, tagImageView, wantToVisitTextView);
    }
    // If the first two lookups succeed but wantToVisitTextView is missing, id still holds
    // R.id.wantToVisitTextView here. The message then ends with that resource's full name in the
    // form package:id/wantToVisitTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
